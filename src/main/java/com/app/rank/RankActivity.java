/*
 * Shows a ranking screen with a title bar, a back button, a tab strip and a pager whose pages come
 * from a RankVM. onCreate inflates the data-bound layout and obtains the view model. It then
 * registers an observer on the view model's page list, styles the tab strip and builds the pager
 * adapter, and only after that calls initPage on the view model. Each time the page list changes,
 * the observer hands it to the adapter and re-attaches the tab strip to the pager. The binding,
 * adapter and view model fields are filled during onCreate, and reading any of them while still
 * null throws UninitializedPropertyAccessException.
 */
package com.app.rank;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.app.R;
import com.app.base.activity.StatusActivity;
import com.app.customview.PagerSlidingTabStrip;
import com.app.databinding.ActivityRankBinding;
import com.app.util.ResourceUtil;

import java.util.List;

public final class RankActivity extends StatusActivity {
    public static final String TAG = "VideoFilterActivity";
    public static final String TAG_ID = "tag_id";
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned once in onCreate from the inflated layout. Every method here re-reads it and throws
     * UninitializedPropertyAccessException naming mBinding while it is still null.
     */
    public ActivityRankBinding mBinding;
    /**
     * Created in initPagerAdapter. The page-list observer in onCreate reads it and throws if it
     * has not been created yet.
     */
    public RankPagerAdapter mPagerAdapter;

