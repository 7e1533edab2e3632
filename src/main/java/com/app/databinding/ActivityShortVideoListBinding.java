/*
 * Holds direct references to the short video list screen's root, its container frame and its
 * included title, found by id lookups. bind checks that each required view exists and fails fast
 * with the missing name. The inflate overloads both end in bind.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrovex.hmsq.R;

public final class ActivityShortVideoListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ViewTitleBinding lytTitle;

  public ActivityShortVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull ViewTitleBinding lytTitle) {
    this.rootView = rootView;
    this.container = container;
    this.lytTitle = lytTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind runs on the layout's own root; when attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(com.app.R.layout.activity_short_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "container";
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }
      // The included title is found by its include id and then bound on its own, so its child
      // views are resolved within that subtree.
      View lytTitle = rootView.findViewById(com.app.R.id.lyt_title);
      if (lytTitle == null) {
        missingId = "lytTitle";
        break missingId;
      }
      ViewTitleBinding binding_lytTitle = ViewTitleBinding.bind(lytTitle);

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityShortVideoListBinding((LinearLayout) rootView, container, binding_lytTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
