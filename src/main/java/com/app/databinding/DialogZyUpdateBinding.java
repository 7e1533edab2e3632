/*
 * Binds the dialog_zy_update layout, exposing a RelativeLayout root, two Buttons (cancel, ok), the
 * plain View devider, an ImageView and two TextViews. Every entry point leads to bind, which
 * resolves the six children in a fixed order. bind either returns a fully populated binding or
 * throws a NullPointerException naming the first child it could not find. The fields are final and
 * public, so callers read views directly and cannot rebind an instance to a new tree.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class DialogZyUpdateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final View devider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView title;

  public DialogZyUpdateBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull View devider, @NonNull ImageView image, @NonNull TextView message,
      @NonNull Button ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.devider = devider;
    this.image = image;
    this.message = message;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZyUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZyUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_zy_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZyUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.cancel;
      missingName = "cancel";
      Button cancel = (Button) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // devider is read as a plain View without a cast, so only its presence is checked, not its
      // class.
      id = R.id.devider;
      missingName = "devider";
      View devider = rootView.findViewById(id);
      if (devider == null) {
        break missingId;
      }

      id = R.id.image;
      missingName = "image";
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      missingName = "message";
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.ok;
      missingName = "ok";
      Button ok = (Button) rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      missingName = "title";
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This is reached once all six lookups are non-null; the root must be a RelativeLayout for
      // this cast to succeed.
      return new DialogZyUpdateBinding((RelativeLayout) rootView, cancel, devider, image, message,
          ok, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
