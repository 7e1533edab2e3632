/*
 * Wraps the slide screen's layout, whose only required child is a container frame, and gives typed
 * access to it and to the root. Either inflate the layout through inflate or attach to an existing
 * view through bind.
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

public final class ActivitySlideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  public ActivitySlideBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so bind sees the layout root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(com.app.R.layout.activity_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlideBinding bind(@NonNull View rootView) {
    String missingId;
    // A missing container fails at once with a NullPointerException naming it, rather than later
    // on first use.
    FrameLayout container = rootView.findViewById(R.id.container);
    if (container == null) {
      missingId = "container";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivitySlideBinding((LinearLayout) rootView, container);
  }
}
