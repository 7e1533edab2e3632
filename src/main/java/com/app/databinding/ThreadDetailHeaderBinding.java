/*
 * Exposes the fifteen identified views of the thread_detail_header layout as typed final fields,
 * among them image, web and link-text views, together with the static factories that produce a
 * binding for that layout. The inflate overloads without a component supply the default from
 * DataBindingUtil and defer to the deprecated overloads, which pass the layout id to
 * ViewDataBinding.inflateInternal. For an existing view, bind casts what the base class returns.
 * The concrete subclass chosen by the base class supplies every view through the constructor.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.customview.WebLinkTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ThreadDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final LinearLayout commentTitleLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout imagesLayout;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final WebLinkTextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final WebLinkTextView tvTitle;

  @NonNull
  public final WebView webview;

  /**
   * Parameters come in alphabetical field order, not tree order, and are stored as given. A
   * subclass that passed two views of the same type out of order, such as swapping tvName and
   * tvTime (both TextViews), would put them into the wrong fields with no error at run time.
   */
  public ThreadDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adContainer, SimpleDraweeView avatar, LinearLayout commentTitleLayout,
      LinearLayout contentLayout, LinearLayout imagesLayout, LinearLayout item, ImageView ivMore,
      LinearLayout likeLayout, TextView tvCommentCount, WebLinkTextView tvContent, TextView tvLike,
      TextView tvName, TextView tvTime, WebLinkTextView tvTitle, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.avatar = avatar;
    this.commentTitleLayout = commentTitleLayout;
    this.contentLayout = contentLayout;
    this.imagesLayout = imagesLayout;
    this.item = item;
    this.ivMore = ivMore;
    this.likeLayout = likeLayout;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @NonNull
  public static ThreadDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreadDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThreadDetailHeaderBinding>inflateInternal(inflater, R.layout.thread_detail_header, null, false, component);
  }

  @NonNull
  public static ThreadDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated tree is added to that parent, and
    // the returned binding still refers to the inflated layout's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreadDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreadDetailHeaderBinding>inflateInternal(inflater, R.layout.thread_detail_header, root, attachToRoot, component);
  }

  public static ThreadDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreadDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the concrete class from the layout id and the view's tag, so the
    // view passed in must have been inflated from thread_detail_header for this cast to hold.
    return (ThreadDetailHeaderBinding)bind(component, view, R.layout.thread_detail_header);
  }
}
