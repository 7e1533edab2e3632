/*
 * Wraps the item_topic layout: six final fields hold its views, and static bind and inflate
 * methods create the binding from an existing view or by inflating R.layout.item_topic. Each
 * overload without a component forwards to an overload that takes one, passing DataBindingUtil's
 * default component. That overload calls the ViewDataBinding helper and casts the result to
 * ItemTopicBinding. ItemTopicBindingImpl supplies the views to the constructor.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemTopicBinding extends ViewDataBinding {

  @NonNull
  public final TextView attention;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Root ConstraintLayout of the layout, taken from binding slot 0 in the Impl.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The arguments are kept without checks; the Impl passes them from a mapped array, and they are
   * not null when every listed id exists in the layout.
   */
  public ItemTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attention, SimpleDraweeView avatar, LinearLayout contentLayout, ConstraintLayout item,
      TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attention = attention;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.item = item;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public static ItemTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must have been inflated from item_topic so that the library can resolve
    // this binding for it.
    return (ItemTopicBinding)bind(component, view, R.layout.item_topic);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root supplies layout params; the view is added to it only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemTopicBinding)inflateInternal(inflater, R.layout.item_topic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to calling inflate(inflater, null, false, component).
    return (ItemTopicBinding)inflateInternal(inflater, R.layout.item_topic, null, false, component);
  }
}
