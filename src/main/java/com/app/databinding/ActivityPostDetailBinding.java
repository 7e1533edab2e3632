/*
 * Binds the post-detail layout through plain view lookup, with no observable data. inflate always
 * inflates with attach set to false, then adds the root to the parent itself when asked. bind
 * looks up each required view by id in a fixed order and wraps the included title view in its own
 * binding. The first view that is missing stops the lookup and is reported by name in a
 * NullPointerException.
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

public final class ActivityPostDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout commentLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ViewTitleBinding lytTitle;

  public ActivityPostDetailBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingName;
    // The labeled block lets each failed lookup jump to the shared throw with missingName set to
    // the view just sought; for example, if comment_layout is found but the container is not, the
    // message ends in "container".
    missingId: {
      missingName = "commentLayout";
      FrameLayout commentLayout = rootView.findViewById(R.id.comment_layout);
      if (commentLayout == null) {
        break missingId;
      }

      missingName = "container";
      FrameLayout container = rootView.findViewById(com.evrovex.hmsq.R.id.container);
      if (container == null) {
        break missingId;
      }

      missingName = "lytTitle";
      View lytTitle = rootView.findViewById(R.id.lyt_title);
      if (lytTitle == null) {
        break missingId;
      }
      // The title include is bound through its own binding class rather than kept as a bare view.
      ViewTitleBinding binding_lytTitle = ViewTitleBinding.bind(lytTitle);

      // The cast requires the layout's root view to be a LinearLayout.
      return new ActivityPostDetailBinding((LinearLayout) rootView, commentLayout, container,
          binding_lytTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
