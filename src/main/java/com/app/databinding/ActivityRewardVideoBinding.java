/*
 * Holds view references for the reward-video layout, a FrameLayout root containing one FrameLayout
 * with id layout; bind checks that this child exists and builds the holder.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ActivityRewardVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout;

  public ActivityRewardVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind sees the new root on its own; attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.activity_reward_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardVideoBinding bind(@NonNull View rootView) {
    FrameLayout layout = rootView.findViewById(R.id.layout);
    if (layout == null) {
      // A missing child fails here at bind time, naming the id, rather than later when the field
      // is used.
      throw new NullPointerException("Missing required view with ID: ".concat("layout"));
    }
    // The cast requires the given root itself to be a FrameLayout.
    return new ActivityRewardVideoBinding((FrameLayout) rootView, layout);
  }
}
