/*
 * Holds typed references to the nine views of the item_recommend_hor_scroll_of_ad layout and
 * offers static inflate and bind entry points that return one of these objects. The overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and pass it to the deprecated
 * overloads. Those hand the layout id to ViewDataBinding's helpers, which build the binding and
 * fill the fields through the constructor; ItemRecommendHorScrollOfAdBindingImpl does that
 * mapping. Callers only read the public final fields, since nothing here sets text or images.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public abstract class ItemRecommendHorScrollOfAdBinding extends ViewDataBinding {

  /**
   * 广告角标
   */
  @NonNull
  public final TextView adCornerMark;

  /**
   * Filled from slot 5 of the view array mapped in ItemRecommendHorScrollOfAdBindingImpl and
   * assigned once, like every field here.
   */
  @NonNull
  public final NativeAdContainer gdtAdContainer;

  /**
   * 广点通广告图片
   */
  @NonNull
  public final SimpleDraweeView gdtAdImage;

  /**
   * 广点通广告区域
   */
  @NonNull
  public final ConstraintLayout gdtClickView;

  /**
   * 广点通广告标题
   */
  @NonNull
  public final TextView gdtTitle;

  /**
   * The layout's root view itself, taken from slot 0 of the mapped array rather than from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * 头条广告图片
   */
  @NonNull
  public final SimpleDraweeView ttAdImage;

  /**
   * 头条广告区域
   */
  @NonNull
  public final ConstraintLayout ttClickView;

  /**
   * 头条广告标题
   */
  @NonNull
  public final TextView ttTitle;

  public ItemRecommendHorScrollOfAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adCornerMark, NativeAdContainer gdtAdContainer, SimpleDraweeView gdtAdImage,
      ConstraintLayout gdtClickView, TextView gdtTitle, ConstraintLayout rootView,
      SimpleDraweeView ttAdImage, ConstraintLayout ttClickView, TextView ttTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adCornerMark = adCornerMark;
    this.gdtAdContainer = gdtAdContainer;
    this.gdtAdImage = gdtAdImage;
    this.gdtClickView = gdtClickView;
    this.gdtTitle = gdtTitle;
    this.rootView = rootView;
    this.ttAdImage = ttAdImage;
    this.ttClickView = ttClickView;
    this.ttTitle = ttTitle;
  }

  @NonNull
  public static ItemRecommendHorScrollOfAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendHorScrollOfAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The explicit type argument fixes the return type, so this inflation only makes sense for a
    // layout that resolves to this binding class.
    return ViewDataBinding.<ItemRecommendHorScrollOfAdBinding>inflateInternal(inflater, R.layout.item_recommend_hor_scroll_of_ad, parent, attachToParent, component);
  }

  @NonNull
  public static ItemRecommendHorScrollOfAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no container layout params and leaves it
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendHorScrollOfAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachment, the same shape as the parentless public
    // overload above.
    return ViewDataBinding.<ItemRecommendHorScrollOfAdBinding>inflateInternal(inflater, R.layout.item_recommend_hor_scroll_of_ad, null, false, component);
  }

  public static ItemRecommendHorScrollOfAdBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout; it binds the existing tree instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendHorScrollOfAdBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's generic result to this class, relying on the layout id given alongside
    // the view.
    return (ItemRecommendHorScrollOfAdBinding)bind(component, view, R.layout.item_recommend_hor_scroll_of_ad);
  }
}
