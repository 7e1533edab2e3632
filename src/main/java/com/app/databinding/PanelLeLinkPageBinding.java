/*
 * Declares the data-binding class for the panel_le_link_page layout, exposing twelve views:
 * ImageViews, TextViews, a RelativeLayout and a SeekBar. Static factories inflate the layout or
 * bind an existing view through ViewDataBinding with R.layout.panel_le_link_page. Those without a
 * component fall back to DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads that take one.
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

public abstract class PanelLeLinkPageBinding extends ViewDataBinding {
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
  public final TextView remoteDevice;

  @NonNull
  public final RelativeLayout seekBarContainer;

  @NonNull
  public final SeekBar seekBarVideo;

  @NonNull
  public final TextView videoName;

  @NonNull
  public final ImageView volumeDown;

  @NonNull
  public final ImageView volumeUp;

  public PanelLeLinkPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView controlLeft, TextView controlOk, ImageView controlRight, TextView currentPos,
      TextView duration, ImageView imgBack, TextView remoteDevice, RelativeLayout seekBarContainer,
      SeekBar seekBarVideo, TextView videoName, ImageView volumeDown, ImageView volumeUp) {
    // The superclass receives the component, root and number of observed fields. The view fields
    // are only stored; PanelLeLinkPageBindingImpl supplies them from its mapped array.
    super(_bindingComponent, _root, _localFieldCount);
    this.controlLeft = controlLeft;
    this.controlOk = controlOk;
    this.controlRight = controlRight;
    this.currentPos = currentPos;
    this.duration = duration;
    this.imgBack = imgBack;
    this.remoteDevice = remoteDevice;
    this.seekBarContainer = seekBarContainer;
    this.seekBarVideo = seekBarVideo;
    this.videoName = videoName;
    this.volumeDown = volumeDown;
    this.volumeUp = volumeUp;
  }

  @NonNull
  public static PanelLeLinkPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PanelLeLinkPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal is given a null parent and attach false, so the inflated root gets no parent
    // layout parameters.
    return ViewDataBinding.<PanelLeLinkPageBinding>inflateInternal(inflater, R.layout.panel_le_link_page, null, false, component);
  }

  @NonNull
  public static PanelLeLinkPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PanelLeLinkPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflater attaches the tree to root only when root is non-null and attachToRoot is true.
    // A non-null root also supplies layout parameters.
    return ViewDataBinding.<PanelLeLinkPageBinding>inflateInternal(inflater, R.layout.panel_le_link_page, root, attachToRoot, component);
  }

  public static PanelLeLinkPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PanelLeLinkPageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from panel_le_link_page so the library returns this binding type, which the
    // cast then narrows from the general result.
    return (PanelLeLinkPageBinding)bind(component, view, R.layout.panel_le_link_page);
  }
}
