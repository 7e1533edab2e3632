/*
 * Holds what a two-column grid of topic entries needs for data binding. The constructor fills one
 * observable field with a GridLayoutManager of span 2 and another with a MallTopicAdapter.
 * bindData later pushes a row's nav list into that adapter. The layout field is typed
 * LinearLayoutManager, which accepts the GridLayoutManager because it extends that class.
 */
package com.app.mall.page.itemView.topic;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;
import com.app.mall.data.MallChannelRow;
import kotlin.Metadata;

@Metadata
public final class MallChannelGroupTopicViewModel {

    public final Context mContext;
    public ObservableField<MallTopicAdapter> adapter;
    public ObservableField<LinearLayoutManager> layoutManager;

    public MallChannelGroupTopicViewModel(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "mContext");
        this.mContext = context;
        adapter = new ObservableField<>();
        layoutManager = new ObservableField<>();

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        this.layoutManager.set(layoutManager);
        MallTopicAdapter adapter = new MallTopicAdapter(mContext);
        this.adapter.set(adapter);
    }

    public final ObservableField<MallTopicAdapter> getAdapter() {
        return adapter;
    }

    public final ObservableField<LinearLayoutManager> getLayoutManager() {
        return layoutManager;
    }

    /**
     * Replaces the holder object itself rather than its value, so bindData reads whichever holder
     * is current when it runs.
     */
    public final void setAdapter(ObservableField<MallTopicAdapter> adapter) {
        Intrinsics.checkParameterIsNotNull(adapter, "<set-?>");
        this.adapter = adapter;
    }

    public final void setLayoutManager(ObservableField<LinearLayoutManager> layoutManager) {
        Intrinsics.checkParameterIsNotNull(layoutManager, "<set-?>");
        this.layoutManager = layoutManager;
    }

    public final void bindData(MallChannelRow channelRow) {
        Intrinsics.checkParameterIsNotNull(channelRow, "channelRow");
        // If the adapter field is empty, or has been replaced by an empty holder, the row's list
        // is dropped without error.
        MallTopicAdapter alias = adapter.get();
        if (alias != null) {
            alias.setDatas(channelRow.getMNavList());
        }
    }
}
