/*
 * Binds one inflated layout to typed fields for a RelativeLayout root, two ImageViews and two
 * TextViews. inflate creates the view tree, and bind resolves the four children by ID, stopping
 * with a NullPointerException at the first one missing; otherwise it passes them, in field order,
 * to the constructor. getRoot returns the same root that was bound.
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

public final class PushNotificationViewBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, because bind casts the view it receives; any other root class throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView notificationLargeIcon;

  @NonNull
  public final ImageView notificationSmallIcon;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Parameter order matches the order of bind's lookups, so swapping the two ImageViews or the two
   * TextViews here would still compile but bind the wrong views.
   */
  public PushNotificationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notificationLargeIcon, @NonNull ImageView notificationSmallIcon,
      @NonNull TextView notificationText, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationLargeIcon = notificationLargeIcon;
    this.notificationSmallIcon = notificationSmallIcon;
    this.notificationText = notificationText;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes from XML are ignored and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the following addView does, which throws NullPointerException
    // if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.push_notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNotificationViewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failure reports which view is missing.
    String missingId;
    missingId: {
      missingId = "notificationLargeIcon";
      // Lookups run top to bottom and end at the first absent ID. If notification_large_icon and
      // notification_small_icon exist but notification_text does not, the message ends in
      // "notificationText" and notification_title is not checked.
      ImageView notificationLargeIcon = (ImageView) rootView.findViewById(R.id.notification_large_icon);
      if (notificationLargeIcon == null) {
        break missingId;
      }

      missingId = "notificationSmallIcon";
      ImageView notificationSmallIcon = (ImageView) rootView.findViewById(R.id.notification_small_icon);
      if (notificationSmallIcon == null) {
        break missingId;
      }

      missingId = "notificationText";
      TextView notificationText = (TextView) rootView.findViewById(R.id.notification_text);
      if (notificationText == null) {
        break missingId;
      }

      missingId = "notificationTitle";
      TextView notificationTitle = (TextView) rootView.findViewById(R.id.notification_title);
      if (notificationTitle == null) {
        break missingId;
      }

      return new PushNotificationViewBinding((RelativeLayout) rootView, notificationLargeIcon,
          notificationSmallIcon, notificationText, notificationTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
