/*
 * Binds the activity_topic_detail layout: a RelativeLayout holding a FrameLayout container and an
 * ImageView post. inflate builds the tree and passes it to bind. bind finds container and then
 * post by ID and throws with the field name of the first one absent; otherwise it stores both with
 * the root in final fields.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrovex.hmsq.R;

public final class ActivityTopicDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView post;

  public ActivityTopicDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView post) {
    this.rootView = rootView;
    this.container = container;
    this.post = post;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.app.R.layout.activity_topic_detail, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
    String missingId;
    // A null lookup breaks out of this labeled block to the throw, so if container is missing,
    // post is never searched.
    missingId: {
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        missingId = "container";
        break missingId;
      }

      ImageView post = rootView.findViewById(com.app.R.id.post);
      if (post == null) {
        missingId = "post";
        break missingId;
      }

      // The cast requires the tree's top view to be a RelativeLayout, otherwise ClassCastException
      // is thrown.
      return new ActivityTopicDetailBinding((RelativeLayout) rootView, container, post);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
