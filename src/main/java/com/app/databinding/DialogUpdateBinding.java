/*
 * Binds the dialog_update layout, whose RelativeLayout root holds three Buttons (cancel, download,
 * update), an ImageView, three TextViews and two plain Views. bind resolves all nine children by
 * ID in a fixed order and stops at the first null, throwing a NullPointerException that names the
 * missing field. It constructs the binding only when every lookup succeeds. The inflate overloads
 * are thin wrappers that produce the view tree and then defer to bind.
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

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button download;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tipsTxt;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button update;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  public DialogUpdateBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull Button download, @NonNull ImageView image, @NonNull TextView message,
      @NonNull TextView tipsTxt, @NonNull TextView title, @NonNull Button update,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.download = download;
    this.image = image;
    this.message = message;
    this.tipsTxt = tipsTxt;
    this.title = title;
    this.update = update;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is a detached root with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value equal to the layout root. The optional
    // addView below places that root into the parent only after inflation, and bind then runs on
    // the same view either way.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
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

      id = R.id.download;
      missingName = "download";
      Button download = (Button) rootView.findViewById(id);
      if (download == null) {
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

      id = R.id.tipsTxt;
      missingName = "tipsTxt";
      TextView tipsTxt = (TextView) rootView.findViewById(id);
      if (tipsTxt == null) {
        break missingId;
      }

      id = R.id.title;
      missingName = "title";
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update;
      missingName = "update";
      Button update = (Button) rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      // view1 and view2 are bound as plain View with no cast, so any view class carrying these IDs
      // passes, and only the null check applies.
      id = R.id.view1;
      missingName = "view1";
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      missingName = "view2";
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // This is the single success exit of the block; every child above has been found by now, and
      // the root is cast to RelativeLayout.
      return new DialogUpdateBinding((RelativeLayout) rootView, cancel, download, image, message,
          tipsTxt, title, update, view1, view2);
    }
    // The message carries missingName, not the numeric id, so it names the Java field. For
    // example, it reads "Missing required view with ID: message" when R.id.message is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
