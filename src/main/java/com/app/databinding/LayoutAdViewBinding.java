/*
 * Declares the data-binding base for the layout_ad_view ad layout: 14 view fields, among them the
 * image, timer, skip views, video container and the NativeAdContainer and MediaView pair. The
 * abstract class holds the views and passes the binding component and local field count to
 * ViewDataBinding. Its static inflate and bind methods return a concrete binding that
 * ViewDataBinding resolves from R.layout.layout_ad_view, using DataBindingUtil's default component
 * unless one is given.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public abstract class LayoutAdViewBinding extends ViewDataBinding {

  @NonNull
  public final SimpleDraweeView adImage;

  @NonNull
  public final TextView adTimer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flSkip;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final NativeAdContainer gdtContainer;

  @NonNull
  public final MediaView gdtMediaView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutLogoView;

  @NonNull
  public final RelativeLayout preAdViewContent;

  @NonNull
  public final TextView tvDescribtion;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSkip2;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the concrete binding
   * registers. The views arrive already located and are stored in the order of the parameters.
   */
  public LayoutAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView adImage, TextView adTimer, FrameLayout container, FrameLayout flSkip,
      FrameLayout flVideoContainer, NativeAdContainer gdtContainer, MediaView gdtMediaView,
      ImageView ivLogo, LinearLayout layoutLogoView, RelativeLayout preAdViewContent,
      TextView tvDescribtion, TextView tvLogo, TextView tvSkip, TextView tvSkip2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.adTimer = adTimer;
    this.container = container;
    this.flSkip = flSkip;
    this.flVideoContainer = flVideoContainer;
    this.gdtContainer = gdtContainer;
    this.gdtMediaView = gdtMediaView;
    this.ivLogo = ivLogo;
    this.layoutLogoView = layoutLogoView;
    this.preAdViewContent = preAdViewContent;
    this.tvDescribtion = tvDescribtion;
    this.tvLogo = tvLogo;
    this.tvSkip = tvSkip;
    this.tvSkip2 = tvSkip2;
  }

  @NonNull
  public static LayoutAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, then inflates without a parent through the
    // deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag unchanged to the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_ad_view and returns the binding for it, attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<LayoutAdViewBinding>inflateInternal(inflater, R.layout.layout_ad_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutAdViewBinding>inflateInternal(inflater, R.layout.layout_ad_view, null, false, component);
  }

  public static LayoutAdViewBinding bind(@NonNull View view) {
    // Uses the default binding component, the same one the inflate overloads pass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAdViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view tree already inflated from layout_ad_view and casts the result to
    // this type.
    return (LayoutAdViewBinding)bind(component, view, R.layout.layout_ad_view);
  }
}
