/*
 * Declares the device-row binding, which carries the current ItemMyDeviceViewModel and a direct
 * reference to the name text view. The abstract setViewModel is where ItemMyDeviceBindingImpl
 * stores the model and schedules a rebind. All inflate and bind overloads end in ViewDataBinding
 * with R.layout.item_my_device, using the default component unless one is given.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.mine.mydevice.viewmodel.ItemMyDeviceViewModel;

/**
 * 我的设备 Item
 */
public abstract class ItemMyDeviceBinding extends ViewDataBinding {
  /**
   * Read by the concrete binding at bind time and at click time. It is null until setViewModel is
   * called, and getViewModel returns it as is.
   */
  @Bindable
  public ItemMyDeviceViewModel mViewModel;

  @NonNull
  public final TextView tvName;

  public ItemMyDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * Implementations store the model, mark every model-derived view dirty and request a rebind, so
   * texts, visibilities and clicks follow the new model.
   */
  public abstract void setViewModel(@Nullable ItemMyDeviceViewModel viewModel);

  @Nullable
  public ItemMyDeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_my_device and returns its binding. With attachToRoot true the
    // row is also added to root.
    return ViewDataBinding.<ItemMyDeviceBinding>inflateInternal(inflater, R.layout.item_my_device, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyDeviceBinding>inflateInternal(inflater, R.layout.item_my_device, null, false, component);
  }

  public static ItemMyDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for a view already inflated from item_my_device, cast to the
    // abstract type.
    return (ItemMyDeviceBinding)bind(component, view, R.layout.item_my_device);
  }
}
