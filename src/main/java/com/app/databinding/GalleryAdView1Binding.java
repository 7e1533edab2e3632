/*
 * Gives typed access to the single container view of the gallery_ad_view1 layout through the
 * data-binding base class. Every inflate and bind overload ends in a base-class call keyed by the
 * gallery_ad_view1 layout ID, and falls back to the default binding component when none is given.
 * A concrete subclass finds the container and passes it to the constructor.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public abstract class GalleryAdView1Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  /**
   * _localFieldCount goes to the base class; GalleryAdView1BindingImpl passes 0 because no fields
   * are observed.
   */
  public GalleryAdView1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static GalleryAdView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GalleryAdView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryAdView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates gallery_ad_view1 and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<GalleryAdView1Binding>inflateInternal(inflater, R.layout.gallery_ad_view1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GalleryAdView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the result unattached.
    return ViewDataBinding.<GalleryAdView1Binding>inflateInternal(inflater, R.layout.gallery_ad_view1, null, false, component);
  }

  public static GalleryAdView1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryAdView1Binding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the gallery_ad_view1 layout ID, so its result can be cast to this
    // class.
    return (GalleryAdView1Binding)bind(component, view, R.layout.gallery_ad_view1);
  }
}
