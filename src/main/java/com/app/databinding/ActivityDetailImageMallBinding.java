/*
 * Abstract data-binding class for layout activity_detail_image_mall, exposing its single
 * SimpleDraweeView. Every bind and inflate overload ends in ViewDataBinding's bind or
 * inflateInternal with this layout id. When no component is passed, DataBindingUtil's default
 * component is used. The result is cast to this type, so the runtime must return a subclass of it
 * for this layout.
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

public abstract class ActivityDetailImageMallBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView image;

  public ActivityDetailImageMallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView image) {
    // _localFieldCount is passed straight to ViewDataBinding, which uses it to track observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public static ActivityDetailImageMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailImageMallBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDetailImageMallBinding)bind(component, view, R.layout.activity_detail_image_mall);
  }

  @NonNull
  public static ActivityDetailImageMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDetailImageMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component. attachToRoot follows
    // LayoutInflater's usual rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailImageMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityDetailImageMallBinding)inflateInternal(inflater, R.layout.activity_detail_image_mall, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDetailImageMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root is returned detached and gets no container layout params.
    return (ActivityDetailImageMallBinding)inflateInternal(inflater, R.layout.activity_detail_image_mall, null, false, component);
  }
}
