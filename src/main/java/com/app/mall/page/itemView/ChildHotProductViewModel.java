/*
 * Holds the list state for one hot-product row. The constructor builds a horizontal
 * LinearLayoutManager and a HotProductAdapter once and puts each in an observable field for a
 * layout to bind. bindData later passes the row's product list to that same adapter, so rebinding
 * a row only swaps data and never replaces the adapter or the manager.
 */
package com.app.mall.page.itemView;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;
import com.app.mall.data.MallChannelRow;
import kotlin.Metadata;

@Metadata
public final class ChildHotProductViewModel {
    public final Context mContext;

    public ChildHotProductViewModel(Context context) {
        // A null context throws here, before any view objects are built.
        Intrinsics.checkParameterIsNotNull(context, "mContext");

        this.mContext = context;
        this.adapter = new ObservableField<>();
        this.layoutManager = new ObservableField<>();

        LinearLayoutManager manager = new LinearLayoutManager(this.mContext);
        // Horizontal orientation makes the products scroll sideways within a single row instead of
        // stacking vertically.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.layoutManager.set(manager);

        HotProductAdapter adapter = new HotProductAdapter(this.mContext);
        this.adapter.set(adapter);
    }

    public ObservableField<HotProductAdapter> adapter;
    public ObservableField<LinearLayoutManager> layoutManager;

    public final ObservableField<HotProductAdapter> getAdapter() {
        return adapter;
    }

    public final ObservableField<LinearLayoutManager> getLayoutManager() {
        return layoutManager;
    }

    public final void setAdapter(ObservableField<HotProductAdapter> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");
        adapter = observableField;
    }

    public final void setLayoutManager(ObservableField<LinearLayoutManager> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");
        layoutManager = observableField;
    }

    public void bindData(MallChannelRow channelRow) {
        Intrinsics.checkParameterIsNotNull(channelRow, "channelRow");

        // If setAdapter has put in a field with no value, this is null and the update is skipped
        // without any error.
        HotProductAdapter adapter = this.adapter.get();

        if (adapter != null) {
            adapter.setData(channelRow.getMProductList());
        }
    }
}
