package com.evrovex.hmq.video.livePlay;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.DanmakuItem;
import com.evrovex.hmq.danmu.DanmuSender;
import com.evrovex.hmq.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Controller for on-demand video. Danmaku is tied to the source set in setSource and stamped with
 * the playback second.
 */
public class VodMediaController extends BaseMediaController {

    private String sourceId;
    private String sourceUrl;
    private String sourceTitle;//视频标题

    public VodMediaController(@NonNull Context context) {
        this(context, null);
    }

    public VodMediaController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodMediaController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void showControls() {
        // 3600000 ms is one hour; auto-hide stays off while the speed guide is shown.
        showController(3600000L);
        speedGuideView.setVisibility(View.VISIBLE);
        autoHideEnabled = false;
        updateAutoHide();
    }

    /**
     * Must be called to hide the fullscreen button, set the 5 s hide delay and install gesture
     * handling.
     */
    public void initView() {
        setupControls();
        initPlayModelListener();
    }

    private void setupControls() {
        fullScreenButton.setVisibility(View.GONE);
        selectEpisodeButton.setVisibility(View.VISIBLE);
        hideDelay = 5000L;
    }

    private void initPlayModelListener() {
        setPlayModelListener(new PlayModelListener() {
            @Override
            public void onGestureEnd() {
                if (restoreAutoHide) {
                    autoHideEnabled = true;
                    updateAutoHide();
                }
            }

            @Override
            public void onGestureStart() {
                // Auto-hide is paused during a gesture. restoreAutoHide records whether it was on,
                // so onGestureEnd turns it back on only in that case.
                if (autoHideEnabled) {
                    autoHideEnabled = false;
                    restoreAutoHide = true;
                    updateAutoHide();
                } else {
                    restoreAutoHide = false;
                }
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
                // After a gesture seek the danmaku layer restarts from 0 and is emptied; seeking
                // is cleared last.
                danmuController.seekTo(0);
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
    public void sendDanmuFromInput() {
        sendDanmu(danmuInput.getText().toString().trim());
    }

    public void sendDanmu(String msg) {
        if (danmuController != null && DanmuSender.isValid(msg)) {
            // Danmaku time is in whole seconds; for example, 75400 ms becomes "75".
            String time = String.valueOf(danmuController.getCurrentTime() / 1000);
            String type = String.valueOf(danmuType);
            String linkUrl = String.valueOf(danmuLinkUrl);
            String comment_type = String.valueOf(danmuCommentType);
            DanmakuItem danmakuItem = new DanmakuItem(sourceId, sourceTitle, sourceUrl, msg, time, type, linkUrl, comment_type,
                    "", "0", CommonUtils.getUserId());

            // The input is cleared only after a valid message is sent; invalid text stays in the
            // box.
            danmuController.send(danmakuItem);

            clearDanmuInput();
            hideDanmuInput();
            MobclickAgent.onEvent(context, "danmu_btn_send");

        }

    }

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

    @Override
    public boolean isSeekEnabled() {
        return CommonUtils.isSlideSeekEnabled() && gestureEnabled;
    }

    @Override
    protected void updateTimeDisplay() {
        long currentTime = getCurrentPlayPosition();
        long durationTime = getDurationPlayTime();
        currentTimeText.setText(CommonUtils.formatTime(currentTime));
        durationText.setText(CommonUtils.formatTime(durationTime));
        playTimeText.setText(CommonUtils.formatTime(currentTime) + "/" + CommonUtils.formatTime(durationTime));
        updateSeekBar(currentTime, durationTime);
    }

    @Override
    public void syncDanmuPosition() {
        // Milliseconds to whole seconds, truncated.
        danmuController.syncTime((int) (getCurrentPlayPosition() / 1000));
    }

    /**
     * 设置视频源和标题
     *
     * @param sourceId
     * @param source
     * @param title
     */
    public void setSource(String sourceId, String source, String title) {
        this.sourceId = sourceId;
        this.sourceUrl = source;
        this.sourceTitle = title;
        setVideoTitle(title);
        // danmuController must already exist; loading uses the new source ID and URL.
        danmuController.loadDanmu(sourceId, sourceUrl, getDanmuSize());
    }

}
