/*
 * Holds typed references to the six identified views of topic_detail_header, from the avatar image
 * to the title and content text, and offers static ways to get a binding for that layout. The
 * non-deprecated factories add the default component from DataBindingUtil and forward to the
 * deprecated ones, which hand the layout id to ViewDataBinding. The concrete subclass it builds
 * sets the final fields once in the constructor.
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

public abstract class TopicDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final LinearLayout stickLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views in the order given, with no checks. tvContent and tvTitle share a type, so
   * swapped arguments would not fail at run time.
   */
  public TopicDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar, LinearLayout contentLayout, LinearLayout item,
      LinearLayout stickLayout, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.item = item;
    this.stickLayout = stickLayout;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TopicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TopicDetailHeaderBinding>inflateInternal(inflater, R.layout.topic_detail_header, null, false, component);
  }

  @NonNull
  public static TopicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the parent only supplies layout params for the
    // new root, and the tree stays detached.
    return ViewDataBinding.<TopicDetailHeaderBinding>inflateInternal(inflater, R.layout.topic_detail_header, root, attachToRoot, component);
  }

  public static TopicDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (TopicDetailHeaderBinding)bind(component, view, R.layout.topic_detail_header);
  }
}
