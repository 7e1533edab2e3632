/*
 * Binds the error_message layout. inflate builds it and calls bind, which looks up
 * message_error_con and message_icon under the LinearLayout root and passes both to the
 * constructor. A missing id stops the lookup and throws a NullPointerException naming the field,
 * so a binding is returned only when both views are present.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ErrorMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout messageErrorCon;

  @NonNull
  public final ImageView messageIcon;

  public ErrorMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageErrorCon, @NonNull ImageView messageIcon) {
    this.rootView = rootView;
    this.messageErrorCon = messageErrorCon;
    this.messageIcon = messageIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. Attaching happens through addView when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorMessageBinding bind(@NonNull View rootView) {
    String missing;
    missingId: {
      // messageErrorCon is checked first, so if both ids are absent the message names
      // messageErrorCon.
      missing = "messageErrorCon";
      LinearLayout messageErrorCon = (LinearLayout) rootView.findViewById(R.id.message_error_con);
      if (messageErrorCon == null) {
        break missingId;
      }

      missing = "messageIcon";
      ImageView messageIcon = (ImageView) rootView.findViewById(R.id.message_icon);
      if (messageIcon == null) {
        break missingId;
      }

      return new ErrorMessageBinding((LinearLayout) rootView, messageErrorCon, messageIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
