/*
 * Binds the item_device layout and exposes one variable, a DeviceItemViewModel, held in
 * mViewModel. setViewModel is abstract: ItemDeviceBindingImpl stores the model, marks it dirty and
 * asks for a rebind. The inflate and bind overloads work as in the other item bindings, with
 * R.layout.item_device.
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

import com.app.R;
import com.app.controller.viewmodel.DeviceItemViewModel;

@SuppressWarnings("unchecked")
public abstract class ItemDeviceBinding extends ViewDataBinding {
  /**
   * The Impl setter writes this field and then sends a change for variable id 11, so observers of
   * this binding learn of the new model.
   */
  @Bindable
  public DeviceItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks;
   * ItemDeviceBindingImpl passes 1 for the device name field.
   */
  public ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DeviceItemViewModel viewModel);

  @Nullable
  public DeviceItemViewModel getViewModel() {
    // Returns null until setViewModel has been called, and null again if null was set.
    return mViewModel;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; in that case the library works without a binding component.
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, null, false, component);
  }

  public static ItemDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when the view's layout is item_device.
    return (ItemDeviceBinding)bind(component, view, R.layout.item_device);
  }
}
