/*
 * Declares the binding contract for the item_play_download layout: three view references fixed at
 * construction, plus one bindable view model that a concrete subclass stores and pushes into those
 * views. Every static inflate or bind factory ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.item_play_download fixed, so the returned object always matches that layout.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.play.detail.DetailChannelDwnViewModel;

public abstract class ItemPlayDownloadBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemCon;

  @NonNull
  public final ImageView itemDwnState;

  @NonNull
  public final TextView itemTvx;

  /**
   * Written by the subclass's setChannelDwnViewModel and returned as is by the getter below; null
   * is allowed and means no model is bound.
   */
  @Bindable
  public DetailChannelDwnViewModel mChannelDwnViewModel;

  public ItemPlayDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemCon, ImageView itemDwnState, TextView itemTvx) {
    // _localFieldCount tells the base class how many observable slots the subclass will use. The
    // views are final, so a binding stays tied to the views it was built with.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCon = itemCon;
    this.itemDwnState = itemDwnState;
    this.itemTvx = itemTvx;
  }

  public abstract void setChannelDwnViewModel(@Nullable DetailChannelDwnViewModel channelDwnViewModel);

  @Nullable
  public DetailChannelDwnViewModel getChannelDwnViewModel() {
    return mChannelDwnViewModel;
  }

  @NonNull
  public static ItemPlayDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The overloads without a component fall back to DataBindingUtil's default component before
    // delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlayDownloadBinding>inflateInternal(inflater, R.layout.item_play_download, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back detached and the caller
    // must add it to a parent.
    return ViewDataBinding.<ItemPlayDownloadBinding>inflateInternal(inflater, R.layout.item_play_download, null, false, component);
  }

  public static ItemPlayDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to the item_play_download layout, whose id is passed here.
    return (ItemPlayDownloadBinding)bind(component, view, R.layout.item_play_download);
  }
}