    /**
     * Public and settable through setViewModel, but onCreate overwrites it with the instance from
     * ViewModelProviders, which is scoped to this activity.
     */
    public RankVM viewModel;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Returns the view model, or throws UninitializedPropertyAccessException naming viewModel if
     * onCreate has not assigned it yet. The throw null after the call is never reached, because
     * that intrinsic always throws.
     */
    public final RankVM getViewModel() {
        RankVM rankVM = this.viewModel;
        if (rankVM != null) {
            return rankVM;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Builds the adapter on the support fragment manager and installs it on the pager. It needs
     * mBinding, so it can only run after onCreate has inflated the layout.
     */
    public final void initPagerAdapter() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        this.mPagerAdapter = new RankPagerAdapter(supportFragmentManager);
        ActivityRankBinding activityRankBinding = this.mBinding;
        if (activityRankBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ViewPager viewPager = activityRankBinding.vp;
        Intrinsics.checkNotNullExpressionValue(viewPager, "mBinding.vp");
        RankPagerAdapter rankPagerAdapter = this.mPagerAdapter;
        if (rankPagerAdapter != null) {
            viewPager.setAdapter(rankPagerAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPagerAdapter");
            throw null;
        }
    }

    /**
     * Styles the tab strip from colour and dimension resources, re-reading mBinding before each
     * step and throwing if it is unset. The underline and divider get colour 0, which is fully
     * transparent ARGB. The indicator and both text colours use the white resource.
     */
    public final void initPagerSlidingTab() {
        ActivityRankBinding activityRankBinding = this.mBinding;
        if (activityRankBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        PagerSlidingTabStrip pagerSlidingTabStrip = activityRankBinding.psts;
        Intrinsics.checkNotNullExpressionValue(pagerSlidingTabStrip, "mBinding.psts");
        pagerSlidingTabStrip.setUnderlineColor(0);
        ActivityRankBinding activityRankBinding2 = this.mBinding;
        if (activityRankBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        PagerSlidingTabStrip pagerSlidingTabStrip2 = activityRankBinding2.psts;
        Intrinsics.checkNotNullExpressionValue(pagerSlidingTabStrip2, "mBinding.psts");
        pagerSlidingTabStrip2.setIndicatorColor(ResourceUtil.INSTANCE.getColor(R.color.white));
        ActivityRankBinding activityRankBinding3 = this.mBinding;
        if (activityRankBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        PagerSlidingTabStrip pagerSlidingTabStrip3 = activityRankBinding3.psts;
        Intrinsics.checkNotNullExpressionValue(pagerSlidingTabStrip3, "mBinding.psts");
        pagerSlidingTabStrip3.setIndicatorHeight(ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.indicator_height));
        ActivityRankBinding activityRankBinding4 = this.mBinding;
        if (activityRankBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        activityRankBinding4.psts.setAllCaps(false);
        ActivityRankBinding activityRankBinding5 = this.mBinding;
        if (activityRankBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        PagerSlidingTabStrip pagerSlidingTabStrip4 = activityRankBinding5.psts;
        Intrinsics.checkNotNullExpressionValue(pagerSlidingTabStrip4, "mBinding.psts");
        pagerSlidingTabStrip4.setDividerColor(0);
        ActivityRankBinding activityRankBinding6 = this.mBinding;
        if (activityRankBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        activityRankBinding6.psts.setTypeface(null, 0, 1);
        ActivityRankBinding activityRankBinding7 = this.mBinding;
        if (activityRankBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        PagerSlidingTabStrip pagerSlidingTabStrip5 = activityRankBinding7.psts;
        Intrinsics.checkNotNullExpressionValue(pagerSlidingTabStrip5, "mBinding.psts");
        pagerSlidingTabStrip5.setTextColor(ResourceUtil.INSTANCE.getColor(R.color.white));
        ActivityRankBinding activityRankBinding8 = this.mBinding;
        if (activityRankBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        activityRankBinding8.psts.setSelectedTextColor(ResourceUtil.INSTANCE.getColor(R.color.white));
        ActivityRankBinding activityRankBinding9 = this.mBinding;
        if (activityRankBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        PagerSlidingTabStrip pagerSlidingTabStrip6 = activityRankBinding9.psts;
        // Unlike the earlier steps, a null tab strip here is skipped quietly instead of raising an
        // error.
        if (pagerSlidingTabStrip6 != null) {
            pagerSlidingTabStrip6.setTabPaddingLeftRight(ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.tab_padding));
        }
    }

    /**
     * Only delegates to initPagerAdapter, so the pager has an adapter before any pages are
     * published.
     */
    public final void initViewPager() {
        initPagerAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates activity_rank, makes it the content view and returns the generated binding,
        // which is then cast to ActivityRankBinding.
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_rank);
        Intrinsics.checkNotNullExpressionValue(contentView, "DataBindingUtil.setConte\u2026, R.layout.activity_rank)");
        ActivityRankBinding activityRankBinding = (ActivityRankBinding) contentView;
        this.mBinding = activityRankBinding;
        if (activityRankBinding != null) {
            TextView textView = activityRankBinding.viewTitle.title;
            Intrinsics.checkNotNullExpressionValue(textView, "mBinding.viewTitle.title");
            textView.setText("排行榜");
            ActivityRankBinding activityRankBinding2 = this.mBinding;
            if (activityRankBinding2 != null) {
                // The back button in the title bar just finishes this activity.
                activityRankBinding2.viewTitle.btnBack.setOnClickListener(new android.view.View.OnClickListener() {
                    public final void onClick(View it) {
                        RankActivity.this.finish();
                    }
                });
                // ViewModelProviders.of(this) scopes RankVM to this activity, so the same instance
                // is returned for as long as the activity's ViewModelStore keeps it.
                ViewModel viewModel = ViewModelProviders.of(this).get(RankVM.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th\u2026).get(RankVM::class.java)");
                RankVM rankVM = (RankVM) viewModel;
                this.viewModel = rankVM;
                if (rankVM == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else {
                    // The observer is registered before the adapter exists. This works because an
                    // androidx.lifecycle observer only receives values once the activity is at
                    // least started, which is after onCreate has run initViewPager, so
                    // mPagerAdapter is set when onChanged reads it.
                    rankVM.getMPages().observe(this, new Observer<List<RankPage>>() {
                        public final void onChanged(List<RankPage> list) {
                            RankPagerAdapter rankPagerAdapter = RankActivity.this.mPagerAdapter;
                            if (rankPagerAdapter != null) {
                                // Replaces the adapter's page list and notifies the pager.
                                // setViewPager then re-attaches the tab strip, so the strip is
                                // bound again after every list change.
                                rankPagerAdapter.setMPages(list);
                                rankPagerAdapter.notifyDataSetChanged();
                                ActivityRankBinding binding = RankActivity.this.mBinding;
                                if (binding != null) {
                                    binding.psts.setViewPager(binding.vp);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mPagerAdapter");
                            throw null;
                        }
                    });
                    // Tab styling and adapter setup need mBinding, so they come after it is
                    // assigned. initPage runs last so that any pages it publishes find both the
                    // adapter and the tab strip ready.
                    initPagerSlidingTab();
                    initViewPager();
                    RankVM rankVM2 = this.viewModel;
                    if (rankVM2 != null) {
                        rankVM2.initPage();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Rejects null through checkNotNullParameter. Any value set before onCreate is replaced there
     * by the ViewModelProviders instance.
     */
    public final void setViewModel(RankVM rankVM) {
        Intrinsics.checkNotNullParameter(rankVM, "<set-?>");
        this.viewModel = rankVM;
    }
}
