/*
 * Binds the views of the activity_webview_ad layout to typed final fields: a RelativeLayout root
 * holding text, image, layout, progress-bar and WebView children. Both inflate overloads inflate
 * the layout and hand its root to bind. bind looks up each child by id in a fixed order and builds
 * the binding only if all eleven are found; otherwise it throws. The ids for back and refresh come
 * from the imported R class, while the layout and the other ids are qualified with com.app.R.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrovex.hmsq.R;

public final class ActivityWebviewAdBinding implements ViewBinding {
  /**
   * Root view of the inflated layout. bind casts the view it is passed to RelativeLayout, so a
   * root of any other type fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView close;

  @NonNull
  public final ImageView divide;

  @NonNull
  public final LinearLayout imgNodate;

  @NonNull
  public final RelativeLayout lytTitle;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout up;

  @NonNull
  public final WebView webview;

  public ActivityWebviewAdBinding(@NonNull RelativeLayout rootView, @NonNull TextView back,
      @NonNull TextView close, @NonNull ImageView divide, @NonNull LinearLayout imgNodate,
      @NonNull RelativeLayout lytTitle, @NonNull ProgressBar progressbar,
      @NonNull ImageView refresh, @NonNull ImageView share, @NonNull TextView title,
      @NonNull RelativeLayout up, @NonNull WebView webview) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.divide = divide;
    this.imgNodate = imgNodate;
    this.lytTitle = lytTitle;
    this.progressbar = progressbar;
    this.refresh = refresh;
    this.share = share;
    this.title = title;
    this.up = up;
    this.webview = webview;
  }

  /**
   * Returns the RelativeLayout given to the constructor, which is the same view that bind was
   * passed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout params. Attaching is done by
    // hand below, and that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(com.app.R.layout.activity_webview_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewAdBinding bind(@NonNull View rootView) {
    // Each lookup records the field name that is reported if its view is missing.
    int id;
    String missingName;
    // Each failed lookup breaks out of this block straight to the throw. Only the first missing
    // view in this order is reported, and no binding is ever built from a partial set.
    missingId: {
      id = R.id.back;
      missingName = "back";
      TextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = com.app.R.id.close;
      missingName = "close";
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = com.app.R.id.divide;
      missingName = "divide";
      ImageView divide = rootView.findViewById(id);
      if (divide == null) {
        break missingId;
      }

      id = com.app.R.id.img_nodate;
      missingName = "imgNodate";
      LinearLayout imgNodate = rootView.findViewById(id);
      if (imgNodate == null) {
        break missingId;
      }

      id = com.app.R.id.lyt_title;
      missingName = "lytTitle";
      RelativeLayout lytTitle = rootView.findViewById(id);
      if (lytTitle == null) {
        break missingId;
      }

      id = com.app.R.id.progressbar;
      missingName = "progressbar";
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.refresh;
      missingName = "refresh";
      ImageView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = com.app.R.id.share;
      missingName = "share";
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = com.app.R.id.title;
      missingName = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = com.app.R.id.up;
      missingName = "up";
      RelativeLayout up = rootView.findViewById(id);
      if (up == null) {
        break missingId;
      }

      id = com.app.R.id.webview;
      missingName = "webview";
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the passed view itself to be a
      // RelativeLayout.
      return new ActivityWebviewAdBinding((RelativeLayout) rootView, back, close, divide,
          imgNodate, lytTitle, progressbar, refresh, share, title, up, webview);
    }
    // Example: if the view with id close is absent, back is found first, then missingName is set
    // to close before the break. The message is then Missing required view with ID: close.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
