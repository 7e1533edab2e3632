/*
 * Shows a titled, pull-to-refresh list of recommended items for the current channel, with an
 * empty-state view that retries when tapped. The fragment reads its title and type from its
 * arguments, then gets a RecommendMoreVM scoped to itself. Swipe gestures call onRefresh or
 * onLoadMore, which pass the current channel's showId to the view model. The view model's LiveData
 * drives the list, the empty view, the loading indicators and whether load-more is allowed. While
 * resumed, the root view swallows touches and handles the back key itself.
 */
package com.app.play.ondemandinfo.more;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.R;
import com.app.TvApplication;
import com.app.base.animation.MoveAnimation;
import com.app.customevent.EventPost;
import com.app.customview.swipetoload.OnLoadMoreListener;
import com.app.customview.swipetoload.OnRefreshListener;
import com.app.customview.swipetoload.SwipeToLoadLayout;
import com.app.databinding.FragmentRecommendMoreBinding;
import com.app.extended.ExtendedKt;
import com.app.play.ChannelManager;
import com.app.service.response.RspPerifMore;
import com.app.types.ChannelInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RecommendMoreFragment extends Fragment
        implements OnRefreshListener, OnLoadMoreListener {
    public static final String TAG = "RecommendMoreFragment";
    public static final String TYPE = "type";
    public static final String TITLE = "title";
    public static final int DURATION = 300;

    private FragmentRecommendMoreBinding mBinding;
    private RecommendMoreVM mVM;
    private RecommendMoreAdapter mAdapter;

    /**
     * Flips on every onCreateAnimation call, so the first animation uses variant 1, the next uses
     * variant 2, and so on alternately.
     */
    private boolean mIsShow = false;
    /**
     * Stays -1 only when there are no arguments; a bundle without the key yields 0 from getInt.
     */
    private int mType = -1;
    private String mTitle;

    private void initData() {
        // Every result, whether success, error or empty page, ends up here, so both refresh and
        // load-more indicators are stopped first.
        mVM.getMData().observe(getViewLifecycleOwner(), new Observer<List<RspPerifMore.DataBean>>() {
            @Override
            public void onChanged(List<RspPerifMore.DataBean> data) {
                SwipeToLoadLayout layout = mBinding.swipeToLoadLayout;
                if (layout != null) {
                    if (layout.isRefreshing()) {
                        layout.setRefreshing(false);
                    }
                    if (layout.isLoadingMore()) {
                        layout.setLoadingMore(false);
                    }
                }

                // A null list means the view model hit an error; both null and an empty list show
                // the no-data view.
                boolean empty = data == null || data.isEmpty();
                mBinding.layoutNoData.setVisibility(empty ? View.VISIBLE : View.GONE);

                // mAdapter is created in initView, which onViewCreated runs before this method.
                if (mAdapter != null) {
                    mAdapter.setDatas(data);
                }
            }
        });

        mVM.getMHasMore().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasMore) {
                // The layout only offers load-more while the last response reported has_more.
                mBinding.swipeToLoadLayout.setLoadMoreEnabled(hasMore);
            }
        });
    }

    private void initView() {
        mBinding.title.setText(mTitle);

        mBinding.back.setOnClickListener((v) -> {
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                fm.popBackStack();
            }
        });

        // The empty view doubles as a retry button and reloads from page 0.
        mBinding.layoutNoData.setOnClickListener((v) -> {
            onRefresh();
        });

        SwipeToLoadLayout swipeLayout = mBinding.swipeToLoadLayout;
        if (swipeLayout != null) {
            swipeLayout.setOnRefreshListener(this);
            swipeLayout.setOnLoadMoreListener(this);
            // Load-more stays off until the first response reports more pages.
            swipeLayout.setLoadMoreEnabled(false);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.swipeTarget.setLayoutManager(layoutManager);

        mAdapter = new RecommendMoreAdapter(ExtendedKt.context());
        mBinding.swipeTarget.setAdapter(mAdapter);
    }

    private void report() {
        Map<String, Object> extras = new HashMap<>();
        extras.put("title", mTitle);

        ChannelInfo info = ChannelManager.INSTANCE.getCurrentChannel();
        // With no current channel the value is the text "null" rather than a missing key.
        extras.put("video_id", String.valueOf(info == null ? null : info.showId));

        String name = info == null || info.showName == null ? "none" : info.showName;
        extras.put("video_name", name);

        MobclickAgent.onEventObject(
                TvApplication.Companion.getApplication(), EventPost.INSTANCE.getENTER_RECOMMEND_MORE(), extras);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        String title = bundle == null ? null : bundle.getString(TITLE);
        // Falls back to a fixed default title when the argument is absent.
        mTitle = title == null ? "更多" : title;
        mType = bundle == null ? -1 : bundle.getInt(TYPE);
        // The view model outlives the fragment's view, so its data survives a view rebuild, for
        // example after returning from the back stack.
        mVM = ViewModelProviders.of(this).get(RecommendMoreVM.class);

        // Runs once per fragment creation, not on each view creation.
        report();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Returns variant 2 and resets the flag when the previous call used variant 1.
        if (mIsShow) {
            mIsShow = false;
            return MoveAnimation.create(2, enter, DURATION);
        } else {
            mIsShow= true;
            return MoveAnimation.create(1, enter, DURATION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        mBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_recommend_more, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onLoadMore() {
        ChannelInfo info = ChannelManager.INSTANCE.getCurrentChannel();
        Integer id = info == null ? null : info.showId;
        // With no current channel or no showId nothing is requested, so the observers do not fire.
        if (id != null) {
            // false tells the view model to advance to the next page and append.
            mVM.request(id, mType, false);
        }
    }

    @Override
    public void onRefresh() {
        ChannelInfo info = ChannelManager.INSTANCE.getCurrentChannel();
        Integer id = info == null ? null : info.showId;
        if (id != null) {
            // true resets paging to page 0 and replaces the list.
            mVM.request(id, mType, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        View root = getView();
        if (root != null) {
            // Consume all touches so they don't reach the views underneath
            root.setOnTouchListener((v, event) -> true);

            // The root must hold focus for its key listener to receive the back key.
            root.setFocusableInTouchMode(true);
            root.requestFocus();
            root.setOnKeyListener((v, keyCode, event) -> {
                // The back stack is popped on key release only, so one press pops exactly once.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    FragmentManager fm = getFragmentManager();
                    if (fm != null) {
                        fm.popBackStack();
                    }
                    return true;
                }
                // Consumes the back key's press as well, so it goes no further; every other key
                // passes through.
                return event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK;
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Listeners and the adapter must exist before initData registers its observers.
        initView();
        initData();
        // Fetches only when the view model has no published value yet, so a rebuilt view reuses
        // the loaded pages.
        if (mVM.getMData().getValue() == null) {
            onRefresh();
        }
    }
}
