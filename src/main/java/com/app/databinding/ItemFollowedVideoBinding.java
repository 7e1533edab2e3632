/*
 * Abstract binding for the followed-video item layout, exposing a SimpleDraweeView image, a delete
 * ImageView and four TextViews (dec, durationTag, itemPreviewState, title). The constructor stores
 * the views a subclass supplies, in a parameter order that differs from the subclass's slot
 * numbering, so each argument must match its field. The inflate overloads load
 * R.layout.item_followed_video and fill in DataBindingUtil's default component when none is given.
 * The bind overloads attach to an existing view with the same layout id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemFollowedVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView dec;

  @NonNull
  public final TextView durationTag;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final ImageView itemDel;

  @NonNull
  public final TextView itemPreviewState;

  @NonNull
  public final TextView title;

  public ItemFollowedVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dec, TextView durationTag, SimpleDraweeView image, ImageView itemDel,
      TextView itemPreviewState, TextView title) {
    // The local field count comes from the subclass, which passes 0 because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.dec = dec;
    this.durationTag = durationTag;
    this.image = image;
    this.itemDel = itemDel;
    this.itemPreviewState = itemPreviewState;
    this.title = title;
  }

  @NonNull
  public static ItemFollowedVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFollowedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root.
    return ViewDataBinding.<ItemFollowedVideoBinding>inflateInternal(inflater, R.layout.item_followed_video, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemFollowedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFollowedVideoBinding>inflateInternal(inflater, R.layout.item_followed_video, root, attachToRoot, component);
  }

  public static ItemFollowedVideoBinding bind(@NonNull View view) {
    // Delegates with the default component, so both bind paths end in the superclass lookup by
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowedVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type after the lookup with the item_followed_video layout id.
    return (ItemFollowedVideoBinding)bind(component, view, R.layout.item_followed_video);
  }
}
