/*
 * Builds a standalone hot-product view that a caller can place in any container. The constructor
 * inflates child_hot_product_view with no parent and attaches a new ChildHotProductViewModel to
 * it. setData then passes a MallChannelRow through that view model into its adapter, and getRoot
 * returns the inflated view to add. Because init runs from the constructor, mBinding is set before
 * any other method can be called.
 */
package com.app.mall.page.itemView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.databinding.ChildHotProductViewBinding;
import kotlin.jvm.internal.Intrinsics;
import com.app.mall.data.MallChannelRow;
import kotlin.Metadata;

@Metadata
public final class HotProductView {
    public final Context context;

    public HotProductView(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        this.context = context;
        init();
    }

    public final Context getContext() {
        return this.context;
    }

    public ChildHotProductViewBinding mBinding;

    public final void init() {
        // With a null parent and attachToRoot false, the returned view is not attached anywhere;
        // the caller decides where getRoot() goes.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this.context), R.layout.child_hot_product_view,
                null, false
        );
        Intrinsics.checkExpressionValueIsNotNull(viewDataBinding, "DataBindingUtil.inflate(\u2026roduct_view, null, false)");
        mBinding = (ChildHotProductViewBinding) viewDataBinding;

        // The view model receives this same context, and passes it on to the adapter and from
        // there to each row view model.
        mBinding.setViewModel(new ChildHotProductViewModel(this.context));
    }

    public final ChildHotProductViewBinding getMBinding() {
        ChildHotProductViewBinding groupHotProductViewBinding = mBinding;

        if (groupHotProductViewBinding != null) {
            return groupHotProductViewBinding;
        }

        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * A replacement binding does not inherit the current view model. If it has none, setData does
     * nothing.
     */
    public final void setMBinding(ChildHotProductViewBinding groupHotProductViewBinding) {
        Intrinsics.checkParameterIsNotNull(groupHotProductViewBinding, "<set-?>");

        mBinding = groupHotProductViewBinding;
    }

    public final View getRoot() {
        ChildHotProductViewBinding viewDataBinding = mBinding;

        if (viewDataBinding != null) {
            return viewDataBinding.getRoot();
        }

        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    public final void setData(MallChannelRow channelRow) {
        Intrinsics.checkParameterIsNotNull(channelRow, "data");

        ChildHotProductViewBinding binding = mBinding;

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        // The view model comes from the binding rather than from a field here, so whatever view
        // model the current binding holds is the one that receives the row.
        ChildHotProductViewModel viewModel = binding.getViewModel();

        if (viewModel != null) {
            viewModel.bindData(channelRow);
        }
    }
}
