/*
 * Binds the views of the activity_webview_stars layout: a RelativeLayout root holding a
 * LinearLayout, an included top layout, a progress bar and an InteractWebView. inflate loads the
 * layout and passes the root to bind, which finds each child by id and stops at the first one
 * missing. The included layout is wrapped by ViewWebviewTopBinding.bind, so lytTitle exposes that
 * layout's own binding rather than a plain view.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.app.interactwebview.InteractWebView;

public final class ActivityWebviewStarsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout imgNodate;

  @NonNull
  public final ViewWebviewTopBinding lytTitle;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final InteractWebView webview;

  public ActivityWebviewStarsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout imgNodate, @NonNull ViewWebviewTopBinding lytTitle,
      @NonNull ProgressBar progressbar, @NonNull InteractWebView webview) {
    this.rootView = rootView;
    this.imgNodate = imgNodate;
    this.lytTitle = lytTitle;
    this.progressbar = progressbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewStarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. When attachToParent is true the root is added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewStarsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name that is reported if its view is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.img_nodate;
      missingName = "imgNodate";
      LinearLayout imgNodate = rootView.findViewById(id);
      if (imgNodate == null) {
        break missingId;
      }

      id = R.id.lyt_title;
      missingName = "lytTitle";
      // Looked up as a plain View, then wrapped in its own binding below.
      View lytTitle = rootView.findViewById(id);
      if (lytTitle == null) {
        break missingId;
      }
      // Runs before the progressbar and webview lookups, so any exception it throws ends bind
      // before those views are checked.
      ViewWebviewTopBinding binding_lytTitle = ViewWebviewTopBinding.bind(lytTitle);

      id = R.id.progressbar;
      missingName = "progressbar";
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.webview;
      missingName = "webview";
      InteractWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast succeeds only if the root view is a RelativeLayout.
      return new ActivityWebviewStarsBinding((RelativeLayout) rootView, imgNodate,
          binding_lytTitle, progressbar, webview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
