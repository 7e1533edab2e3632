/*
 * Holds typed handles for the live-playback screen's views and the static entry points that create
 * them, either by inflating R.layout.activity_play_live or by attaching to a view that is already
 * inflated. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the default component from DataBindingUtil, and that call builds the
 * concrete subclass. The constructor stores the views in final fields and registers the included
 * player binding as a child of this one.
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

public abstract class ActivityPlayLiveBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout dlnaContainer;

  @NonNull
  public final RelativeLayout playViewContainer;

  @NonNull
  public final PlayerLiveBinding player;

  @NonNull
  public final RelativeLayout playerPageContainer;

  public ActivityPlayLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout dlnaContainer, RelativeLayout playViewContainer, PlayerLiveBinding player,
      RelativeLayout playerPageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlnaContainer = dlnaContainer;
    this.playViewContainer = playViewContainer;
    this.player = player;
    // Marks the included player binding as owned by this one, so its rebind requests are routed
    // through this parent.
    setContainedBinding(this.player);
    this.playerPageContainer = playerPageContainer;
  }

  @NonNull
  public static ActivityPlayLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlayLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root is not attached, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityPlayLiveBinding>inflateInternal(inflater, R.layout.activity_play_live, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPlayLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayLiveBinding>inflateInternal(inflater, R.layout.activity_play_live, root, attachToRoot, component);
  }

  public static ActivityPlayLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view, so the cast holds only for
    // a view inflated from activity_play_live.
    return (ActivityPlayLiveBinding)bind(component, view, R.layout.activity_play_live);
  }
}
