/*
 * Displays one ranking list in a swipe-to-refresh RecyclerView and keeps it in step with a
 * fragment-scoped RankPageVM. onCreateView inflates the binding once, reads the category id from
 * the arguments and, through initView, wires the swipe listeners, the LiveData observers and a
 * scroll listener; later calls reuse that view. onRefresh asks RankPageVM to load the list for
 * mId, and the getData observer passes the result to showBasicData, which installs RankAdapter and
 * replaces its items. The other observers stop the refresh and load-more indicators, toggle
 * load-more and show the no-more footer. The binding's PageViewModel is registered in onStart,
 * unregistered in onStop and onDestroy, and serves load-more requests.
 */
package com.app.rank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.ad.FocusAdRequest;
import com.app.ad.bean.feedsbean.FeedsAdData;
import com.app.customview.SwipeToLoadMoreView;
import com.app.customview.swipetoload.OnLoadMoreListener;
import com.app.customview.swipetoload.OnRefreshListener;
import com.app.customview.swipetoload.SwipeToLoadLayout;
import com.app.data.entity.AdItem;
import com.app.data.entity.BaseItem;
import com.app.data.entity.ChannelRow;
import com.app.data.entity.VodItem;
import com.app.databinding.FragmentRankPageBinding;
import com.app.event.EventMessage;
import com.app.home.databinding.HomeMultiAdapter;
import com.app.page.viewmodel.PageViewModel;
import com.app.util.AppUtils;
import com.app.util.Log;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 排行榜Fragment
 */
