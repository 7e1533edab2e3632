/*
 * Gives typed access to the web view top bar, whose root is a LinearLayout holding back and close
 * text, a divider, a status bar spacer image, refresh and share images, a title and the container
 * up. inflate builds the tree from com.app.R.layout.view_webview_top and passes it to bind. bind
 * resolves all eight children or throws naming the first one missing. Ids come from both the
 * imported R class and com.app.R, so each lookup depends on the id in the R class written at that
 * line.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrovex.hmsq.R;

public final class ViewWebviewTopBinding implements ViewBinding {
  /**
   * Unlike the sibling bindings, the root here is a LinearLayout, so getRoot and the cast in bind
   * use that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView close;

  /**
   * Declared as plain View, so the divider can be any view class in the layout without a cast
   * failure.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final ImageView fakeStatusBar;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout up;

  public ViewWebviewTopBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TextView close, @NonNull View divide, @NonNull ImageView fakeStatusBar,
      @NonNull ImageView refresh, @NonNull ImageView share, @NonNull TextView title,
      @NonNull RelativeLayout up) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.divide = divide;
    this.fakeStatusBar = fakeStatusBar;
    this.refresh = refresh;
    this.share = share;
    this.title = title;
    this.up = up;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebviewTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebviewTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that bind receives this layout's root rather than the parent.
    View root = inflater.inflate(com.app.R.layout.view_webview_top, parent, false);
    // A null parent here throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebviewTopBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its field name.
    String missingId;
    // Each lookup writes the field name to missingId on failure and jumps past the return to the
    // throw.
    missing: {
      TextView back = rootView.findViewById(R.id.back);
      if (back == null) {
        missingId = "back";
        break missing;
      }

      TextView close = rootView.findViewById(com.app.R.id.close);
      if (close == null) {
        missingId = "close";
        break missing;
      }

      View divide = rootView.findViewById(com.app.R.id.divide);
      if (divide == null) {
        missingId = "divide";
        break missing;
      }

      ImageView fakeStatusBar = rootView.findViewById(com.app.R.id.fake_status_bar);
      if (fakeStatusBar == null) {
        missingId = "fakeStatusBar";
        break missing;
      }

      ImageView refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        missingId = "refresh";
        break missing;
      }

      ImageView share = rootView.findViewById(com.app.R.id.share);
      if (share == null) {
        missingId = "share";
        break missing;
      }

      TextView title = rootView.findViewById(com.app.R.id.title);
      if (title == null) {
        missingId = "title";
        break missing;
      }

      RelativeLayout up = rootView.findViewById(com.app.R.id.up);
      if (up == null) {
        missingId = "up";
        break missing;
      }

      // Runs only once all eight views are found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ViewWebviewTopBinding((LinearLayout) rootView, back, close, divide, fakeStatusBar,
          refresh, share, title, up);
    }
    // A missing share view, for example, gives "Missing required view with ID: share".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
