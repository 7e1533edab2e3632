/*
 * Wraps a data-bound navigation group layout together with a view model built from the context and
 * a span count. The constructor stores both values and inflates right away, so the view model
 * receives the span count passed at construction. setData later forwards a channel row to that
 * view model.
 */
package com.app.mall.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.TvApplication;
import com.app.databinding.MallChannelGroupNavItemBinding;
import com.app.mall.data.MallChannelRow;
import com.app.mall.page.itemView.MallChannelGroupNavViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NavView {

    public MallChannelGroupNavItemBinding mBinding;

    @NotNull
    public final Context context;
    /**
     * Read only by init, so changing it with setSpanCount after construction leaves the existing
     * view model on its original value.
     */
    public int spanCount;

    @NotNull
    public final MallChannelGroupNavItemBinding getMBinding() {
        MallChannelGroupNavItemBinding mallChannelGroupNavItemBinding = this.mBinding;
        if (mallChannelGroupNavItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        return mallChannelGroupNavItemBinding;
    }

    public final void setMBinding(@NotNull MallChannelGroupNavItemBinding mallChannelGroupNavItemBinding) {
        Intrinsics.checkParameterIsNotNull(mallChannelGroupNavItemBinding, "<set-?>");
        this.mBinding = mallChannelGroupNavItemBinding;
    }

    @NotNull
    public final View getRoot() {
        MallChannelGroupNavItemBinding mallChannelGroupNavItemBinding = this.mBinding;
        if (mallChannelGroupNavItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        return mallChannelGroupNavItemBinding.getRoot();
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    public final int getSpanCount() {
        return this.spanCount;
    }

    public final void init() {
        // Inflates from the application context, not the stored one. The stored context is only
        // passed on to the view model.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(TvApplication.Companion.getApplication()), R.layout.mall_channel_group_nav_item, null, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(…up_nav_item, null, false)");
        this.mBinding = (MallChannelGroupNavItemBinding) inflate;
        MallChannelGroupNavItemBinding mallChannelGroupNavItemBinding = this.mBinding;
        if (mallChannelGroupNavItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // For NavView(3, ctx) the view model gets 3. A later setSpanCount(4) changes only the
        // field until init runs again, and init also replaces mBinding and the root view.
        mallChannelGroupNavItemBinding.setGroupNavViewModel(new MallChannelGroupNavViewModel(this.context, this.spanCount));
    }

    public final void setData(@NotNull MallChannelRow mallChannelRow) {
        Intrinsics.checkParameterIsNotNull(mallChannelRow, "data");
        MallChannelGroupNavItemBinding mallChannelGroupNavItemBinding = this.mBinding;
        if (mallChannelGroupNavItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        MallChannelGroupNavViewModel groupNavViewModel = mallChannelGroupNavItemBinding.getGroupNavViewModel();
        // Does nothing if the binding holds no view model.
        if (groupNavViewModel != null) {
            groupNavViewModel.bindData(mallChannelRow);
        }
    }

    public final void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    // When bit 0 of mask is set, the span count defaults to 5.
    public NavView(int spanCount, Context context, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, spanCount 2 with mask 1 gives 5, and with mask 0 it stays 2. The last
        // argument is ignored.
        this((mask & 1) != 0 ? 5 : spanCount, context);
    }

    public NavView(int spanCount, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Both fields must be set before init, which reads them to build the view model.
        this.spanCount = spanCount;
        this.context = context;
        init();
    }
}
