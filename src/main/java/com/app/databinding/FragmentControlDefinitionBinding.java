/*
 * Declares the view references and viewModel slot for the fragment_control_definition layout,
 * along with the static ways to obtain a binding for it. The public inflate and bind overloads
 * pass DataBindingUtil's default component to the deprecated overloads, which call the library
 * with this layout id. A subclass fills detailBack and rv through the constructor and implements
 * setViewModel.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentControlDefinitionBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView detailBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    /**
     * Stays null until setViewModel is called, and getViewModel returns it as is.
     */
    @Bindable
    public com.app.controller.viewmodel.ControlDefinitionViewModel mViewModel;
    public FragmentControlDefinitionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView detailBack
        , androidx.recyclerview.widget.RecyclerView rv
        ) {
        // _localFieldCount is the number of observables the subclass watches;
        // FragmentControlDefinitionBindingImpl passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.detailBack = detailBack;
        this.rv = rv;
    }
    public abstract void setViewModel(@Nullable com.app.controller.viewmodel.ControlDefinitionViewModel viewModel);
    @Nullable
    public com.app.controller.viewmodel.ControlDefinitionViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentControlDefinitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentControlDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from fragment_control_definition instead of inflating a new
     * one.
     */
    public static FragmentControlDefinitionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentControlDefinitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentControlDefinitionBinding>inflateInternal(inflater, com.app.R.layout.fragment_control_definition, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentControlDefinitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentControlDefinitionBinding>inflateInternal(inflater, com.app.R.layout.fragment_control_definition, null, false, bindingComponent);
    }
    @Deprecated
    public static FragmentControlDefinitionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the library returning a binding made for this layout id.
        return (FragmentControlDefinitionBinding)bind(bindingComponent, view, com.app.R.layout.fragment_control_definition);
    }
}
