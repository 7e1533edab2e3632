/*
 * Wraps the widget_notification layout, whose LinearLayout root holds a content container, an
 * image, percent, text and title labels, a progress bar and a push icon. inflate creates the
 * layout and passes its root to bind. bind resolves the seven children by ID in a fixed order and
 * builds the holder only when all of them are found. Its public final fields then give callers
 * direct access without further lookups, and the class keeps no other state.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class WidgetNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout notiContent;

  @NonNull
  public final ImageView notiImg;

  @NonNull
  public final TextView notiPercent;

  @NonNull
  public final ProgressBar notiProgress;

  @NonNull
  public final TextView notiText;

  @NonNull
  public final TextView notiTitle;

  @NonNull
  public final ImageView pushIcon;

  public WidgetNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notiContent, @NonNull ImageView notiImg,
      @NonNull TextView notiPercent, @NonNull ProgressBar notiProgress,
      @NonNull TextView notiText, @NonNull TextView notiTitle, @NonNull ImageView pushIcon) {
    this.rootView = rootView;
    this.notiContent = notiContent;
    this.notiImg = notiImg;
    this.notiPercent = notiPercent;
    this.notiProgress = notiProgress;
    this.notiText = notiText;
    this.notiTitle = notiTitle;
    this.pushIcon = pushIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_notification, parent, false);
    // Because the inflater is told not to attach, the root is added to parent here, so
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNotificationBinding bind(@NonNull View rootView) {
    // The field name is recorded before each lookup so that the first missing view can be reported.
    String missingName;
    // The labelled block lets any failed lookup skip straight to the throw below, and reaching the
    // return means every lookup succeeded. For example, if noti_percent is absent, notiContent and
    // notiImg are found first, missingName is then "notiPercent", the message ends with that name,
    // and the views after it are never looked up.
    missingId: {
      missingName = "notiContent";
      LinearLayout notiContent = rootView.findViewById(R.id.noti_content);
      if (notiContent == null) {
        break missingId;
      }

      missingName = "notiImg";
      ImageView notiImg = rootView.findViewById(R.id.noti_img);
      if (notiImg == null) {
        break missingId;
      }

      missingName = "notiPercent";
      TextView notiPercent = rootView.findViewById(R.id.noti_percent);
      if (notiPercent == null) {
        break missingId;
      }

      missingName = "notiProgress";
      ProgressBar notiProgress = rootView.findViewById(R.id.noti_progress);
      if (notiProgress == null) {
        break missingId;
      }

      missingName = "notiText";
      TextView notiText = rootView.findViewById(R.id.noti_text);
      if (notiText == null) {
        break missingId;
      }

      missingName = "notiTitle";
      TextView notiTitle = rootView.findViewById(R.id.noti_title);
      if (notiTitle == null) {
        break missingId;
      }

      missingName = "pushIcon";
      ImageView pushIcon = rootView.findViewById(R.id.push_icon);
      if (pushIcon == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      return new WidgetNotificationBinding((LinearLayout) rootView, notiContent, notiImg,
          notiPercent, notiProgress, notiText, notiTitle, pushIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
