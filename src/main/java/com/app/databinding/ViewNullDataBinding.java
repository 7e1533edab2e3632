/*
 * Typed handle for the view_null_data data-binding layout, exposing an ImageView and the
 * RelativeLayout root. Each inflate or bind overload passes this layout id to
 * ViewDataBinding.inflateInternal or bind, and those library calls build the concrete binding. The
 * result is cast to this abstract type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so the shorter forms behave the same as the deprecated
 * ones.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public abstract class ViewNullDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNodata;

  /**
   * This field holds the layout's root view, not a child, because the implementing class fills it
   * from bindings slot 0.
   */
  @NonNull
  public final RelativeLayout layoutNoData;

  /**
   * _localFieldCount sizes ViewDataBinding's observed-field tracking; the implementation passes 0.
   */
  public ViewNullDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNodata, RelativeLayout layoutNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNodata = imgNodata;
    this.layoutNoData = layoutNoData;
  }

  @NonNull
  public static ViewNullDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNullDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent goes straight to the inflater, so attaching happens inside inflateInternal
    // rather than through an explicit addView.
    return (ViewNullDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_null_data, parent, attachToParent, component);
  }

  @NonNull
  public static ViewNullDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNullDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewNullDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_null_data, null, false, component);
  }

  public static ViewNullDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNullDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from view_null_data; the cast relies on the library
    // returning this layout's binding class.
    return (ViewNullDataBinding)bind(component, view, R.layout.view_null_data);
  }
}
