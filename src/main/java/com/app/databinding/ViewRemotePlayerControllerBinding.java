/*
 * Declares the typed data-binding handle for the remote player's controller layout, exposing its
 * exit and play-pause buttons, speed and title labels, start and end position texts, seek bar and
 * the containers around them. A RemoteMediaControllerViewModel is held as the bindable variable,
 * set through the abstract setViewModel of the subclass that the library instantiates. Every
 * inflate and bind overload resolves to ViewDataBinding's shared routines, with the default
 * component when none is given.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.play.remoteplay.viewmodel.RemoteMediaControllerViewModel;

public abstract class ViewRemotePlayerControllerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnPlayerExit;

  @NonNull
  public final TextView btnSpeed;

  @NonNull
  public final TextView endPos;

  @NonNull
  public final LinearLayout llTool;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final LinearLayout progressController;

  @NonNull
  public final RelativeLayout remotePlayControllerTop;

  @NonNull
  public final SeekBar seekbarVideo;

  @NonNull
  public final TextView startPos;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  public RemoteMediaControllerViewModel mViewModel;

  /**
   * The view arguments arrive already resolved by the generated subclass, and _localFieldCount
   * tells ViewDataBinding how many observables it may register.
   */
  public ViewRemotePlayerControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnPlayerExit, TextView btnSpeed, TextView endPos,
      LinearLayout llTool, ImageView playPause, LinearLayout progressController,
      RelativeLayout remotePlayControllerTop, SeekBar seekbarVideo, TextView startPos,
      TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayerExit = btnPlayerExit;
    this.btnSpeed = btnSpeed;
    this.endPos = endPos;
    this.llTool = llTool;
    this.playPause = playPause;
    this.progressController = progressController;
    this.remotePlayControllerTop = remotePlayControllerTop;
    this.seekbarVideo = seekbarVideo;
    this.startPos = startPos;
    this.tvTitleName = tvTitleName;
  }

  public abstract void setViewModel(@Nullable RemoteMediaControllerViewModel viewModel);

  @Nullable
  public RemoteMediaControllerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewRemotePlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is detached and its layout parameters are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRemotePlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRemotePlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_remote_player_controller and returns the binding class
    // registered for that layout, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ViewRemotePlayerControllerBinding>inflateInternal(inflater, R.layout.view_remote_player_controller, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewRemotePlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRemotePlayerControllerBinding>inflateInternal(inflater, R.layout.view_remote_player_controller, null, false, component);
  }

  public static ViewRemotePlayerControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRemotePlayerControllerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout ID lets the library match the view to this binding class; the cast
    // assumes the view came from view_remote_player_controller.
    return (ViewRemotePlayerControllerBinding)bind(component, view, R.layout.view_remote_player_controller);
  }
}
