/*
 * Declares the data-binding type for a video list item whose views, among them Fresco images, text
 * labels and a ListVideoPlayer, are exposed as final fields set once in the constructor. The
 * inflate overloads reach ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads reach ViewDataBinding.bind. DataBindingUtil's default component is used when none is
 * given. The concrete subclass finds the views and handles rebinding.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.slide.ListVideoPlayer;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemNewVedioLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivAuthorAvatar;

  @NonNull
  public final SimpleDraweeView ivImg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llPlayLong;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ListVideoPlayer videoplayer;

  /**
   * The parameters follow the field names in alphabetical order, not the layout's slot order. The
   * subclass reorders its slots to match, so a new view has to be placed consistently in both.
   */
  public ItemNewVedioLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivAuthorAvatar, SimpleDraweeView ivImg, ImageView ivPlay,
      LinearLayout llPlayLong, TextView tvComment, TextView tvLike, TextView tvName,
      ListVideoPlayer videoplayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAuthorAvatar = ivAuthorAvatar;
    this.ivImg = ivImg;
    this.ivPlay = ivPlay;
    this.llPlayLong = llPlayLong;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.videoplayer = videoplayer;
  }

  @NonNull
  public static ItemNewVedioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewVedioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewVedioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewVedioLayoutBinding>inflateInternal(inflater, R.layout.item_new_vedio_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNewVedioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the item can later be added to a list by the
    // caller.
    return ViewDataBinding.<ItemNewVedioLayoutBinding>inflateInternal(inflater, R.layout.item_new_vedio_layout, null, false, component);
  }

  public static ItemNewVedioLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewVedioLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout; the component argument is handed on as
    // given.
    return (ItemNewVedioLayoutBinding)bind(component, view, R.layout.item_new_vedio_layout);
  }
}
