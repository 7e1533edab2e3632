/*
 * Provides typed access to one inflated layout with a RelativeLayout root and five views below it:
 * an ImageView, two TextViews, a SimpleDraweeView and a RelativeLayout. Each inflate overload
 * builds the tree and calls bind, which looks up every ID once in declaration order and constructs
 * the binding. Callers keep the binding and read fields rather than searching the tree again.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class PreinsertAdTtBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView adCloseBtn;

  @NonNull
  public final TextView adCornerMark;

  @NonNull
  public final SimpleDraweeView adImage;

  /**
   * bind fills this with findViewById, which also matches the view it is called on. If the root
   * itself carries rl_root, this field and rootView refer to the same object.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDes;

  public PreinsertAdTtBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adCloseBtn,
      @NonNull TextView adCornerMark, @NonNull SimpleDraweeView adImage,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.adCloseBtn = adCloseBtn;
    this.adCornerMark = adCornerMark;
    this.adImage = adImage;
    this.rlRoot = rlRoot;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreinsertAdTtBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's XML layout parameters are lost until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreinsertAdTtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView call rather than by the inflater, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.preinsert_ad_tt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreinsertAdTtBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failure reports which view is missing.
    String missingId;
    missingId: {
      missingId = "adCloseBtn";
      // Each check that fails leaves missingId at the name just assigned. For example, a layout
      // lacking only tv_des passes the first four checks and throws with "tvDes". A view whose
      // class does not match the cast throws ClassCastException instead.
      ImageView adCloseBtn = (ImageView) rootView.findViewById(R.id.ad_close_btn);
      if (adCloseBtn == null) {
        break missingId;
      }

      missingId = "adCornerMark";
      TextView adCornerMark = (TextView) rootView.findViewById(R.id.ad_corner_mark);
      if (adCornerMark == null) {
        break missingId;
      }

      missingId = "adImage";
      SimpleDraweeView adImage = (SimpleDraweeView) rootView.findViewById(R.id.ad_image);
      if (adImage == null) {
        break missingId;
      }

      missingId = "rlRoot";
      RelativeLayout rlRoot = (RelativeLayout) rootView.findViewById(R.id.rl_root);
      if (rlRoot == null) {
        break missingId;
      }

      missingId = "tvDes";
      TextView tvDes = (TextView) rootView.findViewById(R.id.tv_des);
      if (tvDes == null) {
        break missingId;
      }

      return new PreinsertAdTtBinding((RelativeLayout) rootView, adCloseBtn, adCornerMark, adImage,
          rlRoot, tvDes);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
