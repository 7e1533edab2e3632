/*
 * A media controller for local playback built on BaseMediaController. It fills in the base hooks
 * for showing and hiding the bars, for resuming, for the time display and for danmaku sync.
 * enterFullScreen strips the half-screen buttons and installs the gesture listener that drives
 * left and right vertical scrolls, seeking and taps. Sending danmaku from the input does nothing
 * here, and danmaku sync happens only once requestDanmu is set.
 */
package com.evrovex.hmq.video.livePlay;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.evrovex.hmq.R;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.SpUtil;
import com.evrovex.hmq.util.TextUtil;

public class LekuLocalMediaController extends BaseMediaController {

    /**
     * Defaults to false, so syncDanmuPosition does nothing until setRequestDanmu(true) is called.
     */
    private boolean requestDanmu ;

    public LekuLocalMediaController(@NonNull Context context) {
        this(context, null);
    }

    public LekuLocalMediaController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LekuLocalMediaController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Flags full screen, hides the full-screen, cast, collect, share and download buttons as well
     * as the extra buttons, then registers the gesture listener.
     */
    public void enterFullScreen() {
        setIsFullScreen(true);

        fullScreenButton.setVisibility(View.GONE);
        castButton.setVisibility(View.GONE);
        collectButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        downloadButton.setVisibility(View.GONE);

        setExtraButtonsVisible(false);

        initPlayModelListener();
    }

    /**
     * Opens the bar with 3600000L and with the speed guide shown; auto-hide is switched off so the
     * guide stays until enterSpeedMode.
     */
    @Override
    protected void showControls() {
        showController(3600000L);
        speedGuideView.setVisibility(View.VISIBLE);
        autoHideEnabled = false;
        updateAutoHide();
    }

    /**
     * Saves speed_function_shift as true, closes the guide and turns auto-hide back on before
     * telling the base class through onSpeedGuideClosed.
     */
    @Override
    protected void enterSpeedMode() {
        SpUtil.put("speed_function_shift", true);
        speedGuideView.setVisibility(View.GONE);
        autoHideEnabled = true;
        updateAutoHide();
        onSpeedGuideClosed();
    }


    @Override
    protected void onSeekStart() {

    }

    /**
     * The side bar and centre button are made visible before the animations start, and the top and
     * bottom bars right after. The clock text is refreshed on each show, and the show listener, if
     * any, runs last.
     */
    @Override
    protected void showControlBar() {
        sideBar.setVisibility(View.VISIBLE);
        centerPlayButton.setVisibility(View.VISIBLE);
        topBar.startAnimation(topBarShowAnim);
        bottomBar.startAnimation(bottomBarShowAnim);
        sideBar.startAnimation(sideBarShowAnim);
        topBar.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        systemTimeText.setText(TextUtil.getCurrentTime());
        if (controllerShowListener != null) {
            controllerShowListener.onAction();
        }
    }

    /**
     * The animations start before the views go GONE; the hide listener, if any, runs last.
     */
    @Override
    protected void hideControlBar() {
        topBar.startAnimation(topBarHideAnim);
        bottomBar.startAnimation(bottomBarHideAnim);
        sideBar.startAnimation(sideBarHideAnim);
        topBar.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        sideBar.setVisibility(View.GONE);
        centerPlayButton.setVisibility(View.GONE);
        if (controllerHideListener != null) {
            controllerHideListener.onAction();
        }
    }

    private void initPlayModelListener() {
        setPlayModelListener(new PlayModelListener() {
            @Override
            public void onGestureEnd() {
            }

            @Override
            public void onGestureStart() {
            }

            @Override
            public void onLeftVerticalScroll(float value) {
                handleVerticalScroll(true, value);
            }

            @Override
            public void onRightVerticalScroll(float value) {
                handleVerticalScroll(false, value);
            }

            @Override
            public void onSeekTimeChanged(String text) {
                setOnForwardOrBackwardPlayTime(text);
            }

            @Override
            public void onSeekEnd() {
                // After a gesture seek the danmaku layer moves to the new play position and is
                // emptied, and seeking is cleared last.
                danmuController.seekTo(getCurrentPlayPosition());
                danmuController.clear();
                refreshController();
                seeking = false;
            }

            @Override
            public void onSingleTap() {
                refreshController();
            }

            @Override
            public void onDoubleTap() {
                togglePlayPause();
            }
        });
    }

    @Override
    protected void sendDanmuFromInput() {

    }

    /**
     * Acts only when a player is set: it starts playback, notifies playResumeListener, lets the
     * base class react, then switches both icons to pause.
     */
    @Override
    public void resumePlayback() {
        if (videoPlayer != null) {
            videoPlayer.start();
            if (playResumeListener != null) {
                playResumeListener.onAction();
            }
            onPlaybackResumed();
            playButton.setImageResource(R.drawable.ic_video_pause);
            centerPlayButton.setBackgroundResource(R.drawable.video_pause);
        }
    }

    /**
     * Gesture seeking needs both the global slide-seek setting and gestureEnabled.
     */
    @Override
    public boolean isSeekEnabled() {
        return CommonUtils.isSlideSeekEnabled() && gestureEnabled;
    }

    /**
     * Shows "current/total" in one label and feeds the same two values to the seek bar.
     */
    @Override
    protected void updateTimeDisplay() {
        long currentTime = getCurrentPlayPosition();
        long durationTime = getDurationPlayTime();
        playTimeText.setText(CommonUtils.formatTime(currentTime) + "/" + CommonUtils.formatTime(durationTime));
        updateSeekBar(currentTime, durationTime);
    }

    /**
     * Danmaku time is in whole seconds: a position of 83500 ms syncs to 83.
     */
    @Override
    public void syncDanmuPosition() {
        if (requestDanmu) {
            danmuController.syncTime(videoPlayer.getCurrentPosition() / 1000);
        }
    }

    public void setRequestDanmu(boolean requestDanmu) {
        this.requestDanmu = requestDanmu;
    }

}
