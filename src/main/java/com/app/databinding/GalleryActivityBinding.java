/*
 * Gives typed access to four views of the gallery_activity layout on top of the data-binding base
 * class. Every inflate and bind overload ends in a base-class call keyed by the gallery_activity
 * layout ID, and uses the default binding component when none is passed. A concrete subclass such
 * as GalleryActivityBindingImpl finds the views and hands them to the constructor, which stores
 * them in final fields.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.gallery.MultiTouchViewPager;

public abstract class GalleryActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout commentLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final MultiTouchViewPager viewPager;

  /**
   * _localFieldCount is passed through to the base class, which uses it for observed fields;
   * GalleryActivityBindingImpl passes 0 because this layout observes nothing.
   */
  public GalleryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout commentLayout, ImageView ivClose, ImageView ivMore,
      MultiTouchViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.viewPager = viewPager;
  }

  @NonNull
  public static GalleryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GalleryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates gallery_activity, attaches it to root only when attachToRoot is
    // true, and returns the binding mapped for that layout ID.
    return ViewDataBinding.<GalleryActivityBinding>inflateInternal(inflater, R.layout.gallery_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GalleryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, like inflate(inflater) but with an explicit
    // component.
    return ViewDataBinding.<GalleryActivityBinding>inflateInternal(inflater, R.layout.gallery_activity, null, false, component);
  }

  public static GalleryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the gallery_activity layout ID, so the result it returns can be cast
    // to this class.
    return (GalleryActivityBinding)bind(component, view, R.layout.gallery_activity);
  }
}
