/*
 * Declares the data-binding type for a list row holding a Fresco image view and a subtitle text,
 * with both views exposed as final fields. The inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads end in
 * ViewDataBinding.bind. The versions without a component argument pass DataBindingUtil's default
 * component. The concrete subclass supplies the view lookup and rebinding logic.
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

public abstract class ItemMyWonderfulLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView subTitle;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the subclass passes zero
   * here.
   */
  public ItemMyWonderfulLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView image, TextView subTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.subTitle = subTitle;
  }

  @NonNull
  public static ItemMyWonderfulLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyWonderfulLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyWonderfulLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyWonderfulLayoutBinding>inflateInternal(inflater, R.layout.item_my_wonderful_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMyWonderfulLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ItemMyWonderfulLayoutBinding>inflateInternal(inflater, R.layout.item_my_wonderful_layout, null, false, component);
  }

  public static ItemMyWonderfulLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyWonderfulLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (ItemMyWonderfulLayoutBinding)bind(component, view, R.layout.item_my_wonderful_layout);
  }
}
