/*
 * Shows the thread list for one topic through ListFragment's hooks. initView reveals the title
 * bar, sets a fixed title text and wires the back button to finish the activity. initAdapter
 * builds a ThreadListAdapter with topics hidden and starts the header request. initViewModel gets
 * a ThreadListPageVM set to this fragment's id and source 4, whose data changes flow through
 * showData into the adapter. The header comes back asynchronously from TopicService: on success a
 * TopicDetailHeaderView built from the topic data is added above the list, and on error nothing
 * happens.
 */
package com.app.topic;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.app.base.BaseSimpleAdapter;
import com.app.base.fragment.ListFragment;
import com.app.databinding.FragmentListBinding;
import com.app.databinding.LayoutTitleBinding;
import kotlin.jvm.internal.Intrinsics;
import com.app.service.CallBack;
import com.app.service.response.RspThreadList;
import com.app.service.response.RspTopic;
import com.app.thread.ThreadListAdapter;
import com.app.thread.ThreadListPageVM;

import java.util.List;

public final class TopicDetailFragment extends ListFragment {
    /**
     * Null until initAdapter runs with an attached activity; each use checks it for null.
     */
    public ThreadListAdapter adapter;

    private final void requestHeader() {
        // Uses getMId(), so the id has to be set before initAdapter runs, as TopicDetailActivity
        // does before adding the fragment.
        new TopicService().getTopic(getMId(), new CallBack<RspTopic>() {
            @Override
            public void response(RspTopic topic) {
                TextView textView;
                LayoutTitleBinding layoutTitleBinding;
                Intrinsics.checkParameterIsNotNull(topic, "t");
                RspTopic.Data data = topic.getData();
                // With no data in the response, no header is added.
                if (data != null) {
                    FragmentListBinding mBinding = TopicDetailFragment.this.getMBinding();
                    // The right-side title text view is given to the header view, or null if the
                    // binding or title layout is missing.
                    if (mBinding == null || (layoutTitleBinding = mBinding.titleLayout) == null) {
                        textView = null;
                    } else {
                        textView = layoutTitleBinding.textRight;
                    }
                    TopicDetailHeaderView topicDetailHeaderView = new TopicDetailHeaderView(textView);
                    topicDetailHeaderView.setData(data);
                    ThreadListAdapter adapter = TopicDetailFragment.this.getAdapter();
                    if (adapter != null) {
                        // Each successful response adds one header view, so calling requestHeader
                        // twice would add two.
                        adapter.addHeaderView(topicDetailHeaderView.getRoot());
                    }
                }
            }

            @Override
            public void onError(Throwable th) {
                Intrinsics.checkParameterIsNotNull(th, "throwable");
            }
        });
    }

    public final ThreadListAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public void initView() {
        super.initView();
        FragmentListBinding mBinding = getMBinding();
        if (!(mBinding == null || mBinding.titleLayout == null)) {
            LayoutTitleBinding titleLayout = mBinding.titleLayout;
            if(titleLayout != null){
                View root = titleLayout.getRoot();
                if(root != null){
                    root.setVisibility(View.VISIBLE);
                }
            }
        }
        FragmentListBinding mBinding2 = getMBinding();
        if (!(mBinding2 == null || mBinding2.titleLayout == null)) {
            LayoutTitleBinding layoutTitleBinding2 = mBinding2.titleLayout;
            TextView title = layoutTitleBinding2.title;
            if (title != null) {
                title.setText("\u8ba8\u8bba\u533a");
            }
        }
        FragmentListBinding mBinding3 = getMBinding();
        if (!(mBinding3 == null || mBinding3.titleLayout == null)) {
            LayoutTitleBinding layoutTitleBinding3 = mBinding3.titleLayout;
            RelativeLayout btnBack = layoutTitleBinding3.btnBack;
            if (btnBack != null) {
                btnBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Activity activity = TopicDetailFragment.this.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                });
            }
        }
    }

    public final void setAdapter(ThreadListAdapter threadListAdapter) {
        this.adapter = threadListAdapter;
    }

    @Override
    public ThreadListAdapter initAdapter() {
        FragmentActivity activity = getActivity();
        // With no activity attached, no adapter is built and no header is requested, and the base
        // class receives null.
        if (activity == null) {
            return null;
        }
        this.adapter = new ThreadListAdapter(activity);
        ThreadListAdapter threadListAdapter = this.adapter;
        if (threadListAdapter != null) {
            threadListAdapter.setHideTopic(true);
        }
        // Started only after the adapter is assigned, so the response finds an adapter to attach
        // the header to.
        requestHeader();
        return this.adapter;
    }

    @Override
    public ThreadListPageVM initViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this).get(ThreadListPageVM.class);
        Intrinsics.checkExpressionValueIsNotNull((Object) viewModel, "ViewModelProviders.of(th\u2026adListPageVM::class.java)");
        ThreadListPageVM threadListPageVM = (ThreadListPageVM) viewModel;
        // The observer is tied to the fragment's lifecycle, so updates stop once the fragment is
        // destroyed.
        threadListPageVM.getData().observe(this, new Observer<List<RspThreadList.Data>>() {
            @Override
            public final void onChanged(List<RspThreadList.Data> list) {
                TopicDetailFragment.this.showData(list);
            }
        });
        // The id and source are set after the observer is registered, so they configure the same
        // view model instance the list observes.
        threadListPageVM.setMId(getMId());
        threadListPageVM.setMSource(4);
        return threadListPageVM;
    }

    public final void showData(List<RspThreadList.Data> list) {
        // Runs the base showData first, then replaces the adapter's items; if the adapter is null,
        // the list is dropped.
        super.showData();
        BaseSimpleAdapter baseSimpleAdapter = this.adapter;
        if (baseSimpleAdapter != null) {
            baseSimpleAdapter.setDatas(list);
        }
    }
}
