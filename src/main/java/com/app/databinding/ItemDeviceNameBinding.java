/*
 * Binds the item_device_name layout and exposes one variable, an ItemDeviceNameViewModel, held in
 * mViewModel. The subclass ItemDeviceNameBindingImpl implements setViewModel: it stores the model,
 * marks it dirty and schedules a rebind. The inflate overloads without a component use
 * DataBindingUtil's default one, and every overload ends in inflateInternal with
 * R.layout.item_device_name. The bind overloads wrap a view that is already inflated.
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
import com.app.mine.mydevice.viewmodel.ItemDeviceNameViewModel;

@SuppressWarnings("unchecked")
public abstract class ItemDeviceNameBinding extends ViewDataBinding {
  /**
   * The Impl setter assigns this field and then sends a change for variable id 11 to observers of
   * the binding.
   */
  @Bindable
  public ItemDeviceNameViewModel mViewModel;

  /**
   * ItemDeviceNameBindingImpl passes 1 here, the single observable name field it tracks.
   */
  public ItemDeviceNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ItemDeviceNameViewModel viewModel);

  @Nullable
  public ItemDeviceNameViewModel getViewModel() {
    // Null until a view model has been set, or after null is set explicitly.
    return mViewModel;
  }

  @NonNull
  public static ItemDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root, when given, supplies layout params; the view is added to it only if attachToRoot
    // is true.
    return ViewDataBinding.<ItemDeviceNameBinding>inflateInternal(inflater, R.layout.item_device_name, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view has no parent and is never attached.
    return ViewDataBinding.<ItemDeviceNameBinding>inflateInternal(inflater, R.layout.item_device_name, null, false, component);
  }

  public static ItemDeviceNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class, so the cast only holds for a view
    // inflated from item_device_name.
    return (ItemDeviceNameBinding)bind(component, view, R.layout.item_device_name);
  }
}
