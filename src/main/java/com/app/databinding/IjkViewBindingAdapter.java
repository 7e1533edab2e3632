/*
 * Static data-binding adapters that turn layout attributes into calls on three player view types:
 * BasePlayerView, AdPlayerView and RemoteTvPlayerView. Data binding chooses the method by
 * attribute name and view type, so android:playState, android:seekTime and android:playUrl each
 * have two overloads whose behaviour differs by view. Each adapter first rejects a null view
 * through Intrinsics, then screens the value (null channel, out-of-range progress, negative seek
 * time, empty URL) before calling the player. INSTANCE is a single holder object; the adapters
 * themselves are static and need it for nothing.
 */
package com.app.databinding;

import android.text.TextUtils;

import androidx.databinding.BindingAdapter;

import com.app.ad.view.video.AdPlayerView;
import com.app.data.entity.Channel;
import kotlin.jvm.internal.Intrinsics;
import com.app.play.remoteplay.view.RemoteTvPlayerView;
import com.app.play.view.BasePlayerView;

public final class IjkViewBindingAdapter {
  public static final IjkViewBindingAdapter INSTANCE = new IjkViewBindingAdapter();

  @BindingAdapter(
      value = {"android:channel"},
      requireAll = true
  )
  public static final void setChannel(BasePlayerView playerView, Channel channel) {
    Intrinsics.checkParameterIsNotNull(playerView, "playerView");
    // A null channel is ignored, so the player keeps whatever channel it already had.
    if (channel != null) {
      playerView.updateChannel(channel);
    }

  }

  @BindingAdapter(
      value = {"android:playState"},
      requireAll = true
  )
  public static final void setPlayState(BasePlayerView playerView, int playState) {
    Intrinsics.checkParameterIsNotNull(playerView, "playerView");
    // 1 calls start, 2 stop and 3 pause; any other value does nothing. The AdPlayerView overload
    // maps 2 and 3 the other way round.
    switch(playState) {
      case 1:
        playerView.start();
        break;
      case 2:
        playerView.stop();
        break;
      case 3:
        playerView.pause();
        break;
    }

  }

  @BindingAdapter(
      value = {"android:seekProgress"},
      requireAll = true
  )
  public static final void setSeekProgress(BasePlayerView playerView, float progress) {
    Intrinsics.checkParameterIsNotNull(playerView, "playerView");
    double value = progress;
    // Only fractions from 0 to 1 inclusive seek, as a share of getDuration(); example: duration
    // 200000 and progress 0.25 gives seekTo(50000). Values outside the range are ignored.
    if (0.0D <= value && 1.0D >= value) {
      playerView.seekTo((int)(playerView.getDuration() * progress));
    }

  }

  @BindingAdapter(
      value = {"android:aspectRatio"},
      requireAll = true
  )
  public static final void setAspectRatio(BasePlayerView playerView, int aspectRatio) {
    Intrinsics.checkParameterIsNotNull(playerView, "playerView");
    // Any nonzero value toggles rather than sets a ratio, so each such call flips the current mode
    // again; 0 does nothing.
    if (aspectRatio != 0) {
      playerView.toggleAspectRatio();
    }
  }

  @BindingAdapter(
      value = {"android:seekTime"},
      requireAll = true
  )
  public static final void setSeekTime(BasePlayerView playerView, int seekTime) {
    Intrinsics.checkParameterIsNotNull(playerView, "playerView");
    // Negative times are ignored; 0 seeks to the start.
    if (seekTime >= 0) {
      playerView.seekTo(seekTime);
    }

  }

  @BindingAdapter(
      value = {"android:playUrl"},
      requireAll = true
  )
  public static final void setPlayUrl(AdPlayerView playerView, String playUrl) {
    Intrinsics.checkParameterIsNotNull(playerView, "playerView");
    // TextUtils.isEmpty is true for both null and "", so either stops playback; any other string
    // starts playing it.
    if (TextUtils.isEmpty(playUrl)) {
      playerView.stop();
    } else {
      playerView.play(playUrl);
    }

  }

  @BindingAdapter(
      value = {"android:playState"},
      requireAll = true
  )
  public static final void setPlayState(AdPlayerView playerView, int playState) {
    Intrinsics.checkParameterIsNotNull(playerView, "playerView");
    // 1 starts, 2 pauses, 3 stops and 4 releases the player; other values do nothing.
    switch(playState) {
      case 1:
        playerView.start();
        break;
      case 2:
        playerView.pause();
        break;
      case 3:
        playerView.stop();
        break;
      case 4:
        playerView.release();
    }

  }

  @BindingAdapter(
      value = {"android:seekTime"},
      requireAll = true
  )
  public static final void setSeekTime(RemoteTvPlayerView playerView, int seekTime) {
    Intrinsics.checkParameterIsNotNull(playerView, "playerView");
    if (seekTime >= 0) {
      // Same screening as the BasePlayerView overload, but the time goes to seekByTime instead of
      // seekTo.
      playerView.seekByTime(seekTime);
    }

  }

  @BindingAdapter(
      value = {"android:playUrl"},
      requireAll = true
  )
  public static final void setPlayUrl(RemoteTvPlayerView playerView, String playUrl) {
    Intrinsics.checkParameterIsNotNull(playerView, "playerView");
    // A null or empty URL is ignored here, whereas the AdPlayerView overload stops playback for
    // it.
    if (playUrl != null && playUrl.length() > 0) {
      playerView.play(playUrl);
    }

  }
}
