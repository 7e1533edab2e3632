/*
 * Builds the mall home screen: a status-bar spacer, a styled tab strip over a ViewPager of mall
 * pages, a loading spinner, a no-data layout and a search button. The binding and the ViewModel
 * are created in onCreate. initView then styles the views and creates the pager adapter. initData
 * ties three LiveData streams from MallVM to the spinner, the no-data layout and the adapter, and
 * only then asks MallVM for the config. onCreateView just hands back the root built in onCreate,
 * and the create-view and destroy-view callbacks bracket an analytics page session.
 */
package com.app.mall;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.app.R;
import com.app.TvApplication;
import com.app.customview.PagerSlidingTabStrip;
import com.app.databinding.FragmentMallBinding;
import kotlin.jvm.internal.Intrinsics;
import com.gyf.immersionbar.ImmersionBar;
import kotlin.Metadata;
import com.app.route.RouterManager;
import com.app.util.ResourceUtil;
import com.app.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

@Metadata
public final class MallFragment extends Fragment {
    /**
     * Inflated once in onCreate and returned by every onCreateView, so these views live as long as
     * the fragment, not just one view lifecycle.
     */
    public FragmentMallBinding mBinding;
    /**
     * Created in initView. The page-list observer reads it, so initView must have run before that
     * observer fires.
     */
    public MallMenuPageAdapter mPagerAdapter;
    /**
     * Obtained in onCreate from a ViewModelProvider scoped to this fragment.
     */
    public MallVM mVM;

