package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

/**
 * The type Layout recommend three binding.
 */
public abstract class LayoutRecommendThreeBinding extends ViewDataBinding {
    /**
     * The Thi img left.
     */
    @NonNull
    public final ItemRecommendThreeBinding thiImgLeft;

    /**
     * The Thi img middle.
     */
    @NonNull
    public final ItemRecommendThreeBinding thiImgMiddle;

    /**
     * The Thi img right.
     */
    @NonNull
    public final ItemRecommendThreeBinding thiImgRight;

    /**
     * Instantiates a new Layout recommend three binding.
     *
     * @param _bindingComponent the  binding component
     * @param _root             the  root
     * @param _localFieldCount  the  local field count
     * @param thiImgLeft        the thi img left
     * @param thiImgMiddle      the thi img middle
     * @param thiImgRight       the thi img right
     */
    public LayoutRecommendThreeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemRecommendThreeBinding thiImgLeft
        , ItemRecommendThreeBinding thiImgMiddle
        , ItemRecommendThreeBinding thiImgRight
        ) {
        // The three included item bindings are created by the subclass from the same layout and
        // passed in here.
        super(_bindingComponent, _root, _localFieldCount);
        this.thiImgLeft = thiImgLeft;
        // Registers each included binding with this one, so its pending changes run when this
        // binding executes. The field is assigned first because the call reads it.
        setContainedBinding(this.thiImgLeft);
        this.thiImgMiddle = thiImgMiddle;
        setContainedBinding(this.thiImgMiddle);
        this.thiImgRight = thiImgRight;
        setContainedBinding(this.thiImgRight);
    }

    /**
     * Inflate layout recommend three binding.
     *
     * @param inflater the  inflater
     * @return the layout recommend three binding
     */
    @NonNull
    public static LayoutRecommendThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without an explicit component, the app-wide default from DataBindingUtil is used.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflate layout recommend three binding.
     *
     * @param inflater     the  inflater
     * @param root         the  root
     * @param attachToRoot the  attach to root
     * @return the layout recommend three binding
     */
    @NonNull
    public static LayoutRecommendThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the deprecated overload below, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflate layout recommend three binding.
     *
     * @param inflater the  inflater
     * @param _bindingComponent the  binding component
     * @return the layout recommend three binding
     */
    @Deprecated
    @NonNull
    public static LayoutRecommendThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // No parent and no attaching. The cast fails if the layout does not produce this binding
        // type.
        return (LayoutRecommendThreeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_recommend_three, null, false, _bindingComponent);
    }
    /**
     * Inflate layout recommend three binding.
     *
     * @param inflater the  inflater
     * @param root         the  root
     * @param attachToRoot the  attach to root
     * @param _bindingComponent the  binding component
     * @return the layout recommend three binding
     */
    @Deprecated
    @NonNull
    public static LayoutRecommendThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // attachToRoot needs a non-null root. The cast assumes the layout maps to this binding
        // class.
        return (LayoutRecommendThreeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_recommend_three, root, attachToRoot, _bindingComponent);
    }
    /**
     * Bind layout recommend three binding.
     *
     * @param view the  view
     * @return the layout recommend three binding
     */
    public static LayoutRecommendThreeBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Bind layout recommend three binding.
     *
     * @param view the  view
     * @param _bindingComponent the  binding component
     * @return the layout recommend three binding
     */
    @Deprecated
    public static LayoutRecommendThreeBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The layout id must be the one this view was inflated from, or the returned binding is of
        // another type and the cast throws.
        return (LayoutRecommendThreeBinding)bind(_bindingComponent, view, R.layout.layout_recommend_three);
    }
}
