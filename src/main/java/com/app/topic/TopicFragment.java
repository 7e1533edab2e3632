/*
 * Hosts a pager of topic lists with one tab per ThreadPage in tabs. That array is the single
 * source for the page count, the tab titles and the source id handed to each child
 * TopicListFragment. The bound view is kept across onCreateView calls, so initView styles the tab
 * strip and wires the pager only on the first inflation. The fragment registers on the event bus
 * in onCreate and unregisters in onDestroy. While registered, a message tagged MSG_TO_RECOMMEND
 * scrolls the pager to the tab whose id is 3. A boolean argument under FLAG_SHOW_FAKE_STATUS_BAR
 * decides whether the fake status bar image is shown.
 */
package com.app.topic;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.app.R;
import com.app.databinding.FragmentThreadBinding;
import com.app.event.EventMessage;
import com.app.thread.ThreadPage;
import com.app.util.EventBusUtils;
import com.app.util.ResourceUtil;
import com.app.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TopicFragment extends Fragment {
    /**
     * Outlives individual view creations. onCreateView reuses it instead of inflating again.
     */
    public FragmentThreadBinding mBinding;
    //是否显示顶部假的透明状态栏
    public boolean mShowFakeStatusBar = true;
    /**
     * Array order is pager order, and each id is passed to the child list as "source". The tabs
     * are "关注" (follow) 1, "推荐" (recommended) 3, "明星" (stars) 4 and "电视剧" (TV series) 5, so
     * recommended sits at index 1.
     */
    public final ThreadPage[] tabs = new ThreadPage[]{
                    new ThreadPage("关注", 1),
                    new ThreadPage("推荐", 3),
                    new ThreadPage("明星", 4),
                    new ThreadPage("电视剧", 5)};

    public static final Companion Companion;
    /**
     * Bundle key for the boolean argument read in onCreate.
     */
    public static String FLAG_SHOW_FAKE_STATUS_BAR;
    /**
     * Tag compared against incoming EventMessage tags in onEventReceiveSwitchSecondPath.
     */
    public static String MSG_TO_RECOMMEND;

    private final void initView() {
        FragmentThreadBinding binding = this.mBinding;
        ImageView fakeStatusBar;
        if (binding != null) {
            fakeStatusBar = binding.fakeStatusBar;
            if (fakeStatusBar != null) {
                fakeStatusBar.setVisibility(mShowFakeStatusBar ? View.VISIBLE : View.GONE);
            }
        }

        // Styles the tab strip before the pager gets its adapter and is attached to the strip.
        this.initPagerSlidingTab();
        binding = mBinding;
        if (binding != null && binding.topicViewpager != null) {
            // Keeps two pages on each side of the current one alive. From index 1 that retains
            // pages 0, 2 and 3, which is all four tabs.
            binding.topicViewpager.setOffscreenPageLimit(2);
        }

        binding = mBinding;
        if (binding != null && binding.topicViewpager != null) {
            // Uses the child fragment manager so the list pages are nested under this fragment's
            // lifecycle.
            binding.topicViewpager.setAdapter(new ThreadPageAdapter(this.getChildFragmentManager()));
        }

        binding = mBinding;
        if (binding != null && binding.topicViewpager != null && binding.psts != null) {
            // Done last, once the pager already has its adapter.
            binding.psts.setViewPager(mBinding.topicViewpager);
        }
    }

    public final void initPagerSlidingTab() {
        FragmentThreadBinding binding = mBinding;
        if (binding != null && binding.psts != null) {
            binding.psts.setUnderlineColor(0);
        }

        binding = mBinding;
        if (binding != null && binding.psts != null) {
            binding.psts.setIndicatorHeight(ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.indicator_height));
        }

        binding = mBinding;
        if (binding != null && binding.psts != null) {
            binding.psts.setAllCaps(false);
        }

        binding = mBinding;
        if (binding != null && binding.psts != null) {
            binding.psts.setDividerColor(Color.TRANSPARENT);
        }

        binding = mBinding;
        if (binding != null && binding.psts != null) {
            binding.psts.setTypeface((Typeface)null, Typeface.NORMAL, 1);
        }

        binding = mBinding;
        if (binding != null && binding.psts != null) {
            binding.psts.setOverScrollMode(HorizontalScrollView.OVER_SCROLL_NEVER);
        }

        binding = mBinding;
        if (binding != null && binding.psts != null) {
            // 16dp is converted to pixels for the current activity before it is passed to the
            // strip.
            binding.psts.setTextSize(Utils.dip2px(this.getActivity(), 16.0F));
        }

        binding = mBinding;
        if (binding != null && binding.psts != null) {
            binding.psts.setTabPaddingLeftRight(ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.tab_padding));
        }

        binding = mBinding;
        if (binding != null && binding.psts != null) {
            binding.psts.setIndicatorColor(ResourceUtil.INSTANCE.getColor(R.color.white));
        }

        binding = mBinding;
        if (binding != null && binding.psts != null) {
            binding.psts.setTextColor(ResourceUtil.INSTANCE.getColor(R.color.white));
        }

        binding = mBinding;
        if (binding != null && binding.psts != null) {
            binding.psts.setSelectedTextColor(ResourceUtil.INSTANCE.getColor(R.color.white));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration follows the fragment's lifetime, not its view's, so events can arrive while
        // no view exists. The handler null-checks mBinding for that case.
        EventBusUtils.INSTANCE.register((Object)this);
        Bundle arguments = this.getArguments();
        // With no arguments this defaults to true. With an arguments bundle that lacks the key,
        // Bundle.getBoolean returns false. newInstance passes no arguments, so it shows the bar.
        this.mShowFakeStatusBar = arguments != null ? arguments.getBoolean(FLAG_SHOW_FAKE_STATUS_BAR) : true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // On the reuse path the old root is detached from its previous parent, because a View can
        // have only one parent and the container must be able to add it again.
        if (this.mBinding != null) {
            ViewParent parent = null;
            ViewGroup parentGroup;
            if (this.mBinding != null) {
                FragmentThreadBinding binding = this.mBinding;
                View root = binding != null ? binding.getRoot() : null;
                parent = root != null ? root.getParent() : null;
            }

            parentGroup = (ViewGroup)parent;
            if (parentGroup != null) {
                FragmentThreadBinding binding = this.mBinding;
                parentGroup.removeView(binding != null ? binding.getRoot() : null);
            }
        } else {
            // The container is passed for layout params, and attachToRoot is false because the
            // fragment manager attaches the returned view.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.getActivity()), R.layout.fragment_thread, container, false);
            this.mBinding = (FragmentThreadBinding)binding;
            // Runs only on first inflation. On the reuse path the pager and strip keep their
            // existing setup.
            this.initView();
        }

        return this.mBinding != null ? this.mBinding.getRoot() : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.INSTANCE.unRegister((Object)this);
    }

    /**
     * Delivered on the main thread, because it changes the pager. Priority 1 places it ahead of
     * lower-priority subscribers to the same event type.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN,
            priority = 1
    )
    public final void onEventReceiveSwitchSecondPath(EventMessage<String> message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (Intrinsics.areEqual(message.mTag, MSG_TO_RECOMMEND)) {
            ThreadPage[] pages = this.tabs;
            int length = pages.length;

            for(int i = 0; i < length; ++i) {
                ThreadPage page = pages[i];
                // Id 3 is at index 1, so the pager smooth-scrolls to the second tab. The break
                // stops at the first match.
                if (page.getId() == 3) {
                    FragmentThreadBinding binding = this.mBinding;
                    if (binding != null && binding.topicViewpager != null) {
                        binding.topicViewpager.setCurrentItem(i, true);
                    }
                    break;
                }
            }
        }

    }

    /**
     * Builds a page and a title per tabs entry.
     */
    public final class ThreadPageAdapter extends FragmentStatePagerAdapter {

        @Override
        public int getCount() {
            return TopicFragment.this.tabs.length;
        }

        @Override
        public Fragment getItem(int i) {
            // Creates a fresh list fragment on each call. For example, i = 2 gives id 4, and the
            // new TopicListFragment reads source 4.
            int id = TopicFragment.this.tabs[i].getId();
            Fragment fragment = (Fragment)(new TopicListFragment());
            Bundle bundle = new Bundle();
            bundle.putInt("source", id);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            String name = TopicFragment.this.tabs[i].getName();
            // A null name is shown as an empty title.
            return (CharSequence)(name != null ? name : "");
        }

        public ThreadPageAdapter(FragmentManager fm) {
            super(fm);
            Intrinsics.checkNotNullParameter(fm, "fm");
        }
    }

    /**
     * Static factory plus accessors for the two string keys.
     */
    public static final class Companion {
        public final Fragment newInstance() {
            // Sets no arguments, so onCreate falls back to showing the fake status bar.
            Fragment fragment = (Fragment)(new TopicFragment());
            return fragment;
        }

        public final String getFLAG_SHOW_FAKE_STATUS_BAR() {
            return TopicFragment.FLAG_SHOW_FAKE_STATUS_BAR;
        }

        public final String getMSG_TO_RECOMMEND() {
            return TopicFragment.MSG_TO_RECOMMEND;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
    static {
        // Creates the single Companion instance and assigns the argument key and event tag before
        // any instance can read them.
        TopicFragment.Companion companion = new TopicFragment.Companion((DefaultConstructorMarker)null);
        Companion = companion;
        FLAG_SHOW_FAKE_STATUS_BAR = "showFakeStatusBar";
        MSG_TO_RECOMMEND = "msg_to_recommend";
    }
}
