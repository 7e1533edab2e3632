/*
 * Shows one page of short videos in a list, keeps only the entries allowed to show, and stops list
 * video playback when it would play out of sight. onCreateView reads the "id" and "pageName"
 * arguments before handing off to the ListFragment superclass. initViewModel gives that id to
 * ShortVideoListPageVM and observes its data, which flows through showData's ad filter into the
 * ShortVideoAdapter made by initAdapter. Playback is reset in three cases: when the row holding
 * the playing video is detached, when the fragment is hidden from the user, and in onStop.
 */
package com.app.slide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import cn.jzvd.JZDataSource;
import com.app.R;
import com.app.ad.common.AdManager;
import com.app.ad.protocol.AdBeanX;
import com.app.base.fragment.ListFragment;
import com.app.databinding.FragmentListBinding;
import com.app.service.response.RspShortVideos;
import com.app.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class ShortVideoFragment extends ListFragment {
    public static final Companion Companion = new Companion();
    public static String TAG = "ShortVideoFragment";
    public ShortVideoAdapter adapter;
    public String mPageName = "none";

    public final ShortVideoAdapter getAdapter() {
        return adapter;
    }

    public final void setAdapter(ShortVideoAdapter adapter) {
        this.adapter = adapter;
    }

    public final String getMPageName() {
        return mPageName;
    }

    @Override
    public void initView() {
        super.initView();
        FragmentListBinding mBinding = getMBinding();
        // The count falls back to 0 when the binding or list is missing, so removeItemDecorationAt
        // only runs when a first decoration exists.
        if ((mBinding != null && mBinding.swipeTarget != null ? mBinding.swipeTarget.getItemDecorationCount() : 0) > 0) {
            mBinding.swipeTarget.removeItemDecorationAt(0);
        }
        if (mBinding != null && mBinding.swipeTarget != null) {
            mBinding.swipeTarget.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                }

                // A detached row is checked against the global Jzvd.CURRENT_JZVD by URL. All list
                // videos are reset only when that row's data source holds the URL now playing.
                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    Jzvd jiaoZiVideoPlayer = view.findViewById(R.id.videoplayer);
                    if (jiaoZiVideoPlayer != null) {
                        Jzvd current = Jzvd.CURRENT_JZVD;
                        JZDataSource dataSource = jiaoZiVideoPlayer.jzDataSource;
                        if (current != null && dataSource != null) {
                            Object currentUrl = current.jzDataSource != null ? current.jzDataSource.getCurrentUrl() : null;
                            // A null current URL becomes the empty string, so containsTheUrl is
                            // never given null.
                            if (dataSource.containsTheUrl(currentUrl != null ? currentUrl : "")) {
                                // reset only when the current player is not in fullscreen
                                if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                                    ListVideoPlayer.Companion.resetAllVideos();
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    public final void setMPageName(String mPageName) {
        this.mPageName = mPageName;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) { // 不可见
            ListVideoPlayer.Companion.resetAllVideos();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With no arguments the id is 0 and mPageName is null; initAdapter later turns a null name
        // into "none".
        setMId(getArguments() != null ? getArguments().getInt("id") : 0);
        mPageName = getArguments() != null ? getArguments().getString("pageName") : null;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // The adapter is built in initAdapter, so it can still be null here if the fragment
            // was never attached to an activity.
            adapter.resume();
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
        ListVideoPlayer.Companion.resetAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.destroy();
        }
    }

    @Override
    public ShortVideoListPageVM initViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment. The id is set again
        // on every call, so it always matches the current arguments.
        ShortVideoListPageVM viewModel = ViewModelProviders.of(this).get(ShortVideoListPageVM.class);
        viewModel.setMId(getMId());
        viewModel.getData().observe(this, data -> showData(data));
        return viewModel;
    }

    /**
     * A null list reaches the adapter as null, not as an empty list. An entry with a null or 0
     * ad_id is always kept. An entry with any other ad_id is kept only if AdManager has a config
     * for it and shouldShowAd agrees for that config's page and type. For example, ad_id 5 with no
     * config is dropped.
     */
    public final void showData(List<RspShortVideos.Data> data) {
        super.showData();
        ArrayList<RspShortVideos.Data> datas = null;
        if (data != null) {
            datas = new ArrayList<>();
            for (RspShortVideos.Data videoData : data) {
                boolean show = true;
                if (videoData.getAd_id() != null && videoData.getAd_id() != 0) {
                    AdBeanX.ConfigsBean item = AdManager.get().getConfigBean(videoData.getAd_id());
                    show = item != null && AdManager.get().shouldShowAd(item.getPage(), item.getType());
                }
                if (show) {
                    datas.add(videoData);
                }
            }
        }
        if (adapter != null) {
            adapter.setDatas(datas);
        }
    }

    @Override
    public ShortVideoAdapter initAdapter() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Returns null when the fragment has no activity. The adapter is also kept in the
            // field so the lifecycle methods can resume and destroy it.
            return adapter = new ShortVideoAdapter(activity, mPageName == null ? "none" : mPageName);
        }
        return null;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
