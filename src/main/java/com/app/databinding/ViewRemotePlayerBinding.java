/*
 * Declares the typed data-binding handle for the remote player layout, holding its RelativeLayout
 * container, the RemoteTvPlayerView and the bindable RemotePlayerViewModel. Each inflate and bind
 * overload funnels into ViewDataBinding's shared routines with the default component, and the
 * concrete subclass chosen for the layout supplies setViewModel and the update logic.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.play.remoteplay.RemotePlayerViewModel;
import com.app.play.remoteplay.view.RemoteTvPlayerView;

public abstract class ViewRemotePlayerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout player;

  @NonNull
  public final RemoteTvPlayerView playerView;

  /**
   * Written only through setViewModel in the subclass; getViewModel returns null until one is set.
   */
  @Bindable
  public RemotePlayerViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding and sizes its table of observable registrations.
   */
  public ViewRemotePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout player, RemoteTvPlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.player = player;
    this.playerView = playerView;
  }

  public abstract void setViewModel(@Nullable RemotePlayerViewModel viewModel);

  @Nullable
  public RemotePlayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewRemotePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRemotePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRemotePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates view_remote_player and instantiates the binding class registered for
    // that layout, so the result is a subclass instance.
    return ViewDataBinding.<ViewRemotePlayerBinding>inflateInternal(inflater, R.layout.view_remote_player, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewRemotePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRemotePlayerBinding>inflateInternal(inflater, R.layout.view_remote_player, null, false, component);
  }

  public static ViewRemotePlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRemotePlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID lets the library pick the matching binding class for a view inflated from
    // view_remote_player.
    return (ViewRemotePlayerBinding)bind(component, view, R.layout.view_remote_player);
  }
}
