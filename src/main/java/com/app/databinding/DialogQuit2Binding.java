/*
 * Exposes a dialog layout's LinearLayout root and five children, a WebView, two Buttons, a View
 * named devider and a LinearLayout, as final typed fields. inflate creates the view tree and
 * delegates to bind, which looks up each ID in order. bind returns a filled binding when every
 * lookup succeeds and otherwise throws a NullPointerException naming the first missing field.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class DialogQuit2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView adContentView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final View devider;

  @NonNull
  public final LinearLayout quitDown;

  public DialogQuit2Binding(@NonNull LinearLayout rootView, @NonNull WebView adContentView,
      @NonNull Button btnLeft, @NonNull Button btnRight, @NonNull View devider,
      @NonNull LinearLayout quitDown) {
    this.rootView = rootView;
    this.adContentView = adContentView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.devider = devider;
    this.quitDown = quitDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuit2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching lets the inflater return the layout root that bind needs; a true
    // attachToParent then adds it with addView, so parent cannot be null in that case.
    View root = inflater.inflate(R.layout.dialog_quit2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuit2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "adContentView";
      // Assigning to a WebView casts the result, so a view of another type under ad_content_view
      // throws ClassCastException here instead of the missing-view error.
      WebView adContentView = rootView.findViewById(R.id.ad_content_view);
      if (adContentView == null) {
        break missingId;
      }

      missingId = "btnLeft";
      Button btnLeft = rootView.findViewById(R.id.btn_left);
      if (btnLeft == null) {
        break missingId;
      }

      missingId = "btnRight";
      Button btnRight = rootView.findViewById(R.id.btn_right);
      if (btnRight == null) {
        break missingId;
      }

      missingId = "devider";
      View devider = rootView.findViewById(R.id.devider);
      if (devider == null) {
        break missingId;
      }

      missingId = "quitDown";
      LinearLayout quitDown = rootView.findViewById(R.id.quit_down);
      if (quitDown == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with ClassCastException.
      return new DialogQuit2Binding((LinearLayout) rootView, adContentView, btnLeft, btnRight,
          devider, quitDown);
    }
    // The text names the field assigned just before the failed lookup. For example, a missing
    // btn_left yields a message ending in btnLeft.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
