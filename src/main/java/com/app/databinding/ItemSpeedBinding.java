/*
 * Abstract data-binding holder for the item_speed layout, exposing its divider and speed text view
 * as final fields that the concrete subclass fills through the constructor. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.item_speed, and every bind overload goes
 * through ViewDataBinding.bind with the same id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public abstract class ItemSpeedBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvSpeed;

  /**
   * The two views arrive already resolved by the subclass, which reads them from its bindings
   * array; _localFieldCount goes unchanged to ViewDataBinding.
   */
  public ItemSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView tvSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tvSpeed = tvSpeed;
  }

  @NonNull
  public static ItemSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpeedBinding>inflateInternal(inflater, R.layout.item_speed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached and the caller must add
    // it to a parent itself.
    return ViewDataBinding.<ItemSpeedBinding>inflateInternal(inflater, R.layout.item_speed, null, false, component);
  }

  public static ItemSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSpeedBinding)bind(component, view, R.layout.item_speed);
  }
}
