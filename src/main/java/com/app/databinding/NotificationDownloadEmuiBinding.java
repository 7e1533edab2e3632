/*
 * Binds the views of the notification_download_emui layout: a LinearLayout root with two
 * ImageViews, a ProgressBar and two TextViews, exposed as final fields. Inflation always goes
 * through bind. bind finds each child by id and builds the binding only when all five are present;
 * otherwise it throws a NullPointerException naming the missing field.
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

public final class NotificationDownloadEmuiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView notifyIcon;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView tvFilename;

  public NotificationDownloadEmuiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCancel, @NonNull ImageView notifyIcon, @NonNull ProgressBar pb,
      @NonNull TextView progressText, @NonNull TextView tvFilename) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.notifyIcon = notifyIcon;
    this.pb = pb;
    this.progressText = progressText;
    this.tvFilename = tvFilename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDownloadEmuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDownloadEmuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout parameters from parent without being
    // attached. Attaching happens next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.notification_download_emui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDownloadEmuiBinding bind(@NonNull View rootView) {
    // Holds the field name of the view that is looked up next, reported if it is missing
    String missingId;
    // The label ties every null check to the single throw below. Lookups go in field order, so
    // only the first missing view is reported. For example, if btnCancel and tvFilename are both
    // absent, the message names btnCancel.
    missingId: {
      missingId = "btnCancel";
      ImageView btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "notifyIcon";
      ImageView notifyIcon = rootView.findViewById(R.id.notifyIcon);
      if (notifyIcon == null) {
        break missingId;
      }

      missingId = "pb";
      ProgressBar pb = rootView.findViewById(R.id.pb);
      if (pb == null) {
        break missingId;
      }

      missingId = "progressText";
      TextView progressText = rootView.findViewById(R.id.progressText);
      if (progressText == null) {
        break missingId;
      }

      missingId = "tvFilename";
      TextView tvFilename = rootView.findViewById(R.id.tv_filename);
      if (tvFilename == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast fails with ClassCastException.
      return new NotificationDownloadEmuiBinding((LinearLayout) rootView, btnCancel, notifyIcon, pb,
          progressText, tvFilename);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
