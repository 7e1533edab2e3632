/*
 * Binds the view_gif_make layout, a RelativeLayout root holding a ProgressBar and a TextView. Both
 * inflate overloads inflate detached, optionally attach to the parent, and hand the root to bind.
 * bind looks the two children up by id in a fixed order and either returns a binding holding all
 * three views or throws an exception naming the first absent one.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ViewGifMakeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar gifMakeProgress;

  @NonNull
  public final TextView gifMakeTip;

  public ViewGifMakeBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar gifMakeProgress, @NonNull TextView gifMakeTip) {
    this.rootView = rootView;
    this.gifMakeProgress = gifMakeProgress;
    this.gifMakeTip = gifMakeTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGifMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGifMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching, and
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.view_gif_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGifMakeBinding bind(@NonNull View rootView) {
    // Reports the first required view that cannot be found.
    String missingId;
    // Each step sets missingId before its lookup, so a break leaves the name of the view that
    // failed; if gif_make_tip is absent, the message ends in gifMakeTip.
    missingView: {
      missingId = "gifMakeProgress";
      ProgressBar gifMakeProgress = rootView.findViewById(R.id.gif_make_progress);
      if (gifMakeProgress == null) {
        break missingView;
      }

      missingId = "gifMakeTip";
      TextView gifMakeTip = rootView.findViewById(R.id.gif_make_tip);
      if (gifMakeTip == null) {
        break missingView;
      }

      // Reached only when both lookups succeeded, so no binding is built with a null child.
      return new ViewGifMakeBinding((RelativeLayout) rootView, gifMakeProgress, gifMakeTip);
    }
    // Only a break from the labelled block reaches this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
