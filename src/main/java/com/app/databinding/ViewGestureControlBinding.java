/*
 * Wraps the root RelativeLayout of the view_gesture_control layout, which exposes no child views,
 * so inflating and binding reduce to wrapping that root. Both inflate overloads end in bind, which
 * checks for null and casts the root.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ViewGestureControlBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ViewGestureControlBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGestureControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGestureControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent only supplies layout params, then added by hand
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_gesture_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGestureControlBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast makes bind throw ClassCastException when given a root that is not a RelativeLayout.
    return new ViewGestureControlBinding((RelativeLayout) rootView);
  }
}
