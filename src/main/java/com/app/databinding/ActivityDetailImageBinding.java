/*
 * Declares the binding for the activity_detail_image layout and exposes its SimpleDraweeView as
 * image. Static inflate and bind factories create or attach the binding for that layout. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * variants, which do the work.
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

public abstract class ActivityDetailImageBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView image;

  /**
   * _localFieldCount is how many observables the concrete binding may track. The image view
   * arrives already mapped by the subclass.
   */
  public ActivityDetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ActivityDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_detail_image and returns its binding. The
    // overload below passes a null parent and false, so the inflated view is not attached to any
    // parent.
    return ViewDataBinding.<ActivityDetailImageBinding>inflateInternal(inflater, R.layout.activity_detail_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailImageBinding>inflateInternal(inflater, R.layout.activity_detail_image, null, false, component);
  }

  public static ActivityDetailImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes the view came from
    // activity_detail_image.
    return (ActivityDetailImageBinding) bind(component, view, R.layout.activity_detail_image);
  }
}
