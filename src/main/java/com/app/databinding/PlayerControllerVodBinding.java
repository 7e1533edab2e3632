/*
 * Declares the data-binding base for the player_controller_vod layout: a video controller with a
 * top bar, a bottom progress area and a nested projection controller binding. Public final fields
 * give direct access to its buttons, seek bar, position labels, and clock and battery views. One
 * bindable variable holds a BaseMediaControllerViewModel, and its setter is left to a subclass.
 * The static inflate and bind methods pass the layout id to ViewDataBinding helpers, filling in
 * the default component from DataBindingUtil when none is given.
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
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.customview.BatteryView;
import com.app.play.controller.BaseMediaControllerViewModel;

public abstract class PlayerControllerVodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backToLive;

  @NonNull
  public final ImageView btnDlna;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final ImageView btnLock;

  @NonNull
  public final ImageButton btnPlayerExit;

  @NonNull
  public final TextView btnPlayerShare;

  @NonNull
  public final ImageView btnScale;

  @NonNull
  public final TextView btnSpeed;

  @NonNull
  public final TextView endPos;

  @NonNull
  public final LinearLayout functionLayout;

  @NonNull
  public final RelativeLayout layoutVideocontrolBottom;

  @NonNull
  public final RelativeLayout layoutVideocontrolTop;

  @NonNull
  public final TextView playDefinition;

  @NonNull
  public final ImageView playNext;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final TextView playerToolbarBatteryInfo;

  @NonNull
  public final BatteryView playerToolbarBatteryView;

  @NonNull
  public final TextClock playerToolbarTime;

  @NonNull
  public final LinearLayout playerToolbarTimeBattery;

  @NonNull
  public final LinearLayout progressController;

  /**
   * Binding of an included layout rather than a plain view; the constructor registers it as
   * contained in this binding.
   */
  @NonNull
  public final ViewConnectControllerBinding projectionController;

  @NonNull
  public final SeekBar seekbarVideo;

  @NonNull
  public final TextView startPos;

  @NonNull
  public final TextView tvSendDanmu;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Bindable view model for the layout. Nothing in this class assigns it, so getViewModel returns
   * null until it is set elsewhere.
   */
  @Bindable
  public BaseMediaControllerViewModel mViewModel;

  /**
   * The views arrive already resolved, in the same order as the field declarations;
   * _localFieldCount, like the other leading arguments, is passed straight to ViewDataBinding.
   */
  public PlayerControllerVodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backToLive, ImageView btnDlna, ImageView btnDownload, ImageView btnLock,
      ImageButton btnPlayerExit, TextView btnPlayerShare, ImageView btnScale, TextView btnSpeed,
      TextView endPos, LinearLayout functionLayout, RelativeLayout layoutVideocontrolBottom,
      RelativeLayout layoutVideocontrolTop, TextView playDefinition, ImageView playNext,
      ImageView playPause, TextView playerToolbarBatteryInfo, BatteryView playerToolbarBatteryView,
      TextClock playerToolbarTime, LinearLayout playerToolbarTimeBattery,
      LinearLayout progressController, ViewConnectControllerBinding projectionController,
      SeekBar seekbarVideo, TextView startPos, TextView tvSendDanmu, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToLive = backToLive;
    this.btnDlna = btnDlna;
    this.btnDownload = btnDownload;
    this.btnLock = btnLock;
    this.btnPlayerExit = btnPlayerExit;
    this.btnPlayerShare = btnPlayerShare;
    this.btnScale = btnScale;
    this.btnSpeed = btnSpeed;
    this.endPos = endPos;
    this.functionLayout = functionLayout;
    this.layoutVideocontrolBottom = layoutVideocontrolBottom;
    this.layoutVideocontrolTop = layoutVideocontrolTop;
    this.playDefinition = playDefinition;
    this.playNext = playNext;
    this.playPause = playPause;
    this.playerToolbarBatteryInfo = playerToolbarBatteryInfo;
    this.playerToolbarBatteryView = playerToolbarBatteryView;
    this.playerToolbarTime = playerToolbarTime;
    this.playerToolbarTimeBattery = playerToolbarTimeBattery;
    this.progressController = progressController;
    this.projectionController = projectionController;
    // Links the projection controller binding to this one as its container, right after its field
    // is stored.
    setContainedBinding(this.projectionController);
    this.seekbarVideo = seekbarVideo;
    this.startPos = startPos;
    this.tvSendDanmu = tvSendDanmu;
    this.tvTitleName = tvTitleName;
  }

  /**
   * Left abstract, so storing the view model into mViewModel is up to the concrete subclass.
   */
  public abstract void setViewModel(@Nullable BaseMediaControllerViewModel viewModel);

  @Nullable
  public BaseMediaControllerViewModel getViewModel() {
    // Reads the field directly; it is null until a view model has been assigned.
    return mViewModel;
  }

  @NonNull
  public static PlayerControllerVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerControllerVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates player_controller_vod, creates its binding and attaches it to root
    // only when attachToRoot is true.
    return ViewDataBinding.<PlayerControllerVodBinding>inflateInternal(inflater, R.layout.player_controller_vod, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerControllerVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerControllerVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root comes back detached.
    return ViewDataBinding.<PlayerControllerVodBinding>inflateInternal(inflater, R.layout.player_controller_vod, null, false, component);
  }

  public static PlayerControllerVodBinding bind(@NonNull View view) {
    // Binds an existing view with the default component instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerControllerVodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a player_controller_vod layout.
    return (PlayerControllerVodBinding)bind(component, view, R.layout.player_controller_vod);
  }
}
