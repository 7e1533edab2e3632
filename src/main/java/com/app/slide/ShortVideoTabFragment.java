/*
 * Hosts a ViewPager of ShortVideoFragments, one per sub-page, with a sliding tab strip above it.
 * initData reads a Page from the arguments under BottomTabManager's page key and keeps its
 * sub-pages. ThreadPageAdapter builds each tab's fragment and title from those sub-pages. The
 * binding is inflated only once and reused when the view is recreated. The fragment is registered
 * with EventBus from onCreate until onDestroy.
 */
package com.app.slide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.app.R;
import com.app.data.entity.Page;
import com.app.databinding.FragmentThreadBinding;
import com.app.event.EventMessage;
import com.app.main.BottomTabManager;
import com.app.util.EventBusUtils;
import com.app.util.ResourceUtil;
import com.app.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ShortVideoTabFragment extends Fragment {
    public FragmentThreadBinding mBinding;
    public static final Companion Companion = new Companion();
    public ArrayList<Page> pages;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        EventBusUtils.INSTANCE.register(this);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        EventBusUtils.INSTANCE.unRegister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the binding is reused, its root is removed from the old parent first, because
        // Android throws IllegalStateException when a view that already has a parent is added
        // elsewhere. The data, pager and adapter set up on the first inflation are kept.
        if (mBinding != null) {
            ViewParent parent = mBinding != null ? mBinding.getRoot().getParent() : null;
            ViewGroup group = (ViewGroup) parent;
            if (group != null) {
                group.removeView(mBinding != null ? mBinding.getRoot() : null);
            }
        } else {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_thread, container, false);
            initData();
            initView();
        }
        return mBinding != null ? mBinding.getRoot() : null;
    }

    private final void initData() {
        Bundle arguments = getArguments();
        // With no arguments or no Page, pages stays null and the adapter reports zero tabs.
        Page page = (Page) (arguments != null ? arguments.getSerializable(BottomTabManager.Companion.getPAGE()) : null);
        pages = page != null ? page.getPages() : null;
    }

    private final void initView() {
        initPagerSlidingTab();
        if (mBinding != null) {
            // Keeps up to two pages on each side of the current page alive, so nearby lists are
            // not rebuilt on every swipe.
            mBinding.topicViewpager.setOffscreenPageLimit(2);
        }
        if (mBinding != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            if (fragmentManager != null) {
                // Uses the child fragment manager so the page fragments are tied to this
                // fragment's lifecycle.
                mBinding.topicViewpager.setAdapter(new ThreadPageAdapter(fragmentManager));
            } else {
                throw new NullPointerException();
            }
        }
        if (mBinding != null && mBinding != null) {
            // The tab strip is linked after the adapter is set on the pager.
            mBinding.psts.setViewPager(mBinding.topicViewpager);
        }
    }

    public final void initPagerSlidingTab() {
        if (mBinding != null) {
            // A color of 0 is fully transparent in ARGB, so the underline and the dividers below
            // are hidden.
            mBinding.psts.setUnderlineColor(0);
        }
        if (mBinding != null) {
            mBinding.psts.setIndicatorHeight(ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.indicator_height));
        }
        if (mBinding != null) {
            mBinding.psts.setAllCaps(false);
        }
        if (mBinding != null) {
            mBinding.psts.setDividerColor(0);
        }
        if (mBinding != null) {
            mBinding.psts.setTypeface(null, 0, 1);
        }
        if (mBinding != null) {
            // 2 is View.OVER_SCROLL_NEVER.
            mBinding.psts.setOverScrollMode(2);
        }

        if (mBinding != null) {
            //注意此处注意引用的哪个包中的
            mBinding.psts.setTextSize(Utils.dip2px(this.getActivity(),16.0f));
        }
        if (mBinding != null) {
            mBinding.psts.setTabPaddingLeftRight(ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.tab_padding));
        }
        if (mBinding != null) {
            mBinding.psts.setIndicatorColor(ResourceUtil.INSTANCE.getColor(R.color.white));
        }
        if (mBinding != null) {
            mBinding.psts.setTextColor(ResourceUtil.INSTANCE.getColor(R.color.white));
        }
        if (mBinding != null) {
            mBinding.psts.setSelectedTextColor(ResourceUtil.INSTANCE.getColor(R.color.white));
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public final void onEventReceiveSwitchSecondPath(EventMessage<String> message) {
        "secondPath".equals(message.mTag);
    }

    public static final class Companion {
        /**
         * Returns a fragment with no arguments; it shows no tabs unless arguments carrying a Page
         * are set before its view is created.
         */
        public final Fragment newInstance() {
            return new ShortVideoTabFragment();
        }

        public Companion() {
        }
    }

    public final class ThreadPageAdapter extends FragmentStatePagerAdapter {
        public ThreadPageAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentStatePagerAdapter calls this only when it needs a new fragment. For example, a
         * sub-page with id 3 named "Hot" at position 0 gives arguments id 3 and pageName "Hot". A
         * null page gives id 0 and "none".
         */
        @Override
        public Fragment getItem(int position) {
            Page page = pages != null ? pages.get(position) : null;
            int pageId = page != null ? page.getPageId() : 0;
            Fragment shortVideoFragment = new ShortVideoFragment();
            Bundle bd = new Bundle();
            bd.putInt("id", pageId);
            Page namePage = pages != null ? pages.get(position) : null;
            bd.putString("pageName", namePage == null || namePage.getName() == null ? "none" : namePage.getName());
            shortVideoFragment.setArguments(bd);
            return shortVideoFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Page page = pages != null ? pages.get(position) : null;
            return page != null && page.getName() != null ? page.getName() : "";
        }

        @Override
        public int getCount() {
           // Tracks the size of pages, so the tab count is fixed once initData has run.
           return pages != null ? pages.size() : 0;
        }
    }
}
