/*
 * Binds the gv_filter_image layout to typed fields: a square item holding two image views and a
 * duration label. inflate creates the layout and passes its root to bind. bind finds the children
 * in the order fiv, ivDel, tvDuration and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.luck.picture.lib.widget.SquareRelativeLayout;

public final class GvFilterImageBinding implements ViewBinding {
  @NonNull
  public final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView fiv;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvDuration;

  public GvFilterImageBinding(@NonNull SquareRelativeLayout rootView, @NonNull ImageView fiv,
      @NonNull ImageView ivDel, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.fiv = fiv;
    this.ivDel = ivDel;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GvFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GvFilterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the item root itself rather than parent, and
    // parent still provides the layout params. Attaching happens by hand only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.gv_filter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GvFilterImageBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingName;
    missingId: {
      missingName = "fiv";
      ImageView fiv = rootView.findViewById(R.id.fiv);
      if (fiv == null) {
        break missingId;
      }

      missingName = "ivDel";
      ImageView ivDel = rootView.findViewById(R.id.iv_del);
      if (ivDel == null) {
        break missingId;
      }

      missingName = "tvDuration";
      TextView tvDuration = rootView.findViewById(R.id.tv_duration);
      if (tvDuration == null) {
        break missingId;
      }

      // The root must be the library's SquareRelativeLayout, or this cast throws
      // ClassCastException.
      return new GvFilterImageBinding((SquareRelativeLayout) rootView, fiv, ivDel, tvDuration);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
