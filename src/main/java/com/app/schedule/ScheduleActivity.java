/*
 * Shows a schedule as swipeable pages, one per entry of the list the view model publishes, with a
 * styled tab strip above the pager. onCreate binds the layout, wires the back button to finish,
 * obtains the view model and observes its page list, then styles the tabs, creates the pager
 * adapter and finally calls initPage. Each time the list changes, the observer hands it to the
 * adapter, reattaches the tab strip to the pager and jumps to the page flagged as today. The
 * binding, adapter and view model fields are filled during onCreate, and reading any of them
 * before then throws.
 */
package com.app.schedule;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.app.R;
import com.app.base.activity.StatusActivity;
import com.app.customview.PagerSlidingTabStrip;
import com.app.databinding.ActivityRankBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.app.service.response.RspScheduleList;
import com.app.util.AppUtils;
import com.app.util.ResourceUtil;
import com.app.utils.Utils;

import java.util.List;

/**
 * Acts as lifecycle owner for ScheduleVM. The view model is fetched through ViewModelProviders
 * with this activity as scope, so every request for ScheduleVM from this activity gets the same
 * instance.
 */
public final class ScheduleActivity extends StatusActivity {
    
    public static final String TAG = "VideoFilterActivity";
    public static final String TAG_ID = "tag_id";
    /**
     * Holds no members of its own and is exposed only as this static instance.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set once in onCreate from DataBindingUtil. Every later read checks it and throws an
     * uninitialized-property exception if it is still null.
     */
    public ActivityRankBinding mBinding;
    /**
     * Created by initPagerAdapter. The page-list observer writes each new list into it, so it must
     * exist before the first value reaches the observer.
     */
    public SchedulePagerAdapter mPagerAdapter;
    /**
     * Assigned in onCreate; getViewModel throws while it is unset.
     */
    public ScheduleVM viewModel;

