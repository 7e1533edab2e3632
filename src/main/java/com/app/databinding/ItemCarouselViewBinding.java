/*
 * Abstract data binding base for the carousel item layout. It exposes eight views as final fields,
 * which the implementation subclass supplies from its bindings array. These are three text labels,
 * three drawee image views, a plain FrameLayout container and a native ad container. Every static
 * factory resolves through the data binding library with the item_carousel_view layout id, falls
 * back to the default binding component, and casts the result to this class.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public abstract class ItemCarouselViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView adCornerMark;

  @NonNull
  public final SimpleDraweeView adIv;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView floatName;

  @NonNull
  public final NativeAdContainer gdtContainer;

  @NonNull
  public final SimpleDraweeView iv;

  @NonNull
  public final SimpleDraweeView ttIv;

  @NonNull
  public final TextView tv;

  /**
   * The argument order is fixed by the subclass's super call. Swapping two views of the same type
   * here would compile but bind the wrong views.
   */
  public ItemCarouselViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adCornerMark, SimpleDraweeView adIv, FrameLayout container, TextView floatName,
      NativeAdContainer gdtContainer, SimpleDraweeView iv, SimpleDraweeView ttIv, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adCornerMark = adCornerMark;
    this.adIv = adIv;
    this.container = container;
    this.floatName = floatName;
    this.gdtContainer = gdtContainer;
    this.iv = iv;
    this.ttIv = ttIv;
    this.tv = tv;
  }

  public static ItemCarouselViewBinding bind(@NonNull View view) {
    // Uses whatever default component is set on DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCarouselViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_carousel_view. The cast relies on
    // that layout id mapping to this class.
    return (ItemCarouselViewBinding)bind(component, view, R.layout.item_carousel_view);
  }

  @NonNull
  public static ItemCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation, optional attaching and creation of the binding all happen inside inflateInternal.
    return (ItemCarouselViewBinding)inflateInternal(inflater, R.layout.item_carousel_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout params are not applied until the view is
    // added to a container.
    return (ItemCarouselViewBinding)inflateInternal(inflater, R.layout.item_carousel_view, null, false, component);
  }
}
