/*
 * Abstract data binding for item_short_vedio_ad_layout that holds ten views in final fields: a
 * NativeAdContainer, a MediaView, two image views, a play icon, a LinearLayout and four text
 * views. Every inflate and bind overload passes this layout id to ViewDataBinding. ViewDataBinding
 * builds the concrete binding, which passes the views to the protected constructor. The overloads
 * without a component fall back to DataBindingUtil's default component. Unlike the other item
 * bindings, there is an inflate overload that takes a component but no parent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * Data-binding base for item_short_vedio_ad_layout (an ad row of the short-video list). The
 * concrete subclass supplies the views from its mapped binding array, and this class only stores
 * them.
 */
public abstract class ItemShortVedioAdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final NativeAdContainer gdtContainer;

  @NonNull
  public final MediaView gdtMediaView;

  @NonNull
  public final SimpleDraweeView ivAuthorAvatar;

  @NonNull
  public final SimpleDraweeView ivImg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llPlayLong;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the order in which the concrete binding passes its mapped views.
   * Swapping two views of the same type, such as the four TextViews, would compile but put each
   * view in the wrong field.
   */
  protected ItemShortVedioAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdContainer gdtContainer, MediaView gdtMediaView, SimpleDraweeView ivAuthorAvatar,
      SimpleDraweeView ivImg, ImageView ivPlay, LinearLayout llPlayLong, TextView tvComment,
      TextView tvLike, TextView tvName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gdtContainer = gdtContainer;
    this.gdtMediaView = gdtMediaView;
    this.ivAuthorAvatar = ivAuthorAvatar;
    this.ivImg = ivImg;
    this.ivPlay = ivPlay;
    this.llPlayLong = llPlayLong;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemShortVedioAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component-only overload rather than the parent overload, but both end in the
    // same internal inflate with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShortVedioAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShortVedioAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding of the inflated layout whether or not attachToRoot adds it to root.
    return ViewDataBinding.<ItemShortVedioAdLayoutBinding>inflateInternal(inflater, R.layout.item_short_vedio_ad_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemShortVedioAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attach to false, so the view is left for the caller to place.
    return ViewDataBinding.<ItemShortVedioAdLayoutBinding>inflateInternal(inflater, R.layout.item_short_vedio_ad_layout, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of creating one.
   */
  public static ItemShortVedioAdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShortVedioAdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns ViewDataBinding, so the result is cast to this class.
    return (ItemShortVedioAdLayoutBinding)bind(component, view, R.layout.item_short_vedio_ad_layout);
  }
}