    /**
     * Each step re-reads mVM and throws UninitializedPropertyAccessException if it is null. Once
     * onCreate has assigned it, only the success branches run.
     */
    private final void initData() {
        MallVM mallVM = this.mVM;
        if (mallVM != null) {
            // The observers use the fragment, not its view, as lifecycle owner. They are active
            // from onStart until the fragment stops and are removed only when the fragment itself
            // is destroyed.
            mallVM.getLoading().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean loading) {
                    // The binding is read when the value arrives, not captured earlier, so the
                    // observer uses whatever mBinding holds at that moment.
                    FragmentMallBinding binding = MallFragment.this.mBinding;
                    if (binding == null) {
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ProgressBar progressBar = binding.progressBar;
                    Intrinsics.checkExpressionValueIsNotNull((Object) progressBar, "mBinding.progressBar");
                    // areEqual against true treats null as false. A value of true gives 0
                    // (VISIBLE); false or null give 8 (GONE).
                    progressBar.setVisibility(Intrinsics.areEqual(loading, Boolean.valueOf(true)) ? 0 : 8);
                }
            });
            MallVM mallVM2 = this.mVM;
            if (mallVM2 != null) {
                mallVM2.getEmpty().observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean empty) {
                        FragmentMallBinding binding = MallFragment.this.mBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // The no-data view is reached through a nested binding object, which is
                        // why layoutNoData appears twice.
                        RelativeLayout layoutNoData = binding.layoutNoData.layoutNoData;
                        Intrinsics.checkExpressionValueIsNotNull((Object) layoutNoData, "mBinding.layoutNoData.layoutNoData");
                        // Same rule as the spinner: only a non-null true shows the layout.
                        layoutNoData.setVisibility(Intrinsics.areEqual(empty, Boolean.valueOf(true)) ? 0 : 8);
                    }
                });
                MallVM mallVM3 = this.mVM;
                if (mallVM3 != null) {
                    // Each emission replaces the whole page list. The adapter creates fragments
                    // only when FragmentStatePagerAdapter asks for them.
                    mallVM3.getMallPageList().observe(this, new Observer<List<MallPage>>() {
                        @Override
                        public void onChanged(List<MallPage> list) {
                            MallMenuPageAdapter adapter = MallFragment.this.mPagerAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mPagerAdapter");
                                throw null;
                            }
                            // The pages are stored before the tab strip is rebound and the adapter
                            // notified, so both later steps see the new list. A null list makes
                            // getCount return 0, which leaves the pager empty.
                            adapter.setMPages(list);
                            FragmentMallBinding binding = MallFragment.this.mBinding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            // The strip is bound to the pager on every emission, not once in
                            // initView, so each new page list rebinds it.
                            binding.psts.setViewPager(binding.vp);
                            adapter.notifyDataSetChanged();
                        }
                    });
                    MallVM mallVM4 = this.mVM;
                    if (mallVM4 != null) {
                        // Called only after all three observers are registered.
                        mallVM4.getMallConfig();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mVM");
            throw null;
        }
    }

    /**
     * Sets up every view in the binding before any data arrives. Each step reads mBinding afresh
     * and throws UninitializedPropertyAccessException if it is null, so once onCreate has assigned
     * it only the innermost path runs.
     */
    private final void initView() {
        // The spacer's height is the status-bar height ImmersionBar reports for the host activity.
        // For example, 72 px gives a spacer 72 px tall across the full width, since -1 is
        // MATCH_PARENT.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(getActivity());
        FragmentMallBinding fragmentMallBinding = this.mBinding;
        if (fragmentMallBinding != null) {
            ImageView imageView = fragmentMallBinding.fakeStatusBar;
            Intrinsics.checkExpressionValueIsNotNull((Object) imageView, "mBinding.fakeStatusBar");
            // New RelativeLayout params replace whatever params the spacer had from the layout, so
            // any rules or margins set there are dropped.
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(-1, statusBarHeight));
            FragmentMallBinding fragmentMallBinding2 = this.mBinding;
            if (fragmentMallBinding2 != null) {
                PagerSlidingTabStrip pagerSlidingTabStrip = fragmentMallBinding2.psts;
                Intrinsics.checkExpressionValueIsNotNull((Object) pagerSlidingTabStrip, "mBinding.psts");
                // A color of 0 is fully transparent, so the underline does not show.
                pagerSlidingTabStrip.setUnderlineColor(0);
                FragmentMallBinding fragmentMallBinding3 = this.mBinding;
                if (fragmentMallBinding3 != null) {
                    PagerSlidingTabStrip pagerSlidingTabStrip2 = fragmentMallBinding3.psts;
                    Intrinsics.checkExpressionValueIsNotNull((Object) pagerSlidingTabStrip2, "mBinding.psts");
                    pagerSlidingTabStrip2.setIndicatorHeight(5);
                    FragmentMallBinding fragmentMallBinding4 = this.mBinding;
                    if (fragmentMallBinding4 != null) {
                        // Tab titles are shown in their own case, not upper-cased.
                        fragmentMallBinding4.psts.setAllCaps(false);
                        FragmentMallBinding fragmentMallBinding5 = this.mBinding;
                        if (fragmentMallBinding5 != null) {
                            PagerSlidingTabStrip pagerSlidingTabStrip3 = fragmentMallBinding5.psts;
                            Intrinsics.checkExpressionValueIsNotNull((Object) pagerSlidingTabStrip3, "mBinding.psts");
                            // Also 0, which is transparent, so dividers between tabs do not show.
                            pagerSlidingTabStrip3.setDividerColor(0);
                            FragmentMallBinding fragmentMallBinding6 = this.mBinding;
                            if (fragmentMallBinding6 != null) {
                                fragmentMallBinding6.psts.setTypeface(null, 0, 0);
                                FragmentMallBinding fragmentMallBinding7 = this.mBinding;
                                if (fragmentMallBinding7 != null) {
                                    HorizontalScrollView horizontalScrollView = fragmentMallBinding7.psts;
                                    Intrinsics.checkExpressionValueIsNotNull((Object) horizontalScrollView, "mBinding.psts");
                                    // 2 is OVER_SCROLL_NEVER, so the strip shows no overscroll
                                    // effect at its ends.
                                    horizontalScrollView.setOverScrollMode(2);
                                    FragmentMallBinding fragmentMallBinding8 = this.mBinding;
                                    if (fragmentMallBinding8 != null) {
                                        PagerSlidingTabStrip pagerSlidingTabStrip4 = fragmentMallBinding8.psts;
                                        Intrinsics.checkExpressionValueIsNotNull((Object) pagerSlidingTabStrip4, "mBinding.psts");
                                        // getActivity is non-null here because initView runs from
                                        // onCreate while the fragment is attached.
                                        pagerSlidingTabStrip4.setTextSize(Utils.dip2px(getActivity(), 16.0f));
                                        FragmentMallBinding fragmentMallBinding9 = this.mBinding;
                                        if (fragmentMallBinding9 != null) {
                                            PagerSlidingTabStrip pagerSlidingTabStrip5 = fragmentMallBinding9.psts;
                                            Intrinsics.checkExpressionValueIsNotNull((Object) pagerSlidingTabStrip5, "mBinding.psts");
                                            pagerSlidingTabStrip5.setTabPaddingLeftRight(ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.tab_padding));
                                            FragmentMallBinding fragmentMallBinding10 = this.mBinding;
                                            if (fragmentMallBinding10 != null) {
                                                PagerSlidingTabStrip pagerSlidingTabStrip6 = fragmentMallBinding10.psts;
                                                Intrinsics.checkExpressionValueIsNotNull((Object) pagerSlidingTabStrip6, "mBinding.psts");
                                                // The indicator, the tab text and the selected tab
                                                // text all use the same white, so selected and
                                                // unselected titles do not differ in color.
                                                pagerSlidingTabStrip6.setIndicatorColor(ResourceUtil.INSTANCE.getColor(R.color.white));
                                                FragmentMallBinding fragmentMallBinding11 = this.mBinding;
                                                if (fragmentMallBinding11 != null) {
                                                    PagerSlidingTabStrip pagerSlidingTabStrip7 = fragmentMallBinding11.psts;
                                                    Intrinsics.checkExpressionValueIsNotNull((Object) pagerSlidingTabStrip7, "mBinding.psts");
                                                    pagerSlidingTabStrip7.setTextColor(ResourceUtil.INSTANCE.getColor(R.color.white));
                                                    FragmentMallBinding fragmentMallBinding12 = this.mBinding;
                                                    if (fragmentMallBinding12 != null) {
                                                        fragmentMallBinding12.psts.setSelectedTextColor(ResourceUtil.INSTANCE.getColor(R.color.white));
                                                        // The child fragment manager ties the page fragments
                                                        // to this fragment, so they are saved, restored and
                                                        // destroyed along with it.
                                                        FragmentManager childFragmentManager = getChildFragmentManager();
                                                        Intrinsics.checkExpressionValueIsNotNull((Object) childFragmentManager, "childFragmentManager");
                                                        this.mPagerAdapter = new MallMenuPageAdapter(childFragmentManager);
                                                        FragmentMallBinding fragmentMallBinding13 = this.mBinding;
                                                        if (fragmentMallBinding13 != null) {
                                                            ViewPager viewPager = fragmentMallBinding13.vp;
                                                            Intrinsics.checkExpressionValueIsNotNull((Object) viewPager, "mBinding.vp");
                                                            MallMenuPageAdapter mallMenuPageAdapter = this.mPagerAdapter;
                                                            if (mallMenuPageAdapter != null) {
                                                                // The adapter starts with no pages, so the pager is
                                                                // empty until the page-list observer supplies a
                                                                // list.
                                                                viewPager.setAdapter(mallMenuPageAdapter);
                                                                FragmentMallBinding fragmentMallBinding14 = this.mBinding;
                                                                if (fragmentMallBinding14 != null) {
                                                                    // The click navigates only while the fragment is
                                                                    // attached, judged by getContext being non-null. The
                                                                    // context itself is not passed on, and the route is
                                                                    // given as a fixed scheme string.
                                                                    fragmentMallBinding14.topSearch.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View view) {
                                                                            RouterManager manager = RouterManager.INSTANCE;
                                                                            Context context = MallFragment.this.getContext();
                                                                            if (context != null) {
                                                                                manager.handleScheme("hjsq://scheme_mall_search");
                                                                            }
                                                                        }
                                                                    });
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("mPagerAdapter");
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
     * The binding and the ViewModel are set before initView and initData, which both read them.
     * initView must also come before initData because it creates the adapter that the page-list
     * observer uses.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with the fragment's own layout inflater and no parent. The root is attached
        // only when the fragment manager adds the view returned from onCreateView.
        FragmentMallBinding inflate = FragmentMallBinding.inflate(getLayoutInflater());
        Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "FragmentMallBinding.inflate(layoutInflater)");
        this.mBinding = inflate;
        // The provider keeps MallVM in the fragment's ViewModelStore, so the same instance is
        // returned across recreation and cleared when the fragment is finally destroyed.
        ViewModel viewModel = new ViewModelProvider(this).get(MallVM.class);
        Intrinsics.checkExpressionValueIsNotNull((Object) viewModel, "defaultViewModelProvider\u2026reate(MallVM::class.java)");
        this.mVM = (MallVM) viewModel;
        initView();
        initData();
    }

    /**
     * Returns the root inflated in onCreate instead of inflating with the given inflater and
     * container. The inflater is only checked for null.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // Logged each time the view is created, so coming back to the fragment after its view was
        // destroyed counts as another entry.
        MobclickAgent.onEvent(TvApplication.Companion.getApplication(), "enter_mall_home");
        MobclickAgent.onPageStart("MallPage");
        FragmentMallBinding fragmentMallBinding = this.mBinding;
        if (fragmentMallBinding != null) {
            return fragmentMallBinding.getRoot();
        }
        // Reached only if mBinding was never set, that is, if onCreate did not get that far.
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the analytics page session started in onCreateView, so each page-start has a
        // matching page-end per view.
        MobclickAgent.onPageEnd("MallPage");
    }
}
