/*
 * Declares the data-binding base for the mine_item_followed_video layout, exposing its drawee
 * image and four text views as fields. It has no bindable variables. The static inflate and bind
 * overloads all reach ViewDataBinding's inflateInternal or bind with this layout id, using the
 * default component unless a caller supplies one.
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

public abstract class MineItemFollowedVideoBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView itemPreviewState;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  /**
   * Views are passed in already resolved by the generated subclass from its bindings array; the
   * base stores them as given.
   */
  public MineItemFollowedVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView image, TextView itemPreviewState, TextView progress, TextView title,
      TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.itemPreviewState = itemPreviewState;
    this.progress = progress;
    this.title = title;
    this.total = total;
  }

  @NonNull
  public static MineItemFollowedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineItemFollowedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemFollowedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here so the data-binding runtime can choose the implementation
    // registered for this layout.
    return ViewDataBinding.<MineItemFollowedVideoBinding>inflateInternal(inflater, R.layout.mine_item_followed_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MineItemFollowedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineItemFollowedVideoBinding>inflateInternal(inflater, R.layout.mine_item_followed_video, null, false, component);
  }

  public static MineItemFollowedVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineItemFollowedVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from mine_item_followed_video.
    return (MineItemFollowedVideoBinding)bind(component, view, R.layout.mine_item_followed_video);
  }
}
