/*
 * Declares the music-list row binding, which exposes five child views as final fields: playing
 * icon, index text, its frame, song name and singer. Every static inflate and bind overload ends
 * in ViewDataBinding with R.layout.item_music. The overloads without a component pass
 * DataBindingUtil's default component. The instance returned is ItemMusicBindingImpl, which fills
 * these fields and manages the dirty state.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

/**
 * 音乐列表Item
 */
public abstract class ItemMusicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icnPlaying;

  @NonNull
  public final TextView index;

  @NonNull
  public final FrameLayout llIndex;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView singer;

  /**
   * Takes views that the subclass has already located. _localFieldCount is the number of
   * observable fields the layout watches; the music row passes 0.
   */
  public ItemMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icnPlaying, TextView index, FrameLayout llIndex, TextView name, TextView singer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icnPlaying = icnPlaying;
    this.index = index;
    this.llIndex = llIndex;
    this.name = name;
    this.singer = singer;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_music and returns the binding for it. When attachToRoot is
    // true the row is also added to root.
    return ViewDataBinding.<ItemMusicBinding>inflateInternal(inflater, R.layout.item_music, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent, so the row is returned detached.
    return ViewDataBinding.<ItemMusicBinding>inflateInternal(inflater, R.layout.item_music, null, false, component);
  }

  public static ItemMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from item_music. The result is cast
    // to the abstract type, so callers never depend on the concrete class.
    return (ItemMusicBinding)bind(component, view, R.layout.item_music);
  }
}
