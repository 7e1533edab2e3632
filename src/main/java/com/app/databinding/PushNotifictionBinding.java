/*
 * Gives typed access to one inflated layout: a RelativeLayout root, three TextViews, two
 * ImageViews and a LinearLayout. Both inflate overloads produce the view tree and pass its root to
 * bind. bind looks up six IDs in a fixed order, throws on the first one absent, and builds the
 * binding from the results. The field names and IDs are the same as those of the binding for the
 * push_notifiction_emui layout; only the inflated layout resource differs.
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

public final class PushNotifictionBinding implements ViewBinding {
  /**
   * bind casts the view it is given to RelativeLayout, so the layout's top element must be one, or
   * binding throws ClassCastException.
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
   * Parameter order must match bind's call: two TextViews and two ImageViews of the same types sit
   * side by side and could be swapped without a compile error.
   */
  public PushNotifictionBinding(@NonNull RelativeLayout rootView, @NonNull TextView pushContent,
      @NonNull ImageView pushIcon, @NonNull ImageView pushImage, @NonNull TextView pushTime,
      @NonNull TextView pushTitle, @NonNull LinearLayout ti) {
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
  public static PushNotifictionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view; without a parent, the root's layout_* attributes from XML are
    // discarded.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotifictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters during inflation; attaching happens through the
    // explicit addView, so a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.push_notifiction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNotifictionBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failure reports which view is missing.
    String missingId;
    missingId: {
      missingId = "pushContent";
      // Six lookups run in order, and the labeled break skips any not yet reached. For example, if
      // push_time is absent, the first three succeed and the exception names "pushTime";
      // push_title and ti are not checked.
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

      return new PushNotifictionBinding((RelativeLayout) rootView, pushContent, pushIcon, pushImage,
          pushTime, pushTitle, ti);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
