/*
 * Holds typed references to the views of the dialog_quit layout: a LinearLayout root holding the
 * ImageButton adCloseBtn, the DraweeContentView adContentView, the ImageView adLogo, two Buttons,
 * the plain View devider and the inner LinearLayout quitDown. Both inflate overloads build the
 * view tree and hand its root to bind. bind looks up the seven children by ID in a fixed order and
 * builds the instance only when all of them are found. The fields are final and set once in the
 * constructor, so an instance keeps pointing at the tree it was bound to.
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
import com.app.adkit.DraweeContentView;

public final class DialogQuitBinding implements ViewBinding {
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

  @NonNull
  public final View devider;

  @NonNull
  public final LinearLayout quitDown;

  public DialogQuitBinding(@NonNull LinearLayout rootView, @NonNull ImageButton adCloseBtn,
      @NonNull DraweeContentView adContentView, @NonNull ImageView adLogo, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull View devider, @NonNull LinearLayout quitDown) {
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
  public static DialogQuitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_* attributes have nothing to resolve against, and
    // the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attachToRoot stays false. The call therefore returns the layout root itself rather than the
    // parent, and that root is what bind expects to receive.
    View root = inflater.inflate(R.layout.dialog_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuitBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    int id;
    String missingName;
    // The labeled block is the single failure exit: a failed lookup breaks out to the throw, while
    // success returns from inside. The throw is therefore reached only when a view is missing.
    missingId: {
      id = R.id.ad_close_btn;
      missingName = "adCloseBtn";
      ImageButton adCloseBtn = (ImageButton) rootView.findViewById(id);
      if (adCloseBtn == null) {
        break missingId;
      }

      id = R.id.ad_content_view;
      missingName = "adContentView";
      DraweeContentView adContentView = (DraweeContentView) rootView.findViewById(id);
      if (adContentView == null) {
        break missingId;
      }

      id = R.id.ad_logo;
      missingName = "adLogo";
      ImageView adLogo = (ImageView) rootView.findViewById(id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.btn_left;
      missingName = "btnLeft";
      Button btnLeft = (Button) rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      missingName = "btnRight";
      Button btnRight = (Button) rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.devider;
      missingName = "devider";
      View devider = rootView.findViewById(id);
      if (devider == null) {
        break missingId;
      }

      id = R.id.quit_down;
      missingName = "quitDown";
      LinearLayout quitDown = (LinearLayout) rootView.findViewById(id);
      if (quitDown == null) {
        break missingId;
      }

      // This cast needs the bound view to be a LinearLayout; another root class fails here with a
      // ClassCastException even when every child was found.
      return new DialogQuitBinding((LinearLayout) rootView, adCloseBtn, adContentView, adLogo,
          btnLeft, btnRight, devider, quitDown);
    }
    // missingName belongs to the last lookup tried. For example, if ad_logo is absent the message
    // ends with adLogo and the remaining IDs are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
