/*
 * Shows a vertically paged feed of short videos with pull-to-refresh and load-more, one snapped
 * item per page. The fragment's tag selects the list: it keys the PlayListManager items and the
 * SlideViewModel, and the adapter's boolean is false only for the tag "recommend". Scroll
 * callbacks pass the snapped position to scrollEnd, which calls onPageChange once per new page.
 * onPageChange starts the snapped item's player after a delay and loads more near the end of the
 * list. View-model observables push replaced or appended lists into the adapter and end the swipe
 * indicators. Lifecycle callbacks resume, suspend and release the shared player.
 */
package com.app.slide;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.app.BaseFragment;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.app.R;
import com.app.customview.swipetoload.OnLoadMoreListener;
import com.app.customview.swipetoload.OnRefreshListener;
import com.app.customview.swipetoload.SwipeToLoadLayout;
import com.app.data.entity.ShortVideo;
import com.app.databinding.FragmentSlideBinding;
import com.app.util.Log;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public final class SlideFragment extends BaseFragment {
    public static final String TAG = "SlideFragment";


    /**
     * The binding outlives view recreation, so later onCreateView calls reuse the same root
     * instead of inflating again.
     */
    public FragmentSlideBinding mBinding = null;
    public SlideViewModel mViewModel;
    public SlideAdapter mAdapter;
    public LinearLayoutManager vLinearLayoutManager;
    /**
     * Records the page most recently passed to onPageChange.
     */
    public int mCurrentIndex;
    /**
     * The page initData scrolls to, taken from the position argument.
     */
    public int mTargetIndex;
    public PagerSnapHelper mPagerSnapHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.INSTANCE.d("slamb", "--- " + getTag() + " ---");
        // Only the first call builds the binding, view model and listeners.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_slide, container, false);
            mViewModel = new SlideViewModel(getContext(), getTag()==null?"":getTag());
            if (mBinding != null) {
                mBinding.setViewModel(mViewModel);
            }
            initView();
            initData();
        } else {
            // A reused root may still sit in its old parent and must be detached before it is
            // returned for the new container. initData runs only on this path, reloading the list
            // and scrolling back to mTargetIndex.
            if (mBinding.getRoot().getParent() != null) {
                ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
                parent.removeView(mBinding.getRoot());
                initData();
            }
        }
        return mBinding == null ? null : mBinding.getRoot();
    }

    public void initView() {
        Bundle arguments = getArguments();
        // A null bundle gives 0, and so does getInt when the key is missing.
        mTargetIndex = arguments != null ? arguments.getInt("argument_position") : 0;
        vLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mBinding.swipeToLoadLayout.setLoadMoreEnabled(true);
        mBinding.swipeToLoadLayout.setRefreshEnabled(true);
        mBinding.swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mBinding.swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        final RecyclerView recyclerView = mBinding.swipeTarget;
        recyclerView.setLayoutManager(vLinearLayoutManager);
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            // The adapter, snapping and every observer are set up only when the fragment has an
            // activity.
            mAdapter = new SlideAdapter(fragmentActivity, !"recommend".equals(getTag()));
            recyclerView.setAdapter(mAdapter);

            // Snapping settles each fling on a single item, so findSnapView below identifies the
            // current page.
            SnapHelper snapHelper = mPagerSnapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // onScrolled fires many times during one swipe. scrollEnd drops the repeats of
                    // the same position.
                    View snapView = mPagerSnapHelper.findSnapView(vLinearLayoutManager);
                    if (snapView != null) {
                        scrollEnd(vLinearLayoutManager.getPosition(snapView));
                    }
                }
            });

            mViewModel.getData().addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                    // A change to data replaces the whole list. Appended pages arrive through
                    // moreData instead.
                    mAdapter.setDatas(mViewModel.getData().get());
                }
            });
            mViewModel.getMoreData().addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<ShortVideo>>() {
                @Override
                public void onChanged(ObservableList<ShortVideo> sender) {

                }

                @Override
                public void onItemRangeChanged(ObservableList<ShortVideo> sender, int positionStart, int itemCount) {

                }

                @Override
                public void onItemRangeInserted(ObservableList<ShortVideo> sender, int positionStart, int itemCount) {
                    // Only insertions are forwarded, and the adapter receives the whole sender
                    // list rather than just the inserted range.
                    mAdapter.addDatas(sender);
                }

                @Override
                public void onItemRangeMoved(ObservableList<ShortVideo> sender, int fromPosition, int toPosition, int itemCount) {

                }

                @Override
                public void onItemRangeRemoved(ObservableList<ShortVideo> sender, int positionStart, int itemCount) {

                }
            });

            mViewModel.getLoading().addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                    // Only a change to false ends the refresh and load-more indicators. Loading
                    // turning true does nothing here.
                    if (observable instanceof ObservableBoolean && !((ObservableBoolean) observable).get()) {
                        if (mBinding != null && mBinding.swipeToLoadLayout != null) {
                            SwipeToLoadLayout swipeToLoadLayout = mBinding.swipeToLoadLayout;
                            if (swipeToLoadLayout.isRefreshing()) {
                                swipeToLoadLayout.setRefreshing(false);
                            }
                            if (swipeToLoadLayout.isLoadingMore()) {
                                swipeToLoadLayout.setLoadingMore(false);
                            }
                        }
                    }
                }
            });
        }
    }

    private void initData() {
        mAdapter.setDatas(PlayListManager.INSTANCE.getVodItems(getTag()==null?"":getTag()));
        // The scroll is posted 100 ms after setDatas, so it runs on a later pass of the main loop
        // than the data change.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                vLinearLayoutManager.scrollToPositionWithOffset(mTargetIndex, 0);
            }
        }, 100);
    }

    private void refresh() {
        // Clearing mPosition makes the next snapped position count as new, so the first page after
        // a refresh triggers onPageChange and starts playing again.
        mPosition = Integer.MAX_VALUE;
        if ("recommend".equals(getTag())) {
            mViewModel.getVideos(0);
        }
        mViewModel.getVideos(0);
    }

    private void loadMore() {
        // The paging cursor is the last item's video id, or 0 when that item is null.
        mViewModel.getVideos(mAdapter.getItem(mAdapter.getItemCount() - 1) == null ? 0 : mAdapter.getItem(mAdapter.getItemCount() - 1).getVideoId());
    }

    /**
     * Integer.MAX_VALUE marks "no page yet", since no adapter position reaches it.
     */
    public int mPosition = Integer.MAX_VALUE;

    public void scrollEnd(int position) {
        // Example: with mPosition 3, repeated reports of 3 are ignored, while a report of 4 calls
        // onPageChange(4) and stores 4.
        if (mPosition != position) {
            onPageChange(position);
            mPosition = position;
        }
    }

    private void onPageChange(int position) {
        Log.INSTANCE.d("slamb", "第" + position + "页");
        mCurrentIndex = position;
        // After 300 ms the snap view is looked up again, so the player started belongs to
        // whichever item is snapped at that moment. If there is no snap view or no player in it,
        // nothing starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                View snapView = mPagerSnapHelper.findSnapView(vLinearLayoutManager);
                NiceVideoPlayer niceVideoPlayer = null;
                if (snapView != null) {
                    niceVideoPlayer = snapView.findViewById(R.id.nice_video_player);
                }
                if (niceVideoPlayer != null) {
                    niceVideoPlayer.start();
                }
            }
        }, 300);
        // Example: with 10 items, arriving at position 8 calls loadMore. The test is exact
        // equality, so a jump past 8 does not load.
        if (mAdapter.getItemCount() - 2 == position)
            loadMore();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The player manager is a shared singleton. Resuming here pairs with the suspend in
        // onStop.
        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released only when the fragment is destroyed, not when its view is.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        /**
         * The bundle holds both values, but only the position is read back, in initView. The tag
         * the fragment uses comes from getTag(), which is set when the fragment is added.
         */
        public final SlideFragment newInstance(String tag, int position) {
            SlideFragment fragment = new SlideFragment();
            Bundle bundle = new Bundle();
            bundle.putString("argument_tag", tag);
            bundle.putInt("argument_position", position);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
