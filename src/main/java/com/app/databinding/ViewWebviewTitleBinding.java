/*
 * Gives typed access to the web view title bar: the back and more buttons, close and divide
 * images, the more icon, the title text and the container with id up. inflate builds the tree from
 * R.layout.view_webview_title and passes the root to bind. bind resolves all seven children by id
 * or throws naming the first one it cannot find. getRoot returns the RelativeLayout the binding
 * wraps.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ViewWebviewTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so the layout's btn_back must be that class or the lookup assignment
   * fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final RelativeLayout btnMore;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView divide;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout up;

  public ViewWebviewTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull RelativeLayout btnMore,
      @NonNull ImageView close, @NonNull ImageView divide, @NonNull ImageView imgMore,
      @NonNull TextView title, @NonNull RelativeLayout up) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.close = close;
    this.divide = divide;
    this.imgMore = imgMore;
    this.title = title;
    this.up = up;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebviewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a root that is not attached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebviewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the return value is the title layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.view_webview_title, parent, false);
    // When attachToParent is true, the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebviewTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its field name.
    String missingId;
    // Lookups run in field order; the first null one sets missingId and skips the rest.
    missing: {
      RelativeLayout btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        missingId = "btnBack";
        break missing;
      }

      RelativeLayout btnMore = rootView.findViewById(R.id.btn_more);
      if (btnMore == null) {
        missingId = "btnMore";
        break missing;
      }

      ImageView close = rootView.findViewById(R.id.close);
      if (close == null) {
        missingId = "close";
        break missing;
      }

      ImageView divide = rootView.findViewById(R.id.divide);
      if (divide == null) {
        missingId = "divide";
        break missing;
      }

      ImageView imgMore = rootView.findViewById(R.id.img_more);
      if (imgMore == null) {
        missingId = "imgMore";
        break missing;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        missingId = "title";
        break missing;
      }

      RelativeLayout up = rootView.findViewById(R.id.up);
      if (up == null) {
        missingId = "up";
        break missing;
      }

      // Reached only when all seven lookups found a view; the cast requires the layout's root to
      // be a RelativeLayout.
      return new ViewWebviewTitleBinding((RelativeLayout) rootView, btnBack, btnMore, close, divide,
          imgMore, title, up);
    }
    // For a layout lacking R.id.img_more, the message reads "Missing required view with ID:
    // imgMore".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
