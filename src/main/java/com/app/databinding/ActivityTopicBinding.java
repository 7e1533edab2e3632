/*
 * Binds the activity_topic layout: a LinearLayout with a FrameLayout named containerTopic and a
 * title view wrapped in a LayoutTitleBinding. Both inflate overloads end in bind. bind checks
 * containerTopic first and then view_title, throwing a NullPointerException that names the first
 * field not found, and otherwise stores the results in final fields.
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

public final class ActivityTopicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerTopic;

  /**
   * Uses LayoutTitleBinding, a different nested binding type from the ViewTitleBinding used for
   * the title views bound elsewhere here.
   */
  @NonNull
  public final LayoutTitleBinding viewTitle;

  public ActivityTopicBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerTopic, @NonNull LayoutTitleBinding viewTitle) {
    this.rootView = rootView;
    this.containerTopic = containerTopic;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_topic, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      FrameLayout containerTopic = rootView.findViewById(R.id.container_topic);
      if (containerTopic == null) {
        missingId = "containerTopic";
        break missingId;
      }

      View viewTitle = rootView.findViewById(R.id.view_title);
      if (viewTitle == null) {
        missingId = "viewTitle";
        break missingId;
      }
      LayoutTitleBinding binding_viewTitle = LayoutTitleBinding.bind(viewTitle);

      // The cast requires the tree's top view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityTopicBinding((LinearLayout) rootView, containerTopic, binding_viewTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
