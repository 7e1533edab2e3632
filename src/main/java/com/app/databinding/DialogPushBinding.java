/*
 * Holds typed references to a dialog layout's LinearLayout root and six children: two Buttons, two
 * TextViews, a layout container and a plain View named devider. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds each child by ID in field order and either returns
 * a binding or throws a NullPointerException naming the first missing child.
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

public final class DialogPushBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  /**
   * Only View methods are reachable through this field without a cast.
   */
  @NonNull
  public final View devider;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView title;

  public DialogPushBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull View devider, @NonNull LinearLayout layoutButton, @NonNull TextView message,
      @NonNull Button ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.devider = devider;
    this.layoutButton = layoutButton;
    this.message = message;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root for bind; addView attaches
    // afterwards, needing a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "cancel";
      Button cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "devider";
      View devider = rootView.findViewById(R.id.devider);
      if (devider == null) {
        break missingId;
      }

      missingId = "layoutButton";
      LinearLayout layoutButton = rootView.findViewById(R.id.layout_button);
      if (layoutButton == null) {
        break missingId;
      }

      missingId = "message";
      TextView message = rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      missingId = "ok";
      Button ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise ClassCastException is thrown here.
      return new DialogPushBinding((LinearLayout) rootView, cancel, devider, layoutButton, message,
          ok, title);
    }
    // For example, if message and title are both absent, the lookup for message fails first and
    // the text ends in message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