    /**
     * Throws if read before onCreate assigns the field. If Intrinsics.d returns, the throw null that
     * follows still raises a NullPointerException.
     */
    public final ScheduleVM getViewModel() {
        ScheduleVM viewModel2 = this.viewModel;
        if (viewModel2 != null) {
            return viewModel2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Rejects null through the Kotlin parameter check before storing.
     */
    public final void setViewModel(ScheduleVM scheduleVM) {
        Intrinsics.checkParameterIsNotNull(scheduleVM, "<set-?>");
        this.viewModel = scheduleVM;
    }

    /**
     * Builds the adapter on the support fragment manager and attaches it to the pager vp. The
     * adapter field is assigned first, then the pager lookup throws if mBinding is still unset.
     */
    public final void initPagerAdapter() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        this.mPagerAdapter = new SchedulePagerAdapter(supportFragmentManager);
        ActivityRankBinding activityRankBinding = this.mBinding;
        if (activityRankBinding != null) {
            ViewPager viewPager = activityRankBinding.vp;
            Intrinsics.checkExpressionValueIsNotNull(viewPager, "mBinding.vp");
            SchedulePagerAdapter schedulePagerAdapter = this.mPagerAdapter;
            if (schedulePagerAdapter != null) {
                viewPager.setAdapter(schedulePagerAdapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPagerAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Styles the tab strip psts: no underline, divider or indicator height, theme-coloured
     * indicator and selected text, white normal text, mixed-case labels and a side padding of 42.
     * Each step rereads mBinding and throws if it is null, so this must run after onCreate has
     * bound the layout.
     */
    public final void initPagerSlidingTab() {
        ActivityRankBinding activityRankBinding = this.mBinding;
        if (activityRankBinding != null) {
            PagerSlidingTabStrip pagerSlidingTabStrip = activityRankBinding.psts;
            Intrinsics.checkExpressionValueIsNotNull(pagerSlidingTabStrip, "mBinding.psts");
            // Colour 0 is fully transparent in Android's ARGB format, which hides the underline;
            // the divider below gets the same value.
            pagerSlidingTabStrip.setUnderlineColor(0);
            ActivityRankBinding activityRankBinding2 = this.mBinding;
            if (activityRankBinding2 != null) {
                PagerSlidingTabStrip pagerSlidingTabStrip2 = activityRankBinding2.psts;
                Intrinsics.checkExpressionValueIsNotNull(pagerSlidingTabStrip2, "mBinding.psts");
                pagerSlidingTabStrip2.setIndicatorColor(ResourceUtil.INSTANCE.getColor(R.color.theme_color));
                ActivityRankBinding activityRankBinding3 = this.mBinding;
                if (activityRankBinding3 != null) {
                    PagerSlidingTabStrip pagerSlidingTabStrip3 = activityRankBinding3.psts;
                    Intrinsics.checkExpressionValueIsNotNull(pagerSlidingTabStrip3, "mBinding.psts");
                    // A height of 0 leaves the indicator with no visible height even though its
                    // colour was set above.
                    pagerSlidingTabStrip3.setIndicatorHeight(0);
                    ActivityRankBinding activityRankBinding4 = this.mBinding;
                    if (activityRankBinding4 != null) {
                        activityRankBinding4.psts.setAllCaps(false);
                        ActivityRankBinding activityRankBinding5 = this.mBinding;
                        if (activityRankBinding5 != null) {
                            PagerSlidingTabStrip pagerSlidingTabStrip4 = activityRankBinding5.psts;
                            Intrinsics.checkExpressionValueIsNotNull(pagerSlidingTabStrip4, "mBinding.psts");
                            pagerSlidingTabStrip4.setDividerColor(0);
                            ActivityRankBinding activityRankBinding6 = this.mBinding;
                            if (activityRankBinding6 != null) {
                                activityRankBinding6.psts.setTypeface(null, 0, 1);
                                ActivityRankBinding activityRankBinding7 = this.mBinding;
                                if (activityRankBinding7 != null) {
                                    PagerSlidingTabStrip pagerSlidingTabStrip5 = activityRankBinding7.psts;
                                    Intrinsics.checkExpressionValueIsNotNull(pagerSlidingTabStrip5, "mBinding.psts");
                                    pagerSlidingTabStrip5.setTextColor(ResourceUtil.INSTANCE.getColor(R.color.white));
                                    ActivityRankBinding activityRankBinding8 = this.mBinding;
                                    if (activityRankBinding8 != null) {
                                        activityRankBinding8.psts.setSelectedTextColor(ResourceUtil.INSTANCE.getColor(R.color.theme_color));
                                        ActivityRankBinding activityRankBinding9 = this.mBinding;
                                        if (activityRankBinding9 != null) {
                                            PagerSlidingTabStrip pagerSlidingTabStrip6 = activityRankBinding9.psts;
                                            Intrinsics.checkExpressionValueIsNotNull(pagerSlidingTabStrip6, "mBinding.psts");
                                            pagerSlidingTabStrip6.setTabPaddingLeftRight(42);
                                            ActivityRankBinding activityRankBinding10 = this.mBinding;
                                            if (activityRankBinding10 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            } else if (activityRankBinding10.psts != null) {
                                                // The text size is whatever Utils.dip2px returns for
                                                // 14 with this activity as context.
                                                activityRankBinding10.psts.setTextSize(Utils.dip2px(this, 14.0f));
                                                return;
                                            } else {
                                                return;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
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
     * Only creates the pager adapter. The tab strip is linked to the pager later, in the page-list
     * observer.
     */
    public final void initViewPager() {
        initPagerAdapter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates activity_rank and makes it the content view. The result is cast to
        // ActivityRankBinding, the binding class for that layout.
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_rank);
        Intrinsics.checkExpressionValueIsNotNull(contentView, "DataBindingUtil.setConte…, R.layout.activity_rank)");
        ActivityRankBinding activityRankBinding = (ActivityRankBinding) contentView;
        this.mBinding = activityRankBinding;
        if (activityRankBinding != null) {
            TextView textView = activityRankBinding.viewTitle.title;
            Intrinsics.checkExpressionValueIsNotNull(textView, "mBinding.viewTitle.title");
            textView.setText("时间表");
            ActivityRankBinding activityRankBinding2 = this.mBinding;
            if (activityRankBinding2 != null) {
                // The title bar's back button just finishes the activity.
                activityRankBinding2.viewTitle.btnBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ScheduleActivity.this.finish();
                    }
                });
                // ViewModelProviders returns the same ScheduleVM for this activity across
                // configuration changes, so a recreated activity observes the list already held
                // there.
                ViewModel viewModel2 = ViewModelProviders.of(this).get(ScheduleVM.class);
                Intrinsics.checkExpressionValueIsNotNull(viewModel2, "ViewModelProviders.of(th…t(ScheduleVM::class.java)");
                ScheduleVM scheduleVM = (ScheduleVM) viewModel2;
                this.viewModel = scheduleVM;
                if (scheduleVM != null) {
                    // The observer is registered before mPagerAdapter exists. It reads that field
                    // and would throw if a value arrived before initViewPager below has run. It is
                    // tied to this activity's lifecycle.
                    scheduleVM.getMPages().observe(this, new Observer() {
                        @Override
                        public void onChanged(Object o) {
                            // The observer is raw, so the value is cast unchecked to the schedule
                            // data list.
                            List<RspScheduleList.Data> list = (List<RspScheduleList.Data>) o;
                            SchedulePagerAdapter schedulePagerAdapter = ScheduleActivity.this.mPagerAdapter;
                            if (schedulePagerAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mPagerAdapter");
                                throw null;
                            }
                            schedulePagerAdapter.setMPages(list);
                            // notifyDataSetChanged must follow setMPages so the pager re-reads the
                            // page count for the new list.
                            schedulePagerAdapter.notifyDataSetChanged();
                            ActivityRankBinding binding = ScheduleActivity.this.mBinding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            // The tab strip is reattached on every update, after the adapter holds
                            // the new pages, so its tabs follow the current list.
                            binding.psts.setViewPager(binding.vp);
                            Intrinsics.checkExpressionValueIsNotNull(list, "it");
                            // open the last page flagged as today
                            int size = list.size();
                            int todayIndex = 0;
                            // With flags [false, true, false, true], todayIndex ends at 3. With
                            // none flagged, or with an empty list, it stays 0.
                            for (int index = 0; index < size; index++) {
                                if (list.get(index).getToday()) {
                                    todayIndex = index;
                                }
                            }
                            // Passing false jumps to the page without the smooth-scroll animation.
                            binding.vp.setCurrentItem(todayIndex, false);
                        }
                    });
                    ActivityRankBinding activityRankBinding3 = this.mBinding;
                    if (activityRankBinding3 != null) {
                        RelativeLayout relativeLayout = activityRankBinding3.pageTabs;
                        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "mBinding.pageTabs");
                        // Sets the tab bar height to the value AppUtils.dp2px gives for 45, before
                        // the tabs are styled.
                        relativeLayout.getLayoutParams().height = AppUtils.INSTANCE.dp2px(45.0f);
                        // Order matters here: the tabs are styled and the adapter is attached
                        // before initPage is called, so any list published from then on finds both
                        // ready.
                        initPagerSlidingTab();
                        initViewPager();
                        ScheduleVM scheduleVM2 = this.viewModel;
                        if (scheduleVM2 != null) {
                            scheduleVM2.initPage();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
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
     * The constructor taking DefaultConstructorMarker only delegates to the no-argument constructor and ignores its
     * argument.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
