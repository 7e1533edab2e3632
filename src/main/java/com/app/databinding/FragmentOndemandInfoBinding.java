/*
 * Holds the single RecyclerView of the fragment_ondemand_info layout. Static factories inflate
 * that layout or bind an existing view. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_ondemand_info.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;

public abstract class FragmentOndemandInfoBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView container;

    /**
     * The subclass passes in the RecyclerView it located; no observable state is kept here.
     */
    public FragmentOndemandInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static FragmentOndemandInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOndemandInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOndemandInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
   public static FragmentOndemandInfoBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // inflateInternal inflates R.layout.fragment_ondemand_info and returns its binding.
      return ViewDataBinding.<FragmentOndemandInfoBinding>inflateInternal(inflater, R.layout.fragment_ondemand_info, root, attachToRoot, component);
   }

    @Deprecated
    @NonNull
   public static FragmentOndemandInfoBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
      return ViewDataBinding.<FragmentOndemandInfoBinding>inflateInternal(inflater, R.layout.fragment_ondemand_info, null, false, component);
   }

    @Deprecated
    public static FragmentOndemandInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view came from fragment_ondemand_info.
        return (FragmentOndemandInfoBinding)bind(component, view, R.layout.fragment_ondemand_info);
    }
}
