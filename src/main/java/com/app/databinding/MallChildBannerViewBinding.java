/*
 * Wraps the layout mall_child_banner_view in a typed binding whose only view handle is the
 * ConvenientBanner carousel. The inflate overloads build a new view tree from that layout, and
 * bind wraps a view tree that already exists. Each overload without a component argument forwards
 * to its counterpart, supplying DataBindingUtil's default component. Every path ends in
 * ViewDataBinding's inflateInternal or bind with this one layout id.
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
import com.bigkoo.convenientbanner.ConvenientBanner;

public abstract class MallChildBannerViewBinding extends ViewDataBinding {
  @NonNull
  public final ConvenientBanner convenientBanner;

  /**
   * The concrete subclass passes the banner view it found in the mapped tree, and _localFieldCount
   * tells the base class how many observed-field slots to keep.
   */
  public MallChildBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConvenientBanner convenientBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.convenientBanner = convenientBanner;
  }

  @NonNull
  public static MallChildBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallChildBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The four-argument overload fixes the layout id, so every inflate path resolves to the same
    // resource; parent supplies layout params, and attachToParent decides whether the root is
    // added to it.
    return ViewDataBinding.<MallChildBannerViewBinding>inflateInternal(inflater, R.layout.mall_child_banner_view, parent, attachToParent, component);
  }

  @NonNull
  public static MallChildBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallChildBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root has no container layout params and the
    // caller must add it to a view group.
    return ViewDataBinding.<MallChildBannerViewBinding>inflateInternal(inflater, R.layout.mall_child_banner_view, null, false, component);
  }

  public static MallChildBannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallChildBannerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from mall_child_banner_view, the layout id
    // handed to the base bind.
    return (MallChildBannerViewBinding)bind(component, view, R.layout.mall_child_banner_view);
  }
}
