/*
 * Binding for item_vip_layout, which wraps an included ItemVipListBinding and carries one bindable
 * VipItemViewModel variable. The constructor stores the included binding and registers it as
 * contained, so rebinds of this binding cascade to it. A concrete subclass supplies
 * setVipItemViewModel; the getter returns whatever that setter stored. The static bind and inflate
 * methods follow the usual pattern: they fall back to the default component and use
 * R.layout.item_vip_layout.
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
import com.app.mine.vip.viewmodel.VipItemViewModel;

public abstract class ItemVipLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ItemVipListBinding itemVip;

  /**
   * Backing field for the variable; it is null until a model is set.
   */
  @Bindable
  public VipItemViewModel mVipItemViewModel;

  public ItemVipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemVipListBinding itemVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemVip = itemVip;
    // Registering the included binding lets this binding execute and invalidate it as part of its
    // own lifecycle.
    setContainedBinding(itemVip);
  }

  /**
   * Implementations store the model and mark the binding dirty so that the next pass uses it; null
   * is allowed.
   */
  public abstract void setVipItemViewModel(@Nullable VipItemViewModel vipItemViewModel);

  @Nullable
  public VipItemViewModel getVipItemViewModel() {
    return mVipItemViewModel;
  }

  public static ItemVipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_vip_layout; the cast assumes the binding the library
    // resolves is of this type.
    return (ItemVipLayoutBinding)bind(component, view, R.layout.item_vip_layout);
  }

  @NonNull
  public static ItemVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemVipLayoutBinding)inflateInternal(inflater, R.layout.item_vip_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemVipLayoutBinding)inflateInternal(inflater, R.layout.item_vip_layout, null, false, component);
  }
}
