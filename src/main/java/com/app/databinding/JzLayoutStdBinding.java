/*
 * Holds typed references to every child view of the jz_layout_std player layout: a RelativeLayout
 * root plus 25 required views such as the seek bar, progress bars, time labels, buttons and the
 * surface container. inflate inflates the layout detached, optionally adds it to parent, and hands
 * the root to bind. bind looks up each view by id in a fixed order and stops at the first one
 * missing, throwing NullPointerException with that field's name. Only when all 25 are found does
 * it build the binding, so a constructed instance never holds a null view.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrovex.hmsq.R;

public final class JzLayoutStdBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ImageView batteryLevel;

  @NonNull
  public final LinearLayout batteryTimeLayout;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final TextView clarity;

  @NonNull
  public final TextView current;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final TextView speed;

  @NonNull
  public final ImageView start;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView times;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView videoCurrentTime;

  /**
   * Takes the root and then the 25 views in alphabetical field order. The argument list in bind
   * must keep exactly this order, because several parameters share a type and a swap would still
   * compile.
   */
  public JzLayoutStdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ImageView batteryLevel,
      @NonNull LinearLayout batteryTimeLayout, @NonNull ProgressBar bottomProgress,
      @NonNull SeekBar bottomSeekProgress, @NonNull TextView clarity, @NonNull TextView current,
      @NonNull TextView duration, @NonNull ImageView fullscreen, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutTop, @NonNull ProgressBar loading,
      @NonNull TextView replayText, @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout,
      @NonNull TextView speed, @NonNull ImageView start, @NonNull LinearLayout startLayout,
      @NonNull FrameLayout surfaceContainer, @NonNull ImageView thumb, @NonNull TextView times,
      @NonNull TextView title, @NonNull TextView total, @NonNull TextView videoCurrentTime) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.batteryLevel = batteryLevel;
    this.batteryTimeLayout = batteryTimeLayout;
    this.bottomProgress = bottomProgress;
    this.bottomSeekProgress = bottomSeekProgress;
    this.clarity = clarity;
    this.current = current;
    this.duration = duration;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.replayText = replayText;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.speed = speed;
    this.start = start;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.times = times;
    this.title = title;
    this.total = total;
    this.videoCurrentTime = videoCurrentTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JzLayoutStdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to build LayoutParams from
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JzLayoutStdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given, so the returned view is the
    // layout root, which bind casts to RelativeLayout.
    View root = inflater.inflate(com.app.R.layout.jz_layout_std, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JzLayoutStdBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String id;
    // id is set before each lookup, so when the block breaks it names the first view that failed.
    // Example: if both clarity and speed are missing, clarity is checked seventh and speed
    // seventeenth, so the message ends with "clarity" and speed is never looked up.
    missingId: {
      id = "back";
      // findViewById searches the whole subtree, so views nested inside layoutTop, layoutBottom or
      // the other containers are found from the root. The result is cast to the declared type, and
      // a view of another type under this id throws ClassCastException.
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      id = "backTiny";
      ImageView backTiny = rootView.findViewById(com.app.R.id.back_tiny);
      if (backTiny == null) {
        break missingId;
      }

      id = "batteryLevel";
      ImageView batteryLevel = rootView.findViewById(com.app.R.id.battery_level);
      if (batteryLevel == null) {
        break missingId;
      }

      id = "batteryTimeLayout";
      LinearLayout batteryTimeLayout = rootView.findViewById(com.app.R.id.battery_time_layout);
      if (batteryTimeLayout == null) {
        break missingId;
      }

      id = "bottomProgress";
      ProgressBar bottomProgress = rootView.findViewById(com.app.R.id.bottom_progress);
      if (bottomProgress == null) {
        break missingId;
      }

      id = "bottomSeekProgress";
      SeekBar bottomSeekProgress = rootView.findViewById(com.app.R.id.bottom_seek_progress);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = "clarity";
      TextView clarity = rootView.findViewById(com.app.R.id.clarity);
      if (clarity == null) {
        break missingId;
      }

      id = "current";
      TextView current = rootView.findViewById(com.app.R.id.current);
      if (current == null) {
        break missingId;
      }

      id = "duration";
      TextView duration = rootView.findViewById(com.app.R.id.duration);
      if (duration == null) {
        break missingId;
      }

      id = "fullscreen";
      ImageView fullscreen = rootView.findViewById(com.app.R.id.fullscreen);
      if (fullscreen == null) {
        break missingId;
      }

      id = "layoutBottom";
      LinearLayout layoutBottom = rootView.findViewById(com.app.R.id.layout_bottom);
      if (layoutBottom == null) {
        break missingId;
      }

      id = "layoutTop";
      // layoutTop is a RelativeLayout like the root but is a separate view found under its own id.
      RelativeLayout layoutTop = rootView.findViewById(com.app.R.id.layout_top);
      if (layoutTop == null) {
        break missingId;
      }

      id = "loading";
      ProgressBar loading = rootView.findViewById(com.app.R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = "replayText";
      TextView replayText = rootView.findViewById(com.app.R.id.replay_text);
      if (replayText == null) {
        break missingId;
      }

      id = "retryBtn";
      TextView retryBtn = rootView.findViewById(com.app.R.id.retry_btn);
      if (retryBtn == null) {
        break missingId;
      }

      id = "retryLayout";
      LinearLayout retryLayout = rootView.findViewById(com.app.R.id.retry_layout);
      if (retryLayout == null) {
        break missingId;
      }

      id = "speed";
      TextView speed = rootView.findViewById(com.app.R.id.speed);
      if (speed == null) {
        break missingId;
      }

      id = "start";
      ImageView start = rootView.findViewById(com.app.R.id.start);
      if (start == null) {
        break missingId;
      }

      id = "startLayout";
      LinearLayout startLayout = rootView.findViewById(com.app.R.id.start_layout);
      if (startLayout == null) {
        break missingId;
      }

      id = "surfaceContainer";
      // surfaceContainer is a FrameLayout. A view of another class under surface_container fails
      // the implicit cast here.
      FrameLayout surfaceContainer = rootView.findViewById(com.app.R.id.surface_container);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = "thumb";
      ImageView thumb = rootView.findViewById(com.app.R.id.thumb);
      if (thumb == null) {
        break missingId;
      }

      id = "times";
      TextView times = rootView.findViewById(com.app.R.id.times);
      if (times == null) {
        break missingId;
      }

      id = "title";
      TextView title = rootView.findViewById(com.app.R.id.title);
      if (title == null) {
        break missingId;
      }

      id = "total";
      TextView total = rootView.findViewById(com.app.R.id.total);
      if (total == null) {
        break missingId;
      }

      id = "videoCurrentTime";
      TextView videoCurrentTime = rootView.findViewById(com.app.R.id.video_current_time);
      if (videoCurrentTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new JzLayoutStdBinding((RelativeLayout) rootView, back, backTiny, batteryLevel,
          batteryTimeLayout, bottomProgress, bottomSeekProgress, clarity, current, duration,
          fullscreen, layoutBottom, layoutTop, loading, replayText, retryBtn, retryLayout, speed,
          start, startLayout, surfaceContainer, thumb, times, title, total, videoCurrentTime);
    }
    // Reached only through a break, with id holding the name of the missing field rather than the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
