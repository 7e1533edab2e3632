/*
 * Gives typed access to a dialog layout whose root is a LinearLayout and whose seven checked
 * children include an ImageButton, a DraweeContentView, two Buttons and a plain View named
 * devider. The inflate overloads inflate the layout and delegate to bind. bind resolves each child
 * by ID in declaration order and builds the instance, or throws a NullPointerException naming the
 * first child it could not find. No field changes after the constructor runs.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.app.ad.view.DraweeContentView;

public final class DialogPreinsertBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton adCloseBtn;

  @NonNull
  public final DraweeContentView adContentView;

  @NonNull
  public final ImageView adLogo;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View devider;

  @NonNull
  public final LinearLayout quitDown;

  public DialogPreinsertBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton adCloseBtn, @NonNull DraweeContentView adContentView,
      @NonNull ImageView adLogo, @NonNull Button btnLeft, @NonNull Button btnRight,
      @NonNull View devider, @NonNull LinearLayout quitDown) {
    this.rootView = rootView;
    this.adCloseBtn = adCloseBtn;
    this.adContentView = adContentView;
    this.adLogo = adLogo;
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
  public static DialogPreinsertBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone variant: no parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreinsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root that bind expects;
    // attaching is then done by addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_preinsert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreinsertBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "adCloseBtn";
      ImageButton adCloseBtn = rootView.findViewById(R.id.ad_close_btn);
      if (adCloseBtn == null) {
        break missingId;
      }

      missingId = "adContentView";
      DraweeContentView adContentView = rootView.findViewById(R.id.ad_content_view);
      if (adContentView == null) {
        break missingId;
      }

      missingId = "adLogo";
      ImageView adLogo = rootView.findViewById(R.id.ad_logo);
      if (adLogo == null) {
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

      // The passed root must be a LinearLayout; any other type throws ClassCastException here.
      return new DialogPreinsertBinding((LinearLayout) rootView, adCloseBtn, adContentView, adLogo,
          btnLeft, btnRight, devider, quitDown);
    }
    // The message names the field whose lookup failed first. For example, if btn_right and devider
    // are both absent, it ends in btnRight.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
