/*
 * Abstract data-binding holder for the player_live layout. It exposes the included ad layout's
 * binding, a progress bar, the root RelativeLayout and a TvPlayerView as final fields, and offers
 * static factories that inflate or bind that layout. The short factories pass DataBindingUtil's
 * default component to the deprecated overloads. Those overloads hand the player_live layout id to
 * ViewDataBinding, which builds the concrete subclass and returns it as this type.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.play.view.TvPlayerView;

public abstract class PlayerLiveBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAdViewBinding ad;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout player;

  @NonNull
  public final TvPlayerView playerView;

  public PlayerLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAdViewBinding ad, ProgressBar loading, RelativeLayout player, TvPlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    // Registers the included ad layout's binding as a child of this binding, so the nested binding
    // is driven through this parent rather than acting as a separate root.
    setContainedBinding(this.ad);
    this.loading = loading;
    this.player = player;
    this.playerView = playerView;
  }

  public static PlayerLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the player_live layout.
    return (PlayerLiveBinding)bind(component, view, R.layout.player_live);
  }

  @Deprecated
  @NonNull
  public static PlayerLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates player_live under root, attaching it only when attachToRoot is
    // true, and returns the binding created for that layout.
    return (PlayerLiveBinding)ViewDataBinding.<PlayerLiveBinding>inflateInternal(inflater, R.layout.player_live, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attaching is off, so the inflated tree is detached and receives no
    // layout params from a container.
    return (PlayerLiveBinding)ViewDataBinding.<PlayerLiveBinding>inflateInternal(inflater, R.layout.player_live, null, false, component);
  }
}
