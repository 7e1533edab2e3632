/*
 * Gives typed access to a row's container, edit icon, image view and label without repeated
 * lookups. inflate always inflates without attaching, then optionally adds the row to the parent.
 * Both inflate overloads end in bind, which checks the four required views in order and throws
 * with the name of the first one absent.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.evrovex.hmsq.R;

/**
 * 个人中心
 */
public final class ItemMyBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imgEdit;

  /**
   * SimpleDraweeView is the image view from the Fresco library, so images for this row are set
   * through it.
   */
  @NonNull
  public final SimpleDraweeView sdv;

  @NonNull
  public final TextView tv;

  public ItemMyBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView imgEdit, @NonNull SimpleDraweeView sdv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.container = container;
    this.imgEdit = imgEdit;
    this.sdv = sdv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflating, so bind always gets the row's own root. Passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(com.app.R.layout.item_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBinding bind(@NonNull View rootView) {
    // missingName is updated before each lookup so the exception names the exact view that failed.
    String missingName;
    missingId: {
      missingName = "container";
      // container is checked first, so if several views are absent the message names container
      // before the others.
      RelativeLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingName = "imgEdit";
      ImageView imgEdit = rootView.findViewById(com.app.R.id.img_edit);
      if (imgEdit == null) {
        break missingId;
      }

      missingName = "sdv";
      SimpleDraweeView sdv = rootView.findViewById(com.app.R.id.sdv);
      if (sdv == null) {
        break missingId;
      }

      missingName = "tv";
      TextView tv = rootView.findViewById(com.app.R.id.tv);
      if (tv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemMyBinding((RelativeLayout) rootView, container, imgEdit, sdv, tv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
