/*
 * Holds typed references to one inflated layout with a RelativeLayout root and six descendants
 * found by ID. It reads the same IDs into the same fields as the binding for push_notifiction, so
 * one layout can stand in for the other when the calling code only touches these fields. inflate
 * builds the tree, bind resolves and checks each child, and the constructor stores them.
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

public final class PushNotifictionEmuiBinding implements ViewBinding {
  /**
   * Cast from bind's argument, so the layout's root must be a RelativeLayout; another class throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView pushContent;

  @NonNull
  public final ImageView pushIcon;

  @NonNull
  public final ImageView pushImage;

  @NonNull
  public final TextView pushTime;

  @NonNull
  public final TextView pushTitle;

  @NonNull
  public final LinearLayout ti;

  /**
   * Takes views in the same order as bind looks them up; adjacent parameters share types, so a
   * mismatch here would compile but wire the wrong view.
   */
  public PushNotifictionEmuiBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView pushContent, @NonNull ImageView pushIcon, @NonNull ImageView pushImage,
      @NonNull TextView pushTime, @NonNull TextView pushTitle, @NonNull LinearLayout ti) {
    this.rootView = rootView;
    this.pushContent = pushContent;
    this.pushIcon = pushIcon;
    this.pushImage = pushImage;
    this.pushTime = pushTime;
    this.pushTitle = pushTitle;
    this.ti = ti;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushNotifictionEmuiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are dropped and the caller
    // must attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotifictionEmuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches even when asked to; the addView below does, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.push_notifiction_emui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNotifictionEmuiBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failure reports which view is missing.
    String missingId;
    missingId: {
      missingId = "pushContent";
      // Stops at the first missing ID, leaving missingId at that field's name. If this layout
      // lacks only ti, all five earlier lookups succeed and the message ends in "ti". A view found
      // under an ID but of a different class fails its cast with ClassCastException.
      TextView pushContent = (TextView) rootView.findViewById(R.id.push_content);
      if (pushContent == null) {
        break missingId;
      }

      missingId = "pushIcon";
      ImageView pushIcon = (ImageView) rootView.findViewById(R.id.push_icon);
      if (pushIcon == null) {
        break missingId;
      }

      missingId = "pushImage";
      ImageView pushImage = (ImageView) rootView.findViewById(R.id.push_image);
      if (pushImage == null) {
        break missingId;
      }

      missingId = "pushTime";
      TextView pushTime = (TextView) rootView.findViewById(R.id.push_time);
      if (pushTime == null) {
        break missingId;
      }

      missingId = "pushTitle";
      TextView pushTitle = (TextView) rootView.findViewById(R.id.push_title);
      if (pushTitle == null) {
        break missingId;
      }

      missingId = "ti";
      LinearLayout ti = (LinearLayout) rootView.findViewById(R.id.ti);
      if (ti == null) {
        break missingId;
      }

      return new PushNotifictionEmuiBinding((RelativeLayout) rootView, pushContent, pushIcon,
          pushImage, pushTime, pushTitle, ti);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
