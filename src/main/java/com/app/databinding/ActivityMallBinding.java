/*
 * Binds the mall screen's layout, a ConstraintLayout root holding one fragment container. inflate
 * produces the root view, and bind finds the container by id or throws a NullPointerException
 * naming it.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ActivityMallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView containerMall;

  public ActivityMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView containerMall) {
    this.rootView = rootView;
    this.containerMall = containerMall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so attaching happens only in addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "containerMall";
      FragmentContainerView containerMall = rootView.findViewById(R.id.container_mall);
      if (containerMall == null) {
        break missingId;
      }

      // Reaching this line means the container was found; the root must be a ConstraintLayout or
      // the cast throws.
      return new ActivityMallBinding((ConstraintLayout) rootView, containerMall);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
