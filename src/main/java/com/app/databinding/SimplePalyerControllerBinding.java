/*
 * Holds direct references to the views of the simple_palyer_controller layout: a RelativeLayout
 * root containing a center start image, error and loading panels, a drawee image, a load text and
 * a retry text. inflate creates the layout and hands the root to bind, which looks up each child
 * by id and throws on the first one that is absent.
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
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A view binding for {@link com.app.R.layout#simple_palyer_controller}
 */
public final class SimplePalyerControllerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView centerStart;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView loadText;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView retry;

  public SimplePalyerControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView centerStart, @NonNull LinearLayout error,
      @NonNull SimpleDraweeView image, @NonNull TextView loadText, @NonNull LinearLayout loading,
      @NonNull TextView retry) {
    this.rootView = rootView;
    this.centerStart = centerStart;
    this.error = error;
    this.image = image;
    this.loadText = loadText;
    this.loading = loading;
    this.retry = retry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePalyerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePalyerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attaching is done
    // by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.simple_palyer_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePalyerControllerBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId always names the view currently being looked up, so breaking out of this block
    // reports the first absent id in the exception below.
    missingId: {
      missingId = "centerStart";
      ImageView centerStart = rootView.findViewById(R.id.center_start);
      if (centerStart == null) {
        break missingId;
      }
      missingId = "error";
      LinearLayout error = rootView.findViewById(R.id.error);
      if (error == null) {
        break missingId;
      }
      missingId = "image";
      SimpleDraweeView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }
      missingId = "loadText";
      TextView loadText = rootView.findViewById(R.id.load_text);
      if (loadText == null) {
        break missingId;
      }
      missingId = "loading";
      LinearLayout loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }
      missingId = "retry";
      TextView retry = rootView.findViewById(R.id.retry);
      if (retry == null) {
        break missingId;
      }
      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new SimplePalyerControllerBinding((RelativeLayout) rootView, centerStart, error, image,
          loadText, loading, retry);
    }
    // Only reached through a break, that is when a required child view was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
