/*
 * Abstract data-binding base for the item_my_banner_layout layout, exposing its image view as iv.
 * The static factories without a component argument pass DataBindingUtil's default component to
 * the deprecated overloads, which hand the layout id to ViewDataBinding's inflate and bind
 * helpers. Those helpers choose the concrete subclass and build it.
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
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemMyBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView iv;

  /**
   * _localFieldCount is passed through to ViewDataBinding as the number of observable fields the
   * subclass watches.
   */
  public ItemMyBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }

  @NonNull
  public static ItemMyBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMyBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the concrete binding registered for R.layout.item_my_banner_layout,
    // typed through the explicit type argument.
    return ViewDataBinding.<ItemMyBannerLayoutBinding>inflateInternal(inflater, R.layout.item_my_banner_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMyBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyBannerLayoutBinding>inflateInternal(inflater, R.layout.item_my_banner_layout, null, false, component);
  }

  @Deprecated
  public static ItemMyBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the layout id; the cast narrows it and
    // fails if the view belongs to a different layout.
    return (ItemMyBannerLayoutBinding)bind(component, view, R.layout.item_my_banner_layout);
  }
}
