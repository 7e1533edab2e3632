/*
 * Holds typed references to the five identified views of the topic_stick layout (avatar image,
 * content layout, item layout, title and content text) and creates them through the data binding
 * runtime. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind for
 * R.layout.topic_stick, so the runtime picks the concrete subclass. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class TopicStickBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The runtime passes already-found views, so each field is fixed once here and never reassigned.
   */
  public TopicStickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar, LinearLayout contentLayout, LinearLayout item, TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.item = item;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TopicStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopicStickBinding>inflateInternal(inflater, R.layout.topic_stick, root, attachToRoot, component);
  }

  @NonNull
  public static TopicStickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout gets no parent layout params and stays
    // detached until the caller adds it.
    return ViewDataBinding.<TopicStickBinding>inflateInternal(inflater, R.layout.topic_stick, null, false, component);
  }

  public static TopicStickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicStickBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already holds topic_stick content; the cast assumes the runtime
    // returned a binding for that layout.
    return (TopicStickBinding)bind(component, view, R.layout.topic_stick);
  }
}
