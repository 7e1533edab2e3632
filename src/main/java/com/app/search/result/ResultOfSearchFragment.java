/*
 * Shows search results as tabs: the view is inflated once into mBinding, the tab strip is styled,
 * and a ResultPageAdapter built over the three entries in mTabs is put into the ViewPager, which
 * is then linked to the strip. The first keyword comes from the "keyword" argument. Later searches
 * go through search(), which stores the new keyword in the arguments and the adapter and posts an
 * EventMessage on the default EventBus. ResultOfVideoFragment pages subscribe to that event. Each
 * later onCreateView detaches and returns the same root, so the tabs and pages are set up only
 * once.
 */
package com.app.search.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.app.R;
import com.app.customview.PagerSlidingTabStrip;
import com.app.databinding.PanelResultOfSearchBinding;
import com.app.event.EventMessage;
import com.app.extended.ExtendedKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.app.util.ResourceUtil;
import com.app.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public final class ResultOfSearchFragment extends Fragment {

    /**
     * Has no members of its own; it is created once with a null marker through the delegating
     * constructor.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Tag of the posted search event; ResultOfVideoFragment.onEventSearch matches the literal
     * "search", so both must change together.
     */
    public static final String SEARCH_TAG = "search";
    /**
     * Content types are passed to each page as "page_type"; ResultOfVideoFragment picks its
     * adapter by these same numbers (1, 7, 8), and ResultOfVideoVM sends them as "content_type".
     */
    public static final int ContentTypeVideo = 1;
    public static final int ContentTypeTopic = 7;
    public static final int ContentTypeThread = 8;
    /**
     * Array order is tab order; ResultPageAdapter reads each entry's type and title by position.
     */
    public final ResultPage[] mTabs = {new ResultPage("视频", ContentTypeVideo), new ResultPage("部落", ContentTypeTopic), new ResultPage("话题", ContentTypeThread)};
    /**
     * Null until initView runs; while it is null, search() skips the adapter update.
     */
    public ResultPageAdapter mAdapter;
    /**
     * Null before the first onCreateView; once it is set, the view is reused instead of inflated
     * again.
     */
    public PanelResultOfSearchBinding mBinding;

    /**
     * Every step reads mBinding again and checks it and psts for null, so the method does nothing
     * before inflation; initView calls it right after mBinding is set.
     */
    private final void initPagerSlidingTab() {
        PanelResultOfSearchBinding panelResultOfSearchBinding = this.mBinding;
        if (panelResultOfSearchBinding != null) {
            PagerSlidingTabStrip pagerSlidingTabStrip = panelResultOfSearchBinding.psts;
            if (pagerSlidingTabStrip != null) {
                // Colour 0 is fully transparent, which hides the underline; the divider below is
                // hidden the same way.
                pagerSlidingTabStrip.setUnderlineColor(0);
            }
        }
        PanelResultOfSearchBinding panelResultOfSearchBinding2 = this.mBinding;
        if (panelResultOfSearchBinding2 != null) {
            PagerSlidingTabStrip pagerSlidingTabStrip2 = panelResultOfSearchBinding2.psts;
            if (pagerSlidingTabStrip2 != null) {
                pagerSlidingTabStrip2.setIndicatorColor(ResourceUtil.INSTANCE.getColor(R.color.theme_color));
            }
        }
        PanelResultOfSearchBinding panelResultOfSearchBinding3 = this.mBinding;
        if (panelResultOfSearchBinding3 != null) {
            PagerSlidingTabStrip pagerSlidingTabStrip3 = panelResultOfSearchBinding3.psts;
            if (pagerSlidingTabStrip3 != null) {
                pagerSlidingTabStrip3.setIndicatorHeight(ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.indicator_height));
            }
        }
        PanelResultOfSearchBinding panelResultOfSearchBinding4 = this.mBinding;
        if (panelResultOfSearchBinding4 != null) {
            PagerSlidingTabStrip pagerSlidingTabStrip4 = panelResultOfSearchBinding4.psts;
            if (pagerSlidingTabStrip4 != null) {
                pagerSlidingTabStrip4.setAllCaps(false);
            }
        }
        PanelResultOfSearchBinding panelResultOfSearchBinding5 = this.mBinding;
        if (panelResultOfSearchBinding5 != null) {
            PagerSlidingTabStrip pagerSlidingTabStrip5 = panelResultOfSearchBinding5.psts;
            if (pagerSlidingTabStrip5 != null) {
                pagerSlidingTabStrip5.setDividerColor(0);
            }
        }
        PanelResultOfSearchBinding panelResultOfSearchBinding6 = this.mBinding;
        if (panelResultOfSearchBinding6 != null) {
            PagerSlidingTabStrip pagerSlidingTabStrip6 = panelResultOfSearchBinding6.psts;
            if (pagerSlidingTabStrip6 != null) {
                pagerSlidingTabStrip6.setTypeface(null, 0, 1);
            }
        }
        PanelResultOfSearchBinding panelResultOfSearchBinding7 = this.mBinding;
        if (panelResultOfSearchBinding7 != null) {
            PagerSlidingTabStrip pagerSlidingTabStrip7 = panelResultOfSearchBinding7.psts;
            if (pagerSlidingTabStrip7 != null) {
                pagerSlidingTabStrip7.setTextColor(ResourceUtil.INSTANCE.getColor(R.color.home_top_tab_text_color));
            }
        }
        PanelResultOfSearchBinding panelResultOfSearchBinding8 = this.mBinding;
        if (panelResultOfSearchBinding8 != null) {
            PagerSlidingTabStrip pagerSlidingTabStrip8 = panelResultOfSearchBinding8.psts;
            if (pagerSlidingTabStrip8 != null) {
                pagerSlidingTabStrip8.setSelectedTextColor(ResourceUtil.INSTANCE.getColor(R.color.theme_color));
            }
        }
        PanelResultOfSearchBinding panelResultOfSearchBinding9 = this.mBinding;
        if (panelResultOfSearchBinding9 != null) {
            HorizontalScrollView horizontalScrollView = panelResultOfSearchBinding9.psts;
            if (horizontalScrollView != null) {
                // Mode 2 is View.OVER_SCROLL_NEVER, which turns off the overscroll glow on the
                // strip.
                horizontalScrollView.setOverScrollMode(2);
            }
        }
        PanelResultOfSearchBinding panelResultOfSearchBinding10 = this.mBinding;
        if (panelResultOfSearchBinding10 != null) {
            HorizontalScrollView horizontalScrollView2 = panelResultOfSearchBinding10.psts;
            if (horizontalScrollView2 != null) {
                horizontalScrollView2.setBackgroundColor(ResourceUtil.INSTANCE.getColor(R.color.white));
            }
        }
        PanelResultOfSearchBinding panelResultOfSearchBinding11 = this.mBinding;
        if (panelResultOfSearchBinding11 != null) {
            PagerSlidingTabStrip pagerSlidingTabStrip9 = panelResultOfSearchBinding11.psts;
            if (pagerSlidingTabStrip9 != null) {
                pagerSlidingTabStrip9.setTabPaddingLeftRight(ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.tab_padding));
            }
        }
        PanelResultOfSearchBinding panelResultOfSearchBinding12 = this.mBinding;
        if (panelResultOfSearchBinding12 != null) {
            PagerSlidingTabStrip pagerSlidingTabStrip10 = panelResultOfSearchBinding12.psts;
            if (pagerSlidingTabStrip10 != null) {
                // Converts 14 dp to pixels for the current screen, about 28 px at density 2.
                pagerSlidingTabStrip10.setTextSize(Utils.dip2px(ExtendedKt.context(), 14.0F));
            }
        }
    }

    /**
     * Falls back to "" when there are no arguments or no "keyword" key. The pager gets its adapter
     * before the strip is linked to it. The child fragment manager makes the page fragments belong
     * to this fragment.
     */
    private final void initView() {
        String string;
        Bundle arguments = getArguments();
        if (arguments == null || (string = arguments.getString("keyword")) == null) {
            string = "";
        }
        initPagerSlidingTab();
        FragmentManager childFragmentManager = getChildFragmentManager();
        ResultPageAdapter resultPageAdapter = new ResultPageAdapter(childFragmentManager, this.mTabs);
        this.mAdapter = resultPageAdapter;
        if (resultPageAdapter != null) {
            resultPageAdapter.setMKeyWord(string);
        }
        PanelResultOfSearchBinding panelResultOfSearchBinding = this.mBinding;
        if (panelResultOfSearchBinding != null) {
            ViewPager viewPager = panelResultOfSearchBinding.vp;
            if (viewPager != null) {
                viewPager.setAdapter(this.mAdapter);
            }
        }
        PanelResultOfSearchBinding panelResultOfSearchBinding2 = this.mBinding;
        if (panelResultOfSearchBinding2 != null) {
            ViewPager viewPager2 = panelResultOfSearchBinding2.vp;
            if (viewPager2 != null) {
                PagerSlidingTabStrip pagerSlidingTabStrip = panelResultOfSearchBinding2.psts;
                if (pagerSlidingTabStrip != null) {
                    pagerSlidingTabStrip.setViewPager(viewPager2);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (this.mBinding != null) {
            // Reuse the existing view: detach it from its old parent first
            PanelResultOfSearchBinding panelResultOfSearchBinding = this.mBinding;
            View root;
            // Android refuses to add a view that already has a parent, so the kept root must leave
            // its old container before it is returned again.
            ViewParent parent = (panelResultOfSearchBinding == null || (root = panelResultOfSearchBinding.getRoot()) == null) ? null : root.getParent();
            ViewGroup viewGroup2 = (ViewGroup) parent;
            if (viewGroup2 != null) {
                PanelResultOfSearchBinding panelResultOfSearchBinding2 = this.mBinding;
                viewGroup2.removeView(panelResultOfSearchBinding2 != null ? panelResultOfSearchBinding2.getRoot() : null);
            }
        } else {
            // The view is inflated with attachToRoot false, so the caller attaches it. initView
            // runs only on this first pass, which keeps the adapter and tab styling from being
            // rebuilt.
            this.mBinding = (PanelResultOfSearchBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.panel_result_of_search, viewGroup, false);
            initView();
        }
        PanelResultOfSearchBinding panelResultOfSearchBinding3 = this.mBinding;
        if (panelResultOfSearchBinding3 != null) {
            return panelResultOfSearchBinding3.getRoot();
        }
        // Reached only if the inflate left mBinding null.
        return null;
    }

    /**
     * Each of the three steps updates a different place. The argument is what a rebuilt view would
     * read, and the adapter keyword goes into pages created later. The event reaches pages that
     * already exist. For example, search("cat") makes a page created afterwards start with "cat",
     * while existing pages switch to it through onEventSearch. With no arguments bundle, the
     * keyword is not kept there.
     */
    public final void search(String str) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putString("keyword", str);
        }
        ResultPageAdapter resultPageAdapter = this.mAdapter;
        if (resultPageAdapter != null) {
            resultPageAdapter.setMKeyWord(str);
        }
        EventBus.getDefault().post(new EventMessage<>(SEARCH_TAG, str));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
