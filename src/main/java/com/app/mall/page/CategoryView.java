/*
 * Wraps a data-bound child category layout that is inflated once when the object is built and
 * paired with a fresh category view model. Callers add getRoot to their own container and forward
 * the chosen category id through setSelectCategor, which reaches the layout only by way of that
 * view model.
 */
package com.app.mall.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.databinding.MallChildCategoryViewBinding;
import com.app.mall.page.vm.MallChildCategoryViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CategoryView {

    /**
     * Set by init during construction. The accessors below throw an uninitialized-property
     * exception whenever it is null.
     */
    public MallChildCategoryViewBinding mBinding;

    @NotNull
    public final Context context;

    @NotNull
    public final MallChildCategoryViewBinding getMBinding() {
        MallChildCategoryViewBinding mallChildCategoryViewBinding = this.mBinding;
        if (mallChildCategoryViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        return mallChildCategoryViewBinding;
    }

    public final void setMBinding(@NotNull MallChildCategoryViewBinding mallChildCategoryViewBinding) {
        Intrinsics.checkParameterIsNotNull(mallChildCategoryViewBinding, "<set-?>");
        this.mBinding = mallChildCategoryViewBinding;
    }

    @NotNull
    public final View getRoot() {
        MallChildCategoryViewBinding mallChildCategoryViewBinding = this.mBinding;
        if (mallChildCategoryViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        return mallChildCategoryViewBinding.getRoot();
    }

    public CategoryView(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        init();
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    public final void init() {
        // With a null parent, the root view gets no layout params from its XML, so whichever
        // container adds getRoot supplies them.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.mall_child_category_view, null, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(…tegory_view, null, false)");
        this.mBinding = (MallChildCategoryViewBinding) inflate;
        MallChildCategoryViewBinding mallChildCategoryViewBinding = this.mBinding;
        if (mallChildCategoryViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // Calling init again replaces both the binding and the view model, so a root view fetched
        // earlier is no longer the one this object updates.
        mallChildCategoryViewBinding.setViewModel(new MallChildCategoryViewModel(this.context));
    }

    public final void setSelectCategor(long category_id) {
        MallChildCategoryViewBinding mallChildCategoryViewBinding = this.mBinding;
        if (mallChildCategoryViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        MallChildCategoryViewModel childCategoryViewModel = mallChildCategoryViewBinding.getViewModel();
        // Skipped when the binding holds no view model, which only happens if it was cleared after
        // init.
        if (childCategoryViewModel != null) {
            childCategoryViewModel.setSelectedCategory(category_id);
        }
    }
}
