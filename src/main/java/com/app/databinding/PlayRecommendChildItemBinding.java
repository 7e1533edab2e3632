/*
 * Declares the data-binding base for the play_recommend_child_item layout: public final fields
 * hold its views, and the static inflate and bind methods hand the layout id to ViewDataBinding
 * helpers that create the binding. The overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 * Subclasses such as PlayRecommendChildItemBindingImpl supply the constructor arguments and the
 * binding logic.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public abstract class PlayRecommendChildItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView adCornerMark;

  @NonNull
  public final ImageView adLogo;

  @NonNull
  public final SimpleDraweeView baiduAdLogo;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final ConstraintLayout clRecommendItem;

  @NonNull
  public final SimpleDraweeView gdtAdImage;

  @NonNull
  public final NativeAdContainer gdtContainer;

  @NonNull
  public final ImageView iVip;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final TextView itemTvx;

  @NonNull
  public final SimpleDraweeView ttAdImage;

  @NonNull
  public final TextView tvEpisode;

  @NonNull
  public final TextView tvScore;

  /**
   * The views arrive already resolved; _bindingComponent, _root and _localFieldCount go unchanged
   * to ViewDataBinding, and each remaining argument is stored in the field of the same name.
   */
  public PlayRecommendChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adCornerMark, ImageView adLogo, SimpleDraweeView baiduAdLogo,
      RelativeLayout cardView, ConstraintLayout clRecommendItem, SimpleDraweeView gdtAdImage,
      NativeAdContainer gdtContainer, ImageView iVip, SimpleDraweeView image,
      TextView itemDescription, TextView itemTvx, SimpleDraweeView ttAdImage, TextView tvEpisode,
      TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adCornerMark = adCornerMark;
    this.adLogo = adLogo;
    this.baiduAdLogo = baiduAdLogo;
    this.cardView = cardView;
    this.clRecommendItem = clRecommendItem;
    this.gdtAdImage = gdtAdImage;
    this.gdtContainer = gdtContainer;
    this.iVip = iVip;
    this.image = image;
    this.itemDescription = itemDescription;
    this.itemTvx = itemTvx;
    this.ttAdImage = ttAdImage;
    this.tvEpisode = tvEpisode;
    this.tvScore = tvScore;
  }

  @NonNull
  public static PlayRecommendChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayRecommendChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation, optional attachment to root and creation of the binding are all done by
    // inflateInternal from the layout id.
    return ViewDataBinding.<PlayRecommendChildItemBinding>inflateInternal(inflater, R.layout.play_recommend_child_item, root, attachToRoot, component);
  }

  @NonNull
  public static PlayRecommendChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayRecommendChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and laid out without a
    // container's parameters.
    return ViewDataBinding.<PlayRecommendChildItemBinding>inflateInternal(inflater, R.layout.play_recommend_child_item, null, false, component);
  }

  public static PlayRecommendChildItemBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayRecommendChildItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind resolves the binding for the view and layout id; the cast assumes the
    // view was inflated from play_recommend_child_item.
    return (PlayRecommendChildItemBinding)bind(component, view, R.layout.play_recommend_child_item);
  }
}
