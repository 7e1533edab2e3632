/*
 * Gives typed access to the dialog_normal layout: a LinearLayout root with a message TextView, a
 * layoutButton LinearLayout, ok and cancel Buttons and a devider View. It has the same children
 * and field names as the clear-dialog binding but inflates R.layout.dialog_normal. Construction
 * always goes through bind, whether the view comes from inflate or already exists.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

/**
 * A wrapper around a [View] that provides compile-time type safety when using Data Binding.
 */
public final class DialogNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final View devider;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button ok;

  /**
   * Stores the views as given without checks; going through bind is what ensures none of them are
   * null.
   */
  public DialogNormalBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull View devider, @NonNull LinearLayout layoutButton, @NonNull TextView message,
      @NonNull Button ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.devider = devider;
    this.layoutButton = layoutButton;
    this.message = message;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind receives the layout's own LinearLayout;
    // attachToParent then decides whether it joins parent.
    View root = inflater.inflate(R.layout.dialog_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalBinding bind(@NonNull View rootView) {
    // Tracks the field being resolved; lookups go cancel, devider, layoutButton, message, ok, so
    // the thrown message reports the earliest missing one.
    String missingId;
    missingId: {
      missingId = "cancel";
      Button cancel = (Button) rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "devider";
      // No cast is applied, so the devider id may sit on any kind of view.
      View devider = rootView.findViewById(R.id.devider);
      if (devider == null) {
        break missingId;
      }

      missingId = "layoutButton";
      LinearLayout layoutButton = (LinearLayout) rootView.findViewById(R.id.layout_button);
      if (layoutButton == null) {
        break missingId;
      }

      missingId = "message";
      TextView message = (TextView) rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      missingId = "ok";
      Button ok = (Button) rootView.findViewById(R.id.ok);
      if (ok == null) {
        break missingId;
      }

      return new DialogNormalBinding((LinearLayout) rootView, cancel, devider, layoutButton, message,
          ok);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
