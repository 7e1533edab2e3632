/*
 * Typed binding for the view_sub_no_data2 layout; it exposes the layout's ImageView and TextView
 * as final fields and carries no bindable variables. The constructor receives those two views
 * already found, and the static inflate and bind overloads create or attach the binding through
 * ViewDataBinding for R.layout.view_sub_no_data2, the short forms supplying DataBindingUtil's
 * default component.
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

public abstract class ViewSubNoData2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  /**
   * ivEmpty and tvEmpty must be the views the subclass found for those ids; they are stored once
   * and never reassigned.
   */
  public ViewSubNoData2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ViewSubNoData2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSubNoData2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSubNoData2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewSubNoData2Binding>inflateInternal(inflater, R.layout.view_sub_no_data2, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewSubNoData2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSubNoData2Binding>inflateInternal(inflater, R.layout.view_sub_no_data2, null, false, component);
  }

  public static ViewSubNoData2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSubNoData2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds, so the cast matches only a view
    // of view_sub_no_data2.
    return (ViewSubNoData2Binding)ViewDataBinding.bind(component, view, R.layout.view_sub_no_data2);
  }
}
