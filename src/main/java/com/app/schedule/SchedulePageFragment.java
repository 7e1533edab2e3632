/*
 * Shows one schedule page as a three-column grid of videos inside a swipe-to-load layout. The host
 * sets the page's feeds through setFeeds. On a refresh, whether explicit or the one triggered when
 * the binding's view model has no data at view creation, the feeds are parsed into video items,
 * handed to the adapter, and the refresh indicator is stopped. The binding is inflated once and
 * reused across view recreation, with initView wiring listeners, layout and decoration only on
 * that first inflate. A scroll listener counts scroll steps and posts the direction on EventBus,
 * and the bound view model is registered while the fragment is started.
 */
package com.app.schedule;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.ad.FocusAdRequest;
import com.app.ad.bean.feedsbean.FeedsAdData;
import com.app.base.BaseSimpleAdapter;
import com.app.customview.swipetoload.OnLoadMoreListener;
import com.app.customview.swipetoload.OnRefreshListener;
import com.app.customview.swipetoload.SwipeToLoadLayout;
import com.app.data.entity.AdItem;
import com.app.data.entity.BaseItem;
import com.app.data.entity.ChannelRow;
import com.app.data.entity.VodItem;
import com.app.data.parser.LehooParser;
import com.app.databinding.FragmentRankPageBinding;
import com.app.event.EventMessage;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.app.page.viewmodel.PageViewModel;
import com.app.service.response.RspScheduleList;
import com.app.util.AppUtils;
import com.app.util.CustomDecorationSearch2;
import com.app.util.Log;
import com.app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class SchedulePageFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {
    
    public static final Companion Companion = new Companion(null);
    /**
     * Not final, so any code can reassign the tag used by every log call here, including the
     * scroll listener's.
     */
    public static String TAG = "PageFragment";
    /**
     * Created in initView only when the fragment has an activity. If it is null, showBasicData
     * passes null to setAdapter and skips setDatas.
     */
    public VideoAdapter mAdapter;
    /**
     * Kept across onCreateView calls, so the same view tree is reused when the fragment's view is
     * recreated.
     */
    public FragmentRankPageBinding mBinding;
    public boolean mIsFirstResume = true;
    public boolean mIsFirstVisible = true;
    /**
     * This is the page's source data. It must be set before onCreateView for the first refresh to
     * show anything, since onRefresh does nothing while it is null.
     */
    public List<RspScheduleList.Data.Feed> feeds;
    
    /**
     * Passes this fragment's hashCode to FocusAdRequest, along with the ad type and position,
     * before requesting.
     */
    private final void getFocusAdData(int position, int adType) {
        new FocusAdRequest(adType, position, hashCode()).request();
    }

    /**
     * Runs once per binding, right after inflation. Refresh and load-more listeners go to the
     * swipe layout, but load more is switched off, so only pull-to-refresh fires by gesture.
     */
    private final void initView() {
        renderTitle();
        FragmentRankPageBinding fragmentRankPageBinding = this.mBinding;
        if (!(fragmentRankPageBinding == null || fragmentRankPageBinding.swipeToLoadLayout == null)) {
            fragmentRankPageBinding.swipeToLoadLayout.setOnRefreshListener(this);
        }
        FragmentRankPageBinding fragmentRankPageBinding2 = this.mBinding;
        if (!(fragmentRankPageBinding2 == null || fragmentRankPageBinding2.swipeToLoadLayout == null)) {
            fragmentRankPageBinding2.swipeToLoadLayout.setOnLoadMoreListener(this);
        }
        FragmentRankPageBinding fragmentRankPageBinding3 = this.mBinding;
        if (!(fragmentRankPageBinding3 == null || fragmentRankPageBinding3.swipeToLoadLayout == null)) {
            fragmentRankPageBinding3.swipeToLoadLayout.setLoadMoreEnabled(false);
        }
        // Without an activity, the adapter, scroll listener, grid layout and decoration are all
        // skipped.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            this.mAdapter = new VideoAdapter(activity);
            FragmentRankPageBinding fragmentRankPageBinding4 = this.mBinding;
            if (!(fragmentRankPageBinding4 == null || fragmentRankPageBinding4.swipeTarget == null)) {
                fragmentRankPageBinding4.swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    // Per-direction counts of scroll events between the list's edges. Both are
                    // reset only when one of them posts.
                    public int countDown;
                    public int countUp;

                    public final int getCountDown() {
                        return countDown;
                    }

                    public final int getCountUp() {
                        return countUp;
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
                        FragmentRankPageBinding binding = SchedulePageFragment.this.getMBinding();
                        boolean canScrollUp;
                        // canScrollVertically(-1) returning false means the list is at its top. A
                        // missing binding counts as scrollable, so no edge is reported.
                        if (binding != null && binding.swipeTarget != null) {
                            canScrollUp = binding.swipeTarget.canScrollVertically(-1);
                        } else {
                            canScrollUp = true;
                        }
                        if (!canScrollUp) {
                            Log.INSTANCE.d(SchedulePageFragment.TAG, "--- onScrolledToTop()--");
                        } else {
                            FragmentRankPageBinding binding2 = SchedulePageFragment.this.getMBinding();
                            boolean canScrollDown;
                            if (binding2 != null && binding2.swipeTarget != null) {
                                canScrollDown = binding2.swipeTarget.canScrollVertically(1);
                            } else {
                                canScrollDown = true;
                            }
                            // At the bottom edge only a log line is written; counting happens only
                            // while the list can scroll both ways.
                            if (!canScrollDown) {
                                Log.INSTANCE.d(SchedulePageFragment.TAG, "--- onScrolledToBottom()--");
                            } else if (dy < 0) {
                                // after more than four scroll steps in one direction, post the direction
                                if (++countUp > 4) {
                                    // The opposite direction does not reset this counter: up 3,
                                    // down 2, up 2 makes countUp 5, which posts true. Upward (dy
                                    // below 0) posts true, downward posts false, and both counters
                                    // are then zeroed.
                                    EventBus.getDefault().post(new EventMessage<>(8388609, Boolean.valueOf(true)));
                                    countUp = 0;
                                    countDown = 0;
                                }
                            } else if (dy > 0 && ++countDown > 4) {
                                EventBus.getDefault().post(new EventMessage<>(8388609, Boolean.valueOf(false)));
                                countUp = 0;
                                countDown = 0;
                            }
                        }
                    }

                    public final void setCountDown(int countDown) {
                        this.countDown = countDown;
                    }

                    public final void setCountUp(int countUp) {
                        this.countUp = countUp;
                    }
                });
            }
            FragmentRankPageBinding fragmentRankPageBinding5 = this.mBinding;
            if (!(fragmentRankPageBinding5 == null || fragmentRankPageBinding5.swipeTarget == null)) {
                // Three items per grid row.
                fragmentRankPageBinding5.swipeTarget.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            }
            FragmentRankPageBinding fragmentRankPageBinding6 = this.mBinding;
            if (!(fragmentRankPageBinding6 == null || fragmentRankPageBinding6.swipeTarget == null)) {
                int dimensionPixelSize = ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.list_margin_left_right);
                // Spacing comes from list_margin_left_right through CustomDecorationSearch2.
                fragmentRankPageBinding6.swipeTarget.addItemDecoration(new CustomDecorationSearch2(dimensionPixelSize));
            }
        }
    }

    /**
     * Replaces the item at position with adItem, first copying that item's non-empty title into
     * the ad's feeds data. A position of -1 or a null ad changes nothing. An index outside the
     * list makes ArrayList.get throw before anything is removed.
     */
    private final void insertFocusAd(AdItem adItem, ArrayList<BaseItem> arrayList, int position) {
        if (position != -1 && adItem != null) {
            BaseItem baseItem = arrayList != null ? arrayList.get(position) : null;
            if (!TextUtils.isEmpty(baseItem != null ? baseItem.getTitle() : null)) {
                FeedsAdData feedsAdData = adItem.getFeedsAdData();
                if (feedsAdData != null) {
                    feedsAdData.setTitle(baseItem != null ? baseItem.getTitle() : null);
                }
            }
            if (arrayList != null) {
                arrayList.remove(position);
            }
            if (arrayList != null) {
                arrayList.add(position, adItem);
            }
        }
    }

    /**
     * Only logs; both arguments are ignored.
     */
    private final void receiveEmarboxBannerAdData(AdItem adItem, int position) {
        Log.INSTANCE.i("HomeFocusAd", "MultiModuleFragment receiveEmarboxBannerAdData()!");
    }
    
    public final List<RspScheduleList.Data.Feed> getFeeds() {
        return this.feeds;
    }
    
    public final FragmentRankPageBinding getMBinding() {
        return this.mBinding;
    }
    
    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        Log.INSTANCE.i(TAG, "[onAttach]");
    }
    
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // On a later call, the cached root may still be attached to the previous container. A View
        // can have only one parent, so it is removed from there before being returned again.
        if (this.mBinding != null) {
            View root = this.mBinding == null ? null : this.mBinding.getRoot();
            ViewParent parent = root != null ? root.getParent() : null;
            ViewGroup viewGroup2 = (ViewGroup) parent;
            if (viewGroup2 != null) {
                viewGroup2.removeView(this.mBinding == null ? null : this.mBinding.getRoot());
            }
        } else {
            // Inflated with no parent and not attached; the fragment framework adds the returned
            // root to its container.
            this.mBinding = (FragmentRankPageBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_rank_page, (ViewGroup) null, false);
            initView();
        }
        FragmentRankPageBinding fragmentRankPageBinding = this.mBinding;
        PageViewModel viewModel = fragmentRankPageBinding != null ? fragmentRankPageBinding.getViewModel() : null;
        ObservableField<ArrayList<ChannelRow>> data = viewModel != null ? viewModel.getData() : null;
        // Triggers the first refresh when the bound view model's data is empty. With no view
        // model, null is what gets checked. The refresh shows the feeds, not that data.
        if (AppUtils.INSTANCE.isCollectionEmpty(data != null ? data.get() : null)) {
            onRefresh();
        }
        return this.mBinding == null ? null : this.mBinding.getRoot();
    }
    
    @Override
    public void onDestroy() {
        if (!(this.mBinding == null || this.mBinding.getViewModel() == null)) {
            this.mBinding.getViewModel().unRegister();
        }
        super.onDestroy();
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        Log.INSTANCE.i(TAG, "[onDetach]");
    }
    
    @Override
    public void onLoadMore() {
        // Reached only if load more is enabled again, since initView turns it off.
        if (!(this.mBinding == null || this.mBinding.getViewModel() == null)) {
            this.mBinding.getViewModel().loadMore();
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        Log.INSTANCE.i(TAG, "[onPause]");
    }
    
    @Override
    public void onRefresh() {
        Log.INSTANCE.i(TAG, "[onRefresh]");
        // parseSchedule turns the feeds into video items. With feeds null, nothing is shown and
        // the refresh indicator is left as it is.
        LehooParser lehooParser = LehooParser.INSTANCE;
        List<RspScheduleList.Data.Feed> list = this.feeds;
        if (list != null) {
            showBasicData(lehooParser.parseSchedule(list));
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        Log.INSTANCE.i(TAG, "[onResume]");
        if (this.mIsFirstResume) {
            this.mIsFirstResume = false;
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // The bound view model is registered while the fragment is started and unregistered in
        // onStop; onDestroy calls unRegister as well.
        if (!(this.mBinding == null || this.mBinding.getViewModel() == null)) {
            this.mBinding.getViewModel().register();
        }
    }
    
    @Override
    public void onStop() {
        super.onStop();
        if (!(this.mBinding == null || this.mBinding.getViewModel() == null)) {
            this.mBinding.getViewModel().unRegister();
        }
    }
    
    /**
     * Read by onRefresh. Replacing the feeds after the view exists shows them only on the next
     * refresh.
     */
    public final void setFeeds(List<RspScheduleList.Data.Feed> list) {
        this.feeds = list;
    }
    
    public final void setMBinding(FragmentRankPageBinding fragmentRankPageBinding) {
        this.mBinding = fragmentRankPageBinding;
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.INSTANCE.i(TAG, "[setUserVisibleHint] " + isVisibleToUser);
        if (isVisibleToUser && this.mIsFirstVisible) {
            this.mIsFirstVisible = false;
        }
    }
    
    /**
     * The adapter is set on the list on each call, before the data, so the first refresh also
     * attaches it. Afterwards the refresh indicator is stopped if it is running.
     */
    public final void showBasicData(ArrayList<VodItem> arrayList) {
        FragmentRankPageBinding fragmentRankPageBinding = this.mBinding;
        if (!(fragmentRankPageBinding == null || fragmentRankPageBinding.swipeTarget == null)) {
            fragmentRankPageBinding.swipeTarget.setAdapter(this.mAdapter);
        }
        BaseSimpleAdapter videoAdapter = this.mAdapter;
        if (videoAdapter != null) {
            videoAdapter.setDatas(arrayList);
        }
        FragmentRankPageBinding fragmentRankPageBinding2 = this.mBinding;
        if (!(fragmentRankPageBinding2 == null || fragmentRankPageBinding2.swipeToLoadLayout == null)) {
            FragmentRankPageBinding fragmentRankPageBinding3 = fragmentRankPageBinding2;
            SwipeToLoadLayout swipeToLoadLayout = fragmentRankPageBinding3.swipeToLoadLayout;
            Intrinsics.checkExpressionValueIsNotNull(swipeToLoadLayout, "it");
            if (swipeToLoadLayout.isRefreshing()) {
                fragmentRankPageBinding3.swipeToLoadLayout.setRefreshing(false);
            }
        }
    }
    
    /**
     * Empty; initView still calls it first.
     */
    public final void renderTitle() {
    }
    
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