public final class RankPageFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Log tag used by this fragment and by its scroll listener.
     */
    public static String TAG = "PageFragment";
    public FragmentRankPageBinding mBinding;

    /**
     * Starts true and is cleared the first time setUserVisibleHint reports the fragment visible;
     * no code in this class sets it back to true.
     */
    public boolean mIsFirstVisible = true;
    /**
     * Starts true and is cleared on the first onResume; no code in this class sets it back to
     * true.
     */
    public boolean mIsFirstResume = true;
    /**
     * Category id read from the arguments by initData; it is null when the fragment has no
     * arguments, and onRefresh then loads with 0.
     */
    public Integer mId = 0;
    public RankAdapter mAdapter;
    public RankPageVM viewModel;
    public static final Companion Companion = new Companion();


    public final void renderTitle() {

    }


    public final FragmentRankPageBinding getMBinding() {
        return mBinding;
    }

    public final void setMBinding(FragmentRankPageBinding mBinding) {
        this.mBinding = mBinding;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.INSTANCE.i(TAG, "[setUserVisibleHint] " + isVisibleToUser);
        // Only the first visible hint changes state; later hints just log.
        if ((isVisibleToUser) && (mIsFirstVisible)) {
            mIsFirstVisible = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflaterIn, ViewGroup container, Bundle savedInstanceState) {
        // On a repeated call, for instance when a pager rebuilds this fragment's view, the
        // inflated root is reused, so it must first be detached from its old parent; a View may
        // have only one parent, and adding it to the new container would otherwise throw
        // IllegalStateException.
        if (mBinding != null) {
            ViewGroup parent = (ViewGroup)mBinding.getRoot().getParent();
            if (parent != null) {
                parent.removeView(mBinding.getRoot());
            }
        } else {
            // Inflated without a parent so the framework can attach it to the container after this
            // method returns.
            mBinding = DataBindingUtil.inflate(inflaterIn, R.layout.fragment_rank_page, null, false);
            // ViewModelProviders.of(this) scopes RankPageVM to this fragment, so the same instance
            // is returned for the fragment's lifetime.
            viewModel = ViewModelProviders.of(this).get(RankPageVM.class);
            // initData runs before the refresh below, so mId is already set when onRefresh reads
            // it.
            initData();
            initView();
        }

        PageViewModel pageViewModel;
        ObservableField<ArrayList<ChannelRow>> data;
        // Reads the rows held by the binding's PageViewModel, passing null when the binding, its
        // view model or the field is missing, and starts a load through onRefresh when AppUtils
        // reports that collection empty; this check runs on every onCreateView, including when the
        // view is reused.
        if (AppUtils.INSTANCE.isCollectionEmpty((mBinding == null || (pageViewModel = mBinding.getViewModel()) == null || (data = pageViewModel.getData()) == null) ? null : data.get()))
            onRefresh();

        return mBinding != null ? mBinding.getRoot() : null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registers the binding's PageViewModel while the fragment is started; it is skipped when
        // the binding or its view model is null.
        FragmentRankPageBinding fragmentRankPageBinding = this.mBinding;
        if (fragmentRankPageBinding != null) {
            PageViewModel pageViewModel = fragmentRankPageBinding.getViewModel();
            if (pageViewModel != null) {
                pageViewModel.register();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.INSTANCE.i(TAG, "[onResume]");
        if (mIsFirstResume) {
            mIsFirstResume = false;
        }
    }

    private final void initData() {
        Bundle arguments = getArguments();
        // The key matches the one RankPagerAdapter.getItem writes; Bundle.getInt returns 0 when
        // the key is absent, so mId is then 0 rather than null.
        mId = arguments != null ? Integer.valueOf(arguments.getInt("tabletCategoryId")) : null;
    }

    /**
     * Each step re-reads mBinding and skips itself when the binding or the target view is null.
     */
    private final void initView() {


        renderTitle();
        FragmentRankPageBinding contentView = this.mBinding;
        if (contentView != null) {
            SwipeToLoadLayout swipeToLoadLayout = contentView.swipeToLoadLayout;
            if (swipeToLoadLayout != null) {
                swipeToLoadLayout.setOnRefreshListener(this);
            }
        }

        contentView = this.mBinding;
        if (contentView != null) {
            SwipeToLoadLayout swipeToLoadLayout = contentView.swipeToLoadLayout;
            if (swipeToLoadLayout != null) {
                swipeToLoadLayout.setOnLoadMoreListener(this);
            }
        }

        contentView = this.mBinding;
        if (contentView != null) {
            SwipeToLoadLayout swipeToLoadLayout = contentView.swipeToLoadLayout;
            if (swipeToLoadLayout != null) {
                // Load more starts disabled; only the mEnableLoadMore observer below turns it on.
                swipeToLoadLayout.setLoadMoreEnabled(false);
            }
        }

        contentView = this.mBinding;
        if (contentView != null) {
            RecyclerView swipeTarget = contentView.swipeTarget;
            if (swipeTarget != null) {
                swipeTarget.setLayoutManager(new LinearLayoutManager(this.getActivity()));
            }
        }

        FragmentActivity activity = this.getActivity();
        // Without an attached activity no adapter is created and none of the observers or the
        // scroll listener are registered, so data from RankPageVM does not reach the list.
        if (activity != null) {


            // The adapter is created here but attached to the RecyclerView only in showBasicData,
            // once data arrives.
            this.mAdapter = new RankAdapter(activity,  null);

            // The fragment is the lifecycle owner, so each observer receives values only while it
            // is at least started and is removed when it is destroyed.
            this.viewModel.getData().observe(this, new Observer<ArrayList<VodItem>>() {
                @Override
                public void onChanged(ArrayList<VodItem> result) {
                    showBasicData(result);
                }
            });

            // On true, both the refresh and the load-more indicators are stopped if they are
            // running.
            this.viewModel.getMIsLoadDataEnd().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isEnd) {
                    if (isEnd) {
                        FragmentRankPageBinding binding = getMBinding();
                        if (binding != null) {
                            SwipeToLoadLayout swipeToLoadLayout = binding.swipeToLoadLayout;
                            if (swipeToLoadLayout != null) {
                                if (swipeToLoadLayout.isRefreshing()) {
                                    swipeToLoadLayout.setRefreshing(false);
                                }
                                if (swipeToLoadLayout.isLoadingMore()) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                }
                            }
                        }
                        // Resetting to false makes the flag one-shot, so a stored true is not
                        // handled twice; this setValue re-enters the observer with false, which
                        // does nothing.
                        viewModel.getMIsLoadDataEnd().setValue(false);
                    }
                }
            });

            this.viewModel.getMEnableLoadMore().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean enable) {
                    FragmentRankPageBinding binding = getMBinding();
                    if (binding != null) {
                        SwipeToLoadLayout swipeToLoadLayout = binding.swipeToLoadLayout;
                        if (swipeToLoadLayout != null) {
                            // Follows the view model's flag in both directions, overriding the
                            // disabled state set earlier in initView.
                            swipeToLoadLayout.setLoadMoreEnabled(enable);
                        }
                    }
                }
            });

            // On true, marks the footer as having no more items, stops the load-more indicator and
            // resets the flag to false, the same one-shot pattern as mIsLoadDataEnd.
            this.viewModel.getMNoMore().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean noMore) {
                    if (noMore) {
                        FragmentRankPageBinding binding = getMBinding();
                        if (binding != null) {
                            SwipeToLoadMoreView footer = binding.swipeLoadMoreFooter;
                            if (footer != null) {
                                footer.onNoMore();
                            }
                        }
                        binding = getMBinding();
                        if (binding != null) {
                            SwipeToLoadLayout swipeToLoadLayout = binding.swipeToLoadLayout;
                            if (swipeToLoadLayout != null) {
                                swipeToLoadLayout.setLoadingMore(false);
                            }
                        }
                        viewModel.getMNoMore().setValue(false);
                    }
                }
            });

            this.viewModel.getMMoreFeeds().observe(this, new Observer<ArrayList<ChannelRow>>() {
                @Override
                public void onChanged(ArrayList<ChannelRow> feeds) {
                    FragmentRankPageBinding binding = getMBinding();
                    RecyclerView swipeTarget;
                    RecyclerView.Adapter adapter;
                    if (binding != null && (swipeTarget = binding.swipeTarget) != null) {
                        adapter = swipeTarget.getAdapter();
                    } else {
                        adapter = null;
                    }
                    // Extra rows are appended only when the RecyclerView's current adapter is a
                    // HomeMultiAdapter; otherwise, including before any adapter is set, they are
                    // dropped.
                    if (adapter instanceof HomeMultiAdapter) {
                        ((HomeMultiAdapter) adapter).addDatas(feeds);
                    }
                }
            });

            contentView = this.mBinding;
            if (contentView != null) {
                RecyclerView swipeTarget = contentView.swipeTarget;
                if (swipeTarget != null) {
                    // After more than four scroll steps in one direction, post whether the list moves toward the top (true) or the bottom (false)
                    swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        // Count onScrolled calls per direction; neither resets when the direction
                        // changes, only when one of them passes 4.
                        private int countUp;
                        private int countDown;

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            FragmentRankPageBinding binding = getMBinding();
                            // A missing binding or RecyclerView counts as scrollable; at the very
                            // top the call returns without counting or resetting.
                            boolean canScrollUp = binding == null || binding.swipeTarget == null || binding.swipeTarget.canScrollVertically(-1);
                            if (!canScrollUp) {
                                Log.INSTANCE.d(RankPageFragment.TAG, "--- onScrolledToTop()--");
                                return;
                            }
                            binding = getMBinding();
                            boolean canScrollDown = binding == null || binding.swipeTarget == null || binding.swipeTarget.canScrollVertically(1);
                            // At the bottom nothing is counted. Example: five calls with negative
                            // dy raise countUp to 5, which passes 4, so true is posted and both
                            // counters return to 0; after three upward calls, five downward calls
                            // post false and also clear the leftover 3.
                            if (!canScrollDown) {
                                Log.INSTANCE.d(RankPageFragment.TAG, "--- onScrolledToBottom()--");
                            } else if (dy < 0) {
                                this.countUp += 1;
                                if (this.countUp > 4) {
                                    EventBus.getDefault().post(new EventMessage(8388609, true));
                                    this.countUp = 0;
                                    this.countDown = 0;
                                }
                            } else if (dy > 0) {
                                this.countDown += 1;
                                if (this.countDown > 4) {
                                    EventBus.getDefault().post(new EventMessage(8388609, false));
                                    this.countUp = 0;
                                    this.countDown = 0;
                                }
                            }

                        }


                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                        }

                        public final int getCountUp() {
                            return this.countUp;
                        }

                        public final void setCountUp(int countUp) {
                            this.countUp = countUp;
                        }

                        public final int getCountDown() {
                            return this.countDown;
                        }

                        public final void setCountDown(int countDown) {
                            this.countDown = countDown;
                        }
                    });
                }
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.INSTANCE.i(TAG, "[onPause]");
    }

    @Override
    public void onStop() {
        super.onStop();

        // Unregisters the PageViewModel that onStart registered.
        FragmentRankPageBinding contentView = this.mBinding;
        if (contentView != null) {
            PageViewModel pageViewModel = contentView.getViewModel();
            if (pageViewModel != null) {
                pageViewModel.unRegister();
            }
        }

    }

    @Override
    public void onDestroy() {

        // Unregisters the binding's PageViewModel before the fragment is destroyed.
        FragmentRankPageBinding binding = mBinding;
        if(binding!= null){
            PageViewModel pageViewModel = binding.getViewModel();
            if (pageViewModel != null) {
                pageViewModel.unRegister();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // Load-more goes to the binding's PageViewModel, not to RankPageVM, and does nothing when
        // the binding or its view model is null.
        FragmentRankPageBinding contentView = this.mBinding;
        if (contentView != null) {
            PageViewModel pageViewModel = contentView.getViewModel();
            if (pageViewModel != null) {
                pageViewModel.loadMore();
            }
        }

    }

    @Override
    public void onRefresh() {
        Log.INSTANCE.i(TAG, "[onRefresh]");
        RankPageVM rankPageVM = this.viewModel;
        Integer id = this.mId;
        // A null mId loads source 0; for a page that RankPagerAdapter created with id 2, this
        // calls loadData(2).
        int sourceId = id != null ? id.intValue() : 0;
        rankPageVM.loadData(sourceId);
    }

    /**
     * setAdapter runs on every update, not only the first; the list is then handed to the adapter
     * and the refresh indicator is stopped, while load-more state is left to the observers.
     */
    public final void showBasicData(ArrayList<VodItem> result) {
        FragmentRankPageBinding contentView = this.mBinding;
        if (contentView != null) {
            RecyclerView swipeTarget = contentView.swipeTarget;
            if (swipeTarget != null) {
                swipeTarget.setAdapter( this.mAdapter);
            }
        }
        // mAdapter is null when initView found no activity, and the list then stays empty.
        if (this.mAdapter != null) {

            this.mAdapter.setNewData(result);
        }
        contentView = this.mBinding;
        if (contentView != null) {
            SwipeToLoadLayout it = contentView.swipeToLoadLayout;
            if (it != null && (it.isRefreshing())) {
                it.setRefreshing(false);
            }
        }
    }

    /**
     * Requests a focus ad for the given position and id, passing this fragment's hashCode to tie
     * the request to this instance.
     */
    private final void getFocusAdData(int id, int position) {
        (new FocusAdRequest(position, id, this.hashCode())).request();
    }

    /**
     * A position of -1 means no slot and leaves content unchanged; otherwise the item at position
     * is replaced by the ad, whose feed data takes the replaced item's title when that title is
     * non-empty. content.get(position) throws for an index outside the list, and a null ad leaves
     * content untouched.
     */
    private final void insertFocusAd(AdItem emarboxAdData, ArrayList<BaseItem> content, int position) {
        if (position == -1) {
            return;
        } else {
            if (emarboxAdData != null) {
                BaseItem firstItem = content != null ? content.get(position) : null;
                // TextUtils.isEmpty is true for a null item or title, so getTitle on firstItem
                // below is reached only when firstItem is non-null.
                if (!TextUtils.isEmpty(firstItem != null ? firstItem.getTitle() : null)){
                    FeedsAdData it = emarboxAdData.getFeedsAdData();
                    if (it != null) {
                        it.setTitle(firstItem.getTitle());
                    }
                }

                if (content != null) {
                    // Removing and then adding at the same index keeps the list size and the order
                    // of all other items.
                    content.remove(position);
                    content.add(position, emarboxAdData);
                }

            }
            return;
        }
    }

    /**
     * Only logs; the received ad and position are not used.
     */
    private final void receiveEmarboxBannerAdData(AdItem emarboxAdData, int position) {
        Log.INSTANCE.i("HomeFocusAd", "MultiModuleFragment receiveEmarboxBannerAdData()!");

    }

    public static  final class Companion {
        public Companion(){
        }

    }
}
