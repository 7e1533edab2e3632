/*
 * Gives typed access to the child views of the video gesture layout, so callers skip repeated id
 * lookups. Both inflate overloads build the tree from R.layout.view_videogesturedetector and pass
 * its root to bind. bind finds each required child by id and either returns a binding that holds
 * all of them or throws. Every field is final and set once in the constructor, so a binding always
 * refers to the tree it was built from.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ViewVideogesturedetectorBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; bind throws ClassCastException if the
   * layout's root is some other type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout brightnessBg;

  @NonNull
  public final ImageView gestureHint;

  @NonNull
  public final ImageView gestureSoundHint;

  @NonNull
  public final ImageView imageBrightness;

  @NonNull
  public final TextView textBrightness;

  @NonNull
  public final RelativeLayout volumeLayout;

  public ViewVideogesturedetectorBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout brightnessBg, @NonNull ImageView gestureHint,
      @NonNull ImageView gestureSoundHint, @NonNull ImageView imageBrightness,
      @NonNull TextView textBrightness, @NonNull RelativeLayout volumeLayout) {
    this.rootView = rootView;
    this.brightnessBg = brightnessBg;
    this.gestureHint = gestureHint;
    this.gestureSoundHint = gestureSoundHint;
    this.imageBrightness = imageBrightness;
    this.textBrightness = textBrightness;
    this.volumeLayout = volumeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideogesturedetectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideogesturedetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because LayoutInflater returns the parent when it attaches, and
    // bind needs the layout's own root; the parent is still passed so the root gets layout params
    // from it.
    View root = inflater.inflate(R.layout.view_videogesturedetector, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideogesturedetectorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its field name.
    String missingId;
    // Each failed lookup records the field name and breaks to the single throw below; reaching the
    // return means all six lookups found a view.
    missing: {
      LinearLayout brightnessBg = rootView.findViewById(R.id.brightness_bg);
      if (brightnessBg == null) {
        missingId = "brightnessBg";
        break missing;
      }

      ImageView gestureHint = rootView.findViewById(R.id.gesture_hint);
      if (gestureHint == null) {
        missingId = "gestureHint";
        break missing;
      }

      ImageView gestureSoundHint = rootView.findViewById(R.id.gesture_sound_hint);
      if (gestureSoundHint == null) {
        missingId = "gestureSoundHint";
        break missing;
      }

      ImageView imageBrightness = rootView.findViewById(R.id.image_brightness);
      if (imageBrightness == null) {
        missingId = "imageBrightness";
        break missing;
      }

      TextView textBrightness = rootView.findViewById(R.id.text_brightness);
      if (textBrightness == null) {
        missingId = "textBrightness";
        break missing;
      }

      RelativeLayout volumeLayout = rootView.findViewById(R.id.volume_layout);
      if (volumeLayout == null) {
        missingId = "volumeLayout";
        break missing;
      }

      return new ViewVideogesturedetectorBinding((RelativeLayout) rootView, brightnessBg,
          gestureHint, gestureSoundHint, imageBrightness, textBrightness, volumeLayout);
    }
    // The message names the Java field, not the resource id: a layout without R.id.text_brightness
    // gives "Missing required view with ID: textBrightness".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
