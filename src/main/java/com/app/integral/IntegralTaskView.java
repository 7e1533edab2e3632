/*
 * Builds one quest group section: it inflates a separate layout, wires its title and a
 * RecyclerView with an IntegralTaskListAdapter, then fills both from the given group. The inflated
 * layout is not added to this LinearLayout, so callers must place getView() themselves.
 */
package com.app.integral;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.service.response.RspQuestList;

import java.util.List;

@SuppressLint("ViewConstructor")
public class IntegralTaskView extends LinearLayout {

    public RecyclerView mListTask;
    public IntegralTaskListAdapter mAdapter;
    public TextView mTitleTask;
    public final View mTargetView;

    public IntegralTaskView(Context context, RspQuestList.DataBean data) {
        super(context);
        // The layout is inflated with no parent and not attached; this LinearLayout stays empty,
        // and getView() returns the real content.
        mTargetView = LayoutInflater.from(getContext()).inflate(R.layout.layout_integral_task, null, false);
        // initView must run first, since renderView uses mTitleTask and mAdapter, which it sets.
        initView(mTargetView);
        renderView(data);
    }

    public View getView() {
        return mTargetView;
    }

    private void initView(View targetView) {
        mTitleTask = targetView.findViewById(R.id.title_task);
        mListTask = targetView.findViewById(R.id.list_task);
        mListTask.setHasFixedSize(true);
        // With nested scrolling off, the list scrolls along with an enclosing scroll container
        // instead of on its own.
        mListTask.setNestedScrollingEnabled(false);

        mAdapter = new IntegralTaskListAdapter(getContext());
        mListTask.setLayoutManager(new LinearLayoutManager(getContext()));
        mListTask.setAdapter(mAdapter);
    }

    private void renderView(RspQuestList.DataBean group) {
        mTitleTask.setText(group.getName());

        final List<RspQuestList.DataBean.QuestsBean> tasks = group.getQuests();
        // The adapter receives the group's quest list as is, with no filtering or sorting here.
        mAdapter.setDatas(tasks);
    }
}
