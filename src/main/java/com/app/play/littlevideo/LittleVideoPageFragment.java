/*
 * Shows a vertical list of entries for one id, with state kept in LittleVideoPageVM. newInstance
 * stores the id in the arguments, and onCreateView inflates the binding and obtains the view model
 * only the first time. onViewCreated reads the id back, builds the list, and requests data only
 * when the view model holds no list. It then observes the view model's list, loading and empty
 * LiveData to fill the adapter and to show or hide the progress bar and the no-data layout. Page
 * start and end are reported to MobclickAgent as the page's visibility hint changes and when it is
 * destroyed.
 */
package com.app.play.littlevideo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.app.R;
import com.app.TvApplication;
import com.app.base.BaseSimpleAdapter;
import com.app.databinding.FragmentLittleVideoPageBinding;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public final class LittleVideoPageFragment extends Fragment {
    /**
     * Holds the factory; callers create the fragment through Companion.newInstance so the id
     * travels in the arguments Bundle.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Read from the arguments in onViewCreated and passed to every request, so it is 0 until that
     * method runs.
     */
    public int mId;
    public FragmentLittleVideoPageBinding mBinding;
    public LittleVideoPageVM mVM;
    public LittleVideoListAdapter mAdapter;

    public static final class Companion {
        public Companion() {
        }

        public final LittleVideoPageFragment newInstance(Integer id) {
            LittleVideoPageFragment fragment = new LittleVideoPageFragment();
            Bundle args = new Bundle();
            // A null id is stored as 0, the same value onViewCreated falls back to when there are
            // no arguments.
            args.putInt("id", id != null ? id.intValue() : 0);
            fragment.setArguments(args);
            return fragment;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // The binding and view model reference are kept on the fragment, so a later onCreateView
        // returns the same view hierarchy instead of inflating again.
        if (this.mBinding == null) {
            this.mBinding = (FragmentLittleVideoPageBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_little_video_page, container, false);
            // The view model is scoped to this fragment, so its LiveData values live on after the
            // view is destroyed and recreated.
            this.mVM = ViewModelProviders.of((Fragment) this).get(LittleVideoPageVM.class);
        }
        FragmentLittleVideoPageBinding fragmentLittleVideoPageBinding = this.mBinding;
        return fragmentLittleVideoPageBinding != null ? fragmentLittleVideoPageBinding.getRoot() : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MobclickAgent.onPageEnd("播放页周边页");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LiveData d;
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the id is 0.
        this.mId = arguments != null ? arguments.getInt("id") : 0;
        initView();
        LittleVideoPageVM littleVideoPageVM = this.mVM;
        // If the view model already holds a list with items, for example after the view was
        // recreated, no new request is sent and the observer below replays the kept list.
        List data2 = (littleVideoPageVM == null || (d = littleVideoPageVM.getData()) == null) ? null : (List) d.getValue();
        if (data2 == null || data2.isEmpty()) {
            refresh();
        }
        LittleVideoPageVM littleVideoPageVM2 = this.mVM;
        if (littleVideoPageVM2 != null) {
            LiveData<List<LittleVideoItemBean>> data = littleVideoPageVM2.getData();
            if (data != null) {
                // LiveData delivers the current list on registration and on every change; if the
                // adapter was never created because there was no context, updates are dropped.
                data.observe(this, new Observer<List<LittleVideoItemBean>>() {
                    @Override
                    public void onChanged(List<LittleVideoItemBean> list) {
                        BaseSimpleAdapter adapter = LittleVideoPageFragment.this.mAdapter;
                        if (adapter != null) {
                            adapter.setDatas(list);
                        }
                    }
                });
            }
        }
        LittleVideoPageVM littleVideoPageVM3 = this.mVM;
        if (littleVideoPageVM3 != null) {
            LiveData<Boolean> isLoading = littleVideoPageVM3.isLoading();
            if (isLoading != null) {
                isLoading.observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean loading) {
                        FragmentLittleVideoPageBinding binding = LittleVideoPageFragment.this.mBinding;
                        if (binding != null) {
                            ProgressBar progressBar = binding.progressBar;
                            if (progressBar != null) {
                                // 0 is View.VISIBLE and 8 is View.GONE; a null or false value
                                // hides the progress bar.
                                progressBar.setVisibility(Intrinsics.areEqual(loading, Boolean.TRUE) ? 0 : 8);
                            }
                        }
                    }
                });
            }
        }
        LittleVideoPageVM littleVideoPageVM4 = this.mVM;
        if (littleVideoPageVM4 != null) {
            LiveData<Boolean> isEmpty = littleVideoPageVM4.isEmpty();
            if (isEmpty != null) {
                isEmpty.observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean empty) {
                        FragmentLittleVideoPageBinding binding = LittleVideoPageFragment.this.mBinding;
                        if (binding != null) {
                            FrameLayout layoutNoData = binding.layoutNoData;
                            if (layoutNoData != null) {
                                // The no-data layout is shown only for TRUE; it stays clickable,
                                // and a tap sends the request again.
                                layoutNoData.setVisibility(Intrinsics.areEqual(empty, Boolean.TRUE) ? 0 : 8);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MobclickAgent.onPageStart("播放页周边页");
            MobclickAgent.onEvent(TvApplication.Companion.getApplication(), "enter_play_around");
            return;
        }
        MobclickAgent.onPageEnd("播放页周边页");
    }

    /**
     * Wires the no-data layout's retry tap and sets up the list; it must run after onCreateView
     * has set mBinding, or each step silently does nothing.
     */
    private final void initView() {
        FrameLayout frameLayout2;
        RecyclerView recyclerView;
        RecyclerView recyclerView2;
        FragmentLittleVideoPageBinding fragmentLittleVideoPageBinding = this.mBinding;
        if (!(fragmentLittleVideoPageBinding == null || (frameLayout2 = fragmentLittleVideoPageBinding.layoutNoData) == null)) {
            // tapping the empty view retries the request
            frameLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh();
                }
            });
        }
        Context it = getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(it);
        // 1 is LinearLayoutManager.VERTICAL, so entries stack top to bottom.
        layoutManager.setOrientation(1);
        FragmentLittleVideoPageBinding fragmentLittleVideoPageBinding2 = this.mBinding;
        if (!(fragmentLittleVideoPageBinding2 == null || (recyclerView = fragmentLittleVideoPageBinding2.list) == null)) {
            recyclerView.setLayoutManager(layoutManager);
        }
        Context it2 = getContext();
        // The adapter is built only when a context is available; otherwise mAdapter and the list's
        // adapter are both set to null.
        LittleVideoListAdapter littleVideoListAdapter = it2 != null ? new LittleVideoListAdapter(it2) : null;
        this.mAdapter = littleVideoListAdapter;
        FragmentLittleVideoPageBinding fragmentLittleVideoPageBinding3 = this.mBinding;
        if (fragmentLittleVideoPageBinding3 != null && (recyclerView2 = fragmentLittleVideoPageBinding3.list) != null) {
            recyclerView2.setAdapter(littleVideoListAdapter);
        }
    }

    /**
     * Does nothing if no view model was obtained; uses mId, so it gives the right id only after
     * onViewCreated has read the arguments.
     */
    private final void refresh() {
        LittleVideoPageVM littleVideoPageVM = this.mVM;
        if (littleVideoPageVM != null) {
            littleVideoPageVM.requestData(this.mId);
        }
    }
}
