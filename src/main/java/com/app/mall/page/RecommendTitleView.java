/*
 * Inflates a static recommend-title layout from the application context and exposes it through
 * getRoot. It sets no view model and takes no data, so its content comes entirely from the layout.
 */
package com.app.mall.page;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.TvApplication;
import com.app.databinding.MallChildRecommendTitleViewBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RecommendTitleView {

    /**
     * Set by initView in the constructor. The getters throw an uninitialized-property exception if
     * it is null.
     */
    public MallChildRecommendTitleViewBinding mBinding;

    @NotNull
    public final MallChildRecommendTitleViewBinding getMBinding() {
        MallChildRecommendTitleViewBinding mallChildRecommendTitleViewBinding = this.mBinding;
        if (mallChildRecommendTitleViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        return mallChildRecommendTitleViewBinding;
    }

    public final void setMBinding(@NotNull MallChildRecommendTitleViewBinding mallChildRecommendTitleViewBinding) {
        Intrinsics.checkParameterIsNotNull(mallChildRecommendTitleViewBinding, "<set-?>");
        this.mBinding = mallChildRecommendTitleViewBinding;
    }

    @NotNull
    public final View getRoot() {
        MallChildRecommendTitleViewBinding mallChildRecommendTitleViewBinding = this.mBinding;
        if (mallChildRecommendTitleViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        return mallChildRecommendTitleViewBinding.getRoot();
    }

    public RecommendTitleView() {
        initView();
    }

    public final void initView() {
        // Inflated without a parent, so the root's XML layout params are ignored, and the
        // container that adds getRoot supplies its own.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(TvApplication.Companion.getApplication()), R.layout.mall_child_recommend_title_view, null, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(…_title_view, null, false)");
        // Calling initView again replaces the binding, leaving any root view fetched earlier
        // detached from this object.
        this.mBinding = (MallChildRecommendTitleViewBinding) inflate;
    }
}
