/*
 * Holds typed handles for a remote-control screen: direction keys, an OK key, volume keys, a seek
 * bar with position and duration labels, channel and quality switches, containers for episodes and
 * an EPG list, and a gesture surface. Besides the view fields it holds one bindable variable, a
 * RemoteControlViewModel, whose setter is abstract and is supplied by the implementing subclass.
 * Static inflate and bind overloads resolve R.layout.activity_remote_control through
 * ViewDataBinding with the default component. Views are read directly, and the view model is set
 * after creation.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.app.controller.view.GestureControlView;
import com.app.controller.viewmodel.RemoteControlViewModel;

public abstract class ActivityRemoteControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnMenu;

  @NonNull
  public final TextView collect;

  @NonNull
  public final ImageView controlDown;

  @NonNull
  public final ImageView controlLeft;

  @NonNull
  public final TextView controlOk;

  @NonNull
  public final ImageView controlRight;

  @NonNull
  public final ImageView controlUp;

  @NonNull
  public final TextView currentPos;

  @NonNull
  public final TextView duration;

  @NonNull
  public final RelativeLayout epgListContainer;

  @NonNull
  public final RelativeLayout episodesContainer;

  @NonNull
  public final GestureControlView gesture;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView quality;

  @NonNull
  public final TextView remoteDevice;

  @NonNull
  public final RelativeLayout seekBarContainer;

  @NonNull
  public final SeekBar seekBarVideo;

  @NonNull
  public final TextView switchChannel;

  @NonNull
  public final TextView switchControl;

  @NonNull
  public final TextView videoName;

  @NonNull
  public final ImageView volumeDown;

  @NonNull
  public final ImageView volumeUp;

  @Bindable
  public RemoteControlViewModel mViewModel;

  public ActivityRemoteControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, LinearLayout btnMenu, TextView collect,
      ImageView controlDown, ImageView controlLeft, TextView controlOk, ImageView controlRight,
      ImageView controlUp, TextView currentPos, TextView duration, RelativeLayout epgListContainer,
      RelativeLayout episodesContainer, GestureControlView gesture, ImageView imgBack,
      TextView quality, TextView remoteDevice, RelativeLayout seekBarContainer, SeekBar seekBarVideo,
      TextView switchChannel, TextView switchControl, TextView videoName, ImageView volumeDown,
      ImageView volumeUp) {
    // The constructor only stores references, so the subclass must pass views in parameter order;
    // swapping two parameters of the same type would silently mix up handles.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.collect = collect;
    this.controlDown = controlDown;
    this.controlLeft = controlLeft;
    this.controlOk = controlOk;
    this.controlRight = controlRight;
    this.controlUp = controlUp;
    this.currentPos = currentPos;
    this.duration = duration;
    this.epgListContainer = epgListContainer;
    this.episodesContainer = episodesContainer;
    this.gesture = gesture;
    this.imgBack = imgBack;
    this.quality = quality;
    this.remoteDevice = remoteDevice;
    this.seekBarContainer = seekBarContainer;
    this.seekBarVideo = seekBarVideo;
    this.switchChannel = switchChannel;
    this.switchControl = switchControl;
    this.videoName = videoName;
    this.volumeDown = volumeDown;
    this.volumeUp = volumeUp;
  }

  /**
   * Abstract, so the layout-specific subclass decides how the new model is stored and rebound;
   * getViewModel only reads mViewModel.
   */
  public abstract void setViewModel(@Nullable RemoteControlViewModel viewModel);

  @Nullable
  public RemoteControlViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so layout expressions use the app-wide
    // component if one is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated unattached, so the caller must add getRoot() itself, for example
    // through setContentView.
    return ViewDataBinding.<ActivityRemoteControlBinding>inflateInternal(inflater, R.layout.activity_remote_control, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the parentless form, root supplies layout params and, when attachToRoot is true, also
    // receives the inflated view.
    return ViewDataBinding.<ActivityRemoteControlBinding>inflateInternal(inflater, R.layout.activity_remote_control, root, attachToRoot, component);
  }

  public static ActivityRemoteControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemoteControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from activity_remote_control; a view from another layout
    // yields a different binding class and the cast fails.
    return (ActivityRemoteControlBinding)bind(component, view, R.layout.activity_remote_control);
  }
}
