/*
 * Holds typed references to the views of the activity_le_link_cast layout. These include a
 * connected-device label, OK, left and right controls, volume up and down rows, seek left and
 * right rows, and a video seek bar with current-position and duration labels. The abstract class
 * only stores the views; a subclass finds them in the inflated tree and passes them to the
 * constructor. Callers get an instance from inflate, which creates the views from the layout, or
 * from bind, which wraps a view tree that already exists. The overloads that take no component
 * pass DataBindingUtil's default component and delegate to the overloads that take one.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public abstract class ActivityLeLinkCastBinding extends ViewDataBinding {
  @NonNull
  public final TextView connectedDevice;

  @NonNull
  public final ImageView controlLeft;

  @NonNull
  public final TextView controlOk;

  @NonNull
  public final ImageView controlRight;

  @NonNull
  public final TextView currentPos;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout rlSeekLeft;

  @NonNull
  public final RelativeLayout rlSeekRight;

  @NonNull
  public final RelativeLayout rlVolumeDown;

  @NonNull
  public final RelativeLayout rlVolumeUp;

  @NonNull
  public final RelativeLayout seekBarContainer;

  @NonNull
  public final SeekBar seekBarVideo;

  @NonNull
  public final TextView tvControlLeft;

  @NonNull
  public final TextView tvControlRight;

  @NonNull
  public final TextView tvVolumeDown;

  @NonNull
  public final TextView tvVolumeUp;

  @NonNull
  public final ImageView volumeDown;

  @NonNull
  public final ImageView volumeUp;

  /**
   * Receives the root and each view already found in the hierarchy. _localFieldCount is the number
   * of observable slots the base class allocates; the subclass in this document passes 0.
   */
  public ActivityLeLinkCastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView connectedDevice, ImageView controlLeft, TextView controlOk, ImageView controlRight,
      TextView currentPos, TextView duration, ImageView imgBack, RelativeLayout rlSeekLeft,
      RelativeLayout rlSeekRight, RelativeLayout rlVolumeDown, RelativeLayout rlVolumeUp,
      RelativeLayout seekBarContainer, SeekBar seekBarVideo, TextView tvControlLeft,
      TextView tvControlRight, TextView tvVolumeDown, TextView tvVolumeUp, ImageView volumeDown,
      ImageView volumeUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectedDevice = connectedDevice;
    this.controlLeft = controlLeft;
    this.controlOk = controlOk;
    this.controlRight = controlRight;
    this.currentPos = currentPos;
    this.duration = duration;
    this.imgBack = imgBack;
    this.rlSeekLeft = rlSeekLeft;
    this.rlSeekRight = rlSeekRight;
    this.rlVolumeDown = rlVolumeDown;
    this.rlVolumeUp = rlVolumeUp;
    this.seekBarContainer = seekBarContainer;
    this.seekBarVideo = seekBarVideo;
    this.tvControlLeft = tvControlLeft;
    this.tvControlRight = tvControlRight;
    this.tvVolumeDown = tvVolumeDown;
    this.tvVolumeUp = tvVolumeUp;
    this.volumeDown = volumeDown;
    this.volumeUp = volumeUp;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned view tree itself.
   */
  @NonNull
  public static ActivityLeLinkCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeLinkCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this overload can only produce a binding for
    // activity_le_link_cast.
    return ViewDataBinding.<ActivityLeLinkCastBinding>inflateInternal(inflater, R.layout.activity_le_link_cast, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeLinkCastBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the new view tree stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeLinkCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLeLinkCastBinding>inflateInternal(inflater, R.layout.activity_le_link_cast, null, false, component);
  }

  /**
   * Wraps views that are already inflated instead of creating new ones, so the view must come from
   * activity_le_link_cast.
   */
  public static ActivityLeLinkCastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeLinkCastBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind method returns a plain ViewDataBinding.
    return (ActivityLeLinkCastBinding)bind(component, view, R.layout.activity_le_link_cast);
  }
}
