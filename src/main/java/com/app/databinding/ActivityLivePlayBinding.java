/*
 * Binds the live-play screen's layout: it inflates the layout or takes an already inflated root,
 * finds the comment container, player layout, player view and progress bar by id, and keeps them
 * as final fields. Both inflate overloads end in bind. bind fails fast with a NullPointerException
 * that names the first view it cannot find, so any binding it returns holds all four views.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.app.play.live.LiveTvPlayerView;

public final class ActivityLivePlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerLiveComment;

  @NonNull
  public final ConstraintLayout layoutLivePlayer;

  @NonNull
  public final LiveTvPlayerView playerView;

  @NonNull
  public final ProgressBar progressBarLive;

  public ActivityLivePlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerLiveComment, @NonNull ConstraintLayout layoutLivePlayer,
      @NonNull LiveTvPlayerView playerView, @NonNull ProgressBar progressBarLive) {
    this.rootView = rootView;
    this.containerLiveComment = containerLiveComment;
    this.layoutLivePlayer = layoutLivePlayer;
    this.playerView = playerView;
    this.progressBarLive = progressBarLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false
    // leaves attaching to the addView step below. parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_live_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlayBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    // Each lookup sets missingId before searching, so a break leaves the name of the view that
    // failed. For example, if container_live_comment is found but layout_live_player is not, the
    // message ends in "layoutLivePlayer" and the last two views are never looked up.
    missingId: {
      missingId = "containerLiveComment";
      FrameLayout containerLiveComment = rootView.findViewById(R.id.container_live_comment);
      if (containerLiveComment == null) {
        break missingId;
      }

      missingId = "layoutLivePlayer";
      ConstraintLayout layoutLivePlayer = rootView.findViewById(R.id.layout_live_player);
      if (layoutLivePlayer == null) {
        break missingId;
      }

      missingId = "playerView";
      LiveTvPlayerView playerView = rootView.findViewById(R.id.player_view);
      if (playerView == null) {
        break missingId;
      }

      missingId = "progressBarLive";
      ProgressBar progressBarLive = rootView.findViewById(R.id.progress_bar_live);
      if (progressBarLive == null) {
        break missingId;
      }

      // Every lookup succeeded here; the root must itself be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new ActivityLivePlayBinding((ConstraintLayout) rootView, containerLiveComment,
          layoutLivePlayer, playerView, progressBarLive);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
