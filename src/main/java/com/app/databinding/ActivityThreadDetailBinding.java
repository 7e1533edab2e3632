/*
 * Binds the activity_thread_detail layout: a LinearLayout holding a title view and two
 * FrameLayouts, container and commentLayout. Both inflate overloads build or receive the tree and
 * finish in bind. bind looks up commentLayout, container and lytTitle in that order and throws a
 * NullPointerException naming the first field not found. Before construction, the title view is
 * wrapped in a ViewTitleBinding.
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

import com.app.R;

public final class ActivityThreadDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed only as FrameLayout; this class adds no children to it or to container.
   */
  @NonNull
  public final FrameLayout commentLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ViewTitleBinding lytTitle;

  public ActivityThreadDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout commentLayout, @NonNull FrameLayout container,
      @NonNull ViewTitleBinding lytTitle) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.container = container;
    this.lytTitle = lytTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_thread_detail, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreadDetailBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      FrameLayout commentLayout = rootView.findViewById(R.id.comment_layout);
      if (commentLayout == null) {
        missingId = "commentLayout";
        break missingId;
      }

      FrameLayout container = rootView.findViewById(com.evrovex.hmsq.R.id.container);
      if (container == null) {
        missingId = "container";
        break missingId;
      }

      View lytTitle = rootView.findViewById(R.id.lyt_title);
      if (lytTitle == null) {
        missingId = "lytTitle";
        break missingId;
      }
      // Wraps the title view so its inner views are reached through lytTitle instead of further
      // lookups here.
      ViewTitleBinding binding_lytTitle = ViewTitleBinding.bind(lytTitle);

      // The cast requires the tree's top view to be a LinearLayout, otherwise ClassCastException
      // is thrown.
      return new ActivityThreadDetailBinding((LinearLayout) rootView, commentLayout, container,
          binding_lytTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
