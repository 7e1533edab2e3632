/*
 * An abstract binding for the activity_remote_play layout, holding a container view and a nested
 * player binding. The constructor links the player binding to this one as a contained binding. The
 * static inflate and bind overloads all go through ViewDataBinding with the activity_remote_play
 * layout id, and the overloads without a component use DataBindingUtil's default component.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public abstract class ActivityRemotePlayBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout playViewContainer;

  @NonNull
  public final ViewRemotePlayerBinding player;

  /**
   * _localFieldCount is passed through to the superclass. setContainedBinding ties the player
   * binding to this parent binding.
   */
  public ActivityRemotePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout playViewContainer, ViewRemotePlayerBinding player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playViewContainer = playViewContainer;
    this.player = player;
    setContainedBinding(this.player);
  }

  @NonNull
  public static ActivityRemotePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemotePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<ActivityRemotePlayBinding>inflateInternal(inflater, R.layout.activity_remote_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemotePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemotePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned view is not attached anywhere.
    return ViewDataBinding.<ActivityRemotePlayBinding>inflateInternal(inflater, R.layout.activity_remote_play, null, false, component);
  }

  public static ActivityRemotePlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemotePlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against activity_remote_play and casts the result to this
    // type.
    return (ActivityRemotePlayBinding)bind(component, view, R.layout.activity_remote_play);
  }
}
