/*
 * Declares the binding for the coupon row layout, which exposes only its switch button. It is
 * abstract and has no bindable variables. Every inflate and bind overload delegates to the
 * data-binding library for the child_coupon_view layout, and the overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.kyleduo.switchbutton.SwitchButton;

@SuppressWarnings("deprecation")
public abstract class ChildCouponViewBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton couponSwitch;

  public ChildCouponViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton couponSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponSwitch = couponSwitch;
  }

  @NonNull
  public static ChildCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component-less form fills in the default component and keeps the caller's parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChildCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row root is inflated detached and without layout params taken
    // from a parent.
    return ViewDataBinding.<ChildCouponViewBinding>inflateInternal(inflater, R.layout.child_coupon_view, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ChildCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChildCouponViewBinding>inflateInternal(inflater, R.layout.child_coupon_view, root, attachToRoot, component);
  }

  public static ChildCouponViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChildCouponViewBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(view) reaches here with the default component; the cast depends on the library
    // returning a binding made for this layout.
    return (ChildCouponViewBinding)bind(component, view, R.layout.child_coupon_view);
  }
}
