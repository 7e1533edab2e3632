/*
 * Declares typed fields for the six views of the item_integral_task layout as a data-binding class
 * and routes its static inflate and bind overloads to the ViewDataBinding helpers, always with
 * this layout's id. Every overload without a component argument fetches DataBindingUtil's default
 * component and delegates to the matching deprecated overload that takes one. The object those
 * helpers return is built by the data-binding library from the layout id and then cast to this
 * type. A subclass must supply the already-found views through the constructor.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

@SuppressWarnings("unused")
public abstract class ItemIntegralTaskBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconGoldCoin;

    @NonNull
    public final SimpleDraweeView ivTask;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvScoreValue;

    @NonNull
    public final TextView tvTaskName;

    /**
     * Receives child views that a subclass has already located. _localFieldCount goes to the base
     * class, which uses it to size its tracking of observed fields; the subclass shown passes 0.
     */
    public ItemIntegralTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconGoldCoin, SimpleDraweeView ivTask, TextView tvAction, TextView tvProgress, TextView tvScoreValue, TextView tvTaskName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconGoldCoin = iconGoldCoin;
        this.ivTask = ivTask;
        this.tvAction = tvAction;
        this.tvProgress = tvProgress;
        this.tvScoreValue = tvScoreValue;
        this.tvTaskName = tvTaskName;
    }

    public static ItemIntegralTaskBinding bind(@NonNull View view) {
        // A view that already carries a binding from an earlier bind or inflate gets that existing
        // binding back instead of a second one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIntegralTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemIntegralTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // If the view's layout does not map to this type, the cast throws a ClassCastException.
        return (ItemIntegralTaskBinding) bind(component, view, R.layout.item_integral_task);
    }

    @Deprecated
    @NonNull
    public static ItemIntegralTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Unlike the plain ViewBinding classes, attaching is left to the inflater here. With
        // attachToRoot true, the binding still wraps the inflated layout root and not the parent.
        return (ItemIntegralTaskBinding) inflateInternal(inflater, R.layout.item_integral_task, root, attachToRoot, component);
    }

    @NonNull
    public static ItemIntegralTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemIntegralTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_* attributes are not resolved against a parent.
        return (ItemIntegralTaskBinding) inflateInternal(inflater, R.layout.item_integral_task, null, false, component);
    }

}
