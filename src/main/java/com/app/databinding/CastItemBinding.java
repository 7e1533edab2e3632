/*
 * Gives typed access to the two text views and the SimpleDraweeView of the cast_item layout. It
 * builds instances either by inflating that layout or by attaching to a view already inflated from
 * it. Each overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). Those twins do the work through ViewDataBinding's
 * inflateInternal and bind helpers. The concrete subclass supplies the three views from its mapped
 * array.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class CastItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView director;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView title;

  /**
   * Each view argument is stored once in a final field. _localFieldCount goes to ViewDataBinding
   * as the number of observed local fields, and the shown subclass passes 0.
   */
  public CastItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView director, SimpleDraweeView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.director = director;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static CastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CastItemBinding>inflateInternal(inflater, R.layout.cast_item, root, attachToRoot, component);
  }

  @NonNull
  public static CastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned binding's root is not attached
    // to any view group yet.
    return ViewDataBinding.<CastItemBinding>inflateInternal(inflater, R.layout.cast_item, null, false, component);
  }

  public static CastItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CastItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind helper returns a ViewDataBinding, which is cast to this type for callers.
    return (CastItemBinding)bind(component, view, R.layout.cast_item);
  }
}
