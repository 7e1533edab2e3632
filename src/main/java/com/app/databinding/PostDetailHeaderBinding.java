/*
 * Abstract data-binding holder for post_detail_header, exposing the root ConstraintLayout and nine
 * child views as final fields. These include a SimpleDraweeView avatar and a WebLinkTextView for
 * the content. The non-deprecated static factories pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads ask ViewDataBinding to create the concrete binding for the
 * layout id. Unlike PlayerLiveBinding, it holds no nested binding, so the constructor only stores
 * view references.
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
import com.app.customview.WebLinkTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PostDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final LinearLayout commentTitleLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final WebLinkTextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  public PostDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar, LinearLayout commentTitleLayout, LinearLayout contentLayout,
      View divider, ConstraintLayout item, TextView tvCommentCount, WebLinkTextView tvContent,
      TextView tvLike, TextView tvNickname, TextView tvTime) {
    // _localFieldCount goes to ViewDataBinding; the views after it are stored as given, in the
    // order the subclass pulls them from the mapBindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.commentTitleLayout = commentTitleLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.item = item;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  public static PostDetailHeaderBinding bind(@NonNull View view) {
    // Uses whatever component DataBindingUtil holds as default, which is null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from post_detail_header.
    return (PostDetailHeaderBinding)bind(component, view, R.layout.post_detail_header);
  }

  @Deprecated
  @NonNull
  public static PostDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates post_detail_header under root, attaching only when attachToRoot is
    // true, and returns the binding created for it.
    return (PostDetailHeaderBinding)ViewDataBinding.<PostDetailHeaderBinding>inflateInternal(inflater, R.layout.post_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static PostDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the header is returned detached and without container
    // layout params.
    return (PostDetailHeaderBinding)ViewDataBinding.<PostDetailHeaderBinding>inflateInternal(inflater, R.layout.post_detail_header, null, false, component);
  }
}
