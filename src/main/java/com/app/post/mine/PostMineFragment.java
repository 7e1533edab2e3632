/*
 * Hosts two tabs in a ViewPager, each a PostMineListFragment given mId 1 or 2, with the tab titles
 * on the PagerSlidingTabStrip taken from the tabs array. onCreateView inflates the binding first
 * and then calls initView, which styles the strip, sets the pager adapter and then links the strip
 * to the pager. Companion.newInstance builds the fragment with no arguments.
 */
package com.app.post.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.R;
import com.app.base.fragment.ListFragment;
import com.app.customview.PagerSlidingTabStrip;
import com.app.databinding.FragmentThreadBinding;
import com.app.thread.ThreadPage;
import com.app.util.ResourceUtil;
import com.app.utils.Utils;

/**
 * 我回复的帖子和@我的帖子
 */
public final class PostMineFragment extends Fragment {

    public static final Companion Companion = new Companion();

    /**
     * Set from getActivity in onCreateView; nothing else in this class reads it.
     */
    public Context mContext;
    public FragmentThreadBinding mBinding;
    /**
     * The length sets the page count and each name gives a page title.
     */
    public final ThreadPage[] tabs = {new ThreadPage("我的评论", 0), new ThreadPage("@我的", 0)};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mContext = getActivity();
        // attachToRoot is false because the fragment framework attaches the returned view.
        this.mBinding = (FragmentThreadBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.fragment_thread, container, false);
        this.initView();
        ViewDataBinding it = this.mBinding;
        return it != null ? it.getRoot() : null;
    }

    private final void initView() {
        // Needs mBinding to be set already; before that, each styling step is skipped.
        this.initPagerSlidingTab();
        if (this.mBinding != null) {
            ViewPager viewpager = this.mBinding.topicViewpager;
            if (viewpager != null) {
                // With only two pages, a limit of 2 keeps both list fragments alive when the user
                // switches tabs.
                viewpager.setOffscreenPageLimit(2);
            }
            ViewPager viewpager2 = this.mBinding.topicViewpager;
            if (viewpager2 != null) {
                // The child fragment manager ties the page fragments to this fragment's lifecycle.
                viewpager2.setAdapter(new ThreadPageAdapter(this.getChildFragmentManager()));
            }

            ViewPager viewpager3 = this.mBinding.topicViewpager;
            PagerSlidingTabStrip psts;
            // Linking happens after the adapter is set, so the strip reads pages and titles from a
            // pager that already has them.
            if (viewpager3 != null && (psts = this.mBinding.psts) != null) {
                psts.setViewPager(viewpager3);
            }

            ImageView fakeStatusBar = this.mBinding.fakeStatusBar;
            if (fakeStatusBar != null) {
                fakeStatusBar.setVisibility(View.GONE);
            }
        }
    }

    public final void initPagerSlidingTab() {
        PagerSlidingTabStrip psts;
        if (this.mBinding != null && (psts = this.mBinding.psts) != null) {
            // Colour 0 is fully transparent in ARGB, so the underline and, further down, the
            // dividers do not show.
            psts.setUnderlineColor(0);
        }

        if (this.mBinding != null && (psts = this.mBinding.psts) != null) {
            psts.setIndicatorHeight(ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.indicator_height));
        }

        if (this.mBinding != null && (psts = this.mBinding.psts) != null) {
            psts.setAllCaps(false);
        }

        if (this.mBinding != null && (psts = this.mBinding.psts) != null) {
            psts.setDividerColor(0);
        }

        if (this.mBinding != null && (psts = this.mBinding.psts) != null) {
            psts.setTypeface(null, 0, 1);
        }

        if (this.mBinding != null && (psts = this.mBinding.psts) != null) {
            psts.setOverScrollMode(HorizontalScrollView.OVER_SCROLL_NEVER);
        }

        if (this.mBinding != null && (psts = this.mBinding.psts) != null) {
            // 16dp is converted to pixels for the current screen density.
            psts.setTextSize(Utils.dip2px(getActivity(), 16.0F));
        }

        if (this.mBinding != null && (psts = this.mBinding.psts) != null) {
            psts.setTabPaddingLeftRight(ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.tab_padding));
        }

        if (this.mBinding != null && (psts = this.mBinding.psts) != null) {
            // Indicator, normal text and selected text are all white, so the selected tab is told
            // apart only by the indicator.
            psts.setIndicatorColor(ResourceUtil.INSTANCE.getColor(R.color.white));
        }

        if (this.mBinding != null && (psts = this.mBinding.psts) != null) {
            psts.setTextColor(ResourceUtil.INSTANCE.getColor(R.color.white));
        }

        if (this.mBinding != null && (psts = this.mBinding.psts) != null) {
            psts.setSelectedTextColor(ResourceUtil.INSTANCE.getColor(R.color.white));
        }

    }


    public static final class Companion {
        /**
         * Returns a new instance each call, with no arguments bundle.
         */
        public final Fragment newInstance() {
            return (Fragment) (new PostMineFragment());
        }

        public Companion() {
        }
    }


    public final class ThreadPageAdapter extends FragmentStatePagerAdapter {
        public ThreadPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Creates a new list fragment on every call; the state adapter calls this only when a
            // page has no saved fragment.
            ListFragment fragment = new PostMineListFragment();
            // Position 0 maps to mId 1 and any other position maps to 2; the list fragment passes
            // this value to its view model and to the adapter type.
            if (position == 0) {
                fragment.setMId(1);
            } else {
                fragment.setMId(2);
            }

            return (Fragment) fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A null tab name gives an empty title.
            String name = tabs[position].getName();
            return name != null ? name : "";
        }
    }
}
