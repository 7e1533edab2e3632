/*
 * Binds the widget_notification_emui layout, exposing the same seven child fields, with the same
 * names and types, as WidgetNotificationBinding. The two classes share no supertype beyond
 * ViewBinding, so code written against one cannot take the other without a branch. inflate builds
 * the layout and delegates to bind, which looks up every child by ID and either returns a complete
 * holder or throws naming the first field it could not find.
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

public final class WidgetNotificationEmuiBinding implements ViewBinding {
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

  public WidgetNotificationEmuiBinding(@NonNull LinearLayout rootView,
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
  public static WidgetNotificationEmuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNotificationEmuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_notification_emui, parent, false);
    // Attachment is done here rather than by the inflater, so a true attachToParent with a null
    // parent cannot work; with false, the root is returned detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNotificationEmuiBinding bind(@NonNull View rootView) {
    // The field name is recorded before each lookup so that the first missing view can be reported.
    String missingName;
    // Each lookup searches the root and its descendants by ID. The first null breaks out of this
    // block, so only the earliest missing view is reported: if noti_title and push_icon were both
    // absent, the message would name notiTitle alone.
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

      // This cast ties bind to a LinearLayout root; passing any other view type throws
      // ClassCastException.
      return new WidgetNotificationEmuiBinding((LinearLayout) rootView, notiContent, notiImg,
          notiPercent, notiProgress, notiText, notiTitle, pushIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
