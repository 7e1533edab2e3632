/*
 * Exposes sixteen views of the channel_child_item layout and creates bindings for it by inflating
 * or by attaching to an inflated view. The views include a NativeAdContainer with its MediaView
 * and logo, several SimpleDraweeView images, a FrameLayout container and text views for name,
 * intro and score. Calls without a component forward with DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads. Those overloads use ViewDataBinding's inflateInternal or bind helper.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public abstract class ChannelChildItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView adCornerMark;

  @NonNull
  public final SimpleDraweeView adIv;

  @NonNull
  public final RelativeLayout cardView;

  /**
   * This is the layout's root view. The subclass fills it from slot 0 of the mapped array, not
   * from an id.
   */
  @NonNull
  public final ConstraintLayout childItem;

  @NonNull
  public final TextView floatName;

  @NonNull
  public final ImageView gdtAdLogo;

  @NonNull
  public final NativeAdContainer gdtContainer;

  @NonNull
  public final MediaView gdtMediaView;

  @NonNull
  public final SimpleDraweeView image;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View infoBg;

  @NonNull
  public final TextView textIntro;

  @NonNull
  public final TextView textName;

  @NonNull
  public final SimpleDraweeView ttIv;

  @NonNull
  public final FrameLayout ttVideoContainer;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvxRecomm;

  /**
   * The sixteen views arrive in field-name order, not in mapped-slot order. The subclass does the
   * reordering, so adding a view means changing this list, the assignments and the subclass call
   * together.
   */
  public ChannelChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adCornerMark, SimpleDraweeView adIv, RelativeLayout cardView,
      ConstraintLayout childItem, TextView floatName, ImageView gdtAdLogo,
      NativeAdContainer gdtContainer, MediaView gdtMediaView, SimpleDraweeView image, View infoBg,
      TextView textIntro, TextView textName, SimpleDraweeView ttIv, FrameLayout ttVideoContainer,
      TextView tvScore, TextView tvxRecomm) {
    // _localFieldCount is the number of observed local fields ViewDataBinding tracks, and the
    // shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adCornerMark = adCornerMark;
    this.adIv = adIv;
    this.cardView = cardView;
    this.childItem = childItem;
    this.floatName = floatName;
    this.gdtAdLogo = gdtAdLogo;
    this.gdtContainer = gdtContainer;
    this.gdtMediaView = gdtMediaView;
    this.image = image;
    this.infoBg = infoBg;
    this.textIntro = textIntro;
    this.textName = textName;
    this.ttIv = ttIv;
    this.ttVideoContainer = ttVideoContainer;
    this.tvScore = tvScore;
    this.tvxRecomm = tvxRecomm;
  }

  @NonNull
  public static ChannelChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChannelChildItemBinding>inflateInternal(inflater, R.layout.channel_child_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChannelChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached for the caller to add, for
    // example as a list item view.
    return ViewDataBinding.<ChannelChildItemBinding>inflateInternal(inflater, R.layout.channel_child_item, null, false, component);
  }

  public static ChannelChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelChildItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared helper's ViewDataBinding result to this layout's type.
    return (ChannelChildItemBinding)bind(component, view, R.layout.channel_child_item);
  }
}
