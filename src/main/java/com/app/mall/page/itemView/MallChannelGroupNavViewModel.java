/*
 * Sets up a grid of navigation entries. The constructor builds a GridLayoutManager with the given
 * span count and a MallNavAdapter, and exposes each through an observable field. bindData passes a
 * row's nav list to that adapter. A second constructor takes a bit mask and picks the column count
 * before delegating to the first. The class is not final, so subclasses can extend it, for example
 * by overriding bindData.
 */
package com.app.mall.page.itemView;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.app.mall.data.MallChannelRow;
import kotlin.Metadata;

@Metadata
public class MallChannelGroupNavViewModel {
    public final Context mContext;
    /**
     * Read only during construction. Changing it later with setSpanCount does not reach the
     * GridLayoutManager that has already been built.
     */
    public int spanCount;

    public final int getSpanCount() {
        return this.spanCount;
    }

    public final void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public MallChannelGroupNavViewModel(Context context, int spanCount) {
        Intrinsics.checkParameterIsNotNull(context, "mContext");

        this.mContext = context;
        this.spanCount = spanCount;
        this.adapter = new ObservableField<>();
        this.layoutManager = new ObservableField<>();

        // GridLayoutManager throws IllegalArgumentException for a span count below 1, so the span
        // count must be at least 1. The manager fits the LinearLayoutManager-typed field because
        // GridLayoutManager extends LinearLayoutManager.
        GridLayoutManager manager = new GridLayoutManager(this.mContext, this.spanCount);
        this.layoutManager.set(manager);

        MallNavAdapter adapter = new MallNavAdapter(this.mContext);
        this.adapter.set(adapter);
    }

    // Falls back to a span count of 5 when bit 2 of the defaults mask is set
    public MallChannelGroupNavViewModel(Context context, int spanCount, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? 5 : spanCount);
    }

    public ObservableField<MallNavAdapter> adapter;
    public ObservableField<LinearLayoutManager> layoutManager;

    public final ObservableField<MallNavAdapter> getAdapter() {
        return adapter;
    }

    public final ObservableField<LinearLayoutManager> getLayoutManager() {
        return layoutManager;
    }

    public final void setAdapter(ObservableField<MallNavAdapter> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");
        adapter = observableField;
    }

    public final void setLayoutManager(ObservableField<LinearLayoutManager> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");
        layoutManager = observableField;
    }

    public void bindData(MallChannelRow channelRow) {
        Intrinsics.checkParameterIsNotNull(channelRow, "channelRow");

        // If the adapter field holds no value, the nav list is dropped without any error.
        MallNavAdapter adapter = this.adapter.get();

        if (adapter != null) {
            adapter.setData(channelRow.getMNavList());
        }
    }
}
