/*
 * A controller for live playback over BaseMediaController. It hides the episode, speed, seek,
 * duration, definition, lock and screenshot controls, and it shows elapsed time by the wall clock
 * since the live start rather than by the player position. Sent danmaku go to the room through a
 * DanmuManager and are also shown at once on the local layer. Resuming either plays on or jumps to
 * the point that matches the current time. initDanmuManager must run before sending or syncing,
 * since mDanmuManager is used without a null check.
 */
package com.evrovex.hmq.video.livePlay;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.DanmakuItem;
import com.evrovex.hmq.danmu.DanmuManager;
import com.evrovex.hmq.danmu.DanmuSender;
import com.evrovex.hmq.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

public class LiveMediaController extends BaseMediaController {

    private DanmuManager mDanmuManager;
    private String mRoomId;
    private String mLivePlayTag;
    private long mLiveStartTime;//直播开始时间
    private long mLiveEndTime;//直播结束时间

    private SendDanmuListener mSendDanmuListener;

    public LiveMediaController(@NonNull Context context) {
        this(context, null);
    }

    public LiveMediaController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveMediaController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        hideAllViews();
    }

    /**
     * The seek bar is also disabled and loses its listener, so it can't seek even if it becomes
     * visible again.
     */
    private void hideAllViews() {
        selectEpisodeButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
        speedButton.setVisibility(View.GONE);
        seekBar.setVisibility(View.INVISIBLE);
        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setEnabled(false);
        timeSeparator.setVisibility(View.GONE);
        durationText.setVisibility(View.GONE);
        definitionButton.setVisibility(View.GONE);
        episodeListButton.setVisibility(View.GONE);
        lockButton.setVisibility(View.GONE);
        screenshotButton.setVisibility(View.GONE);
    }

    /**
     * GONE always hides the notice. Any other visibility shows it and starts its animation only
     * when the notice text is non-empty; otherwise nothing changes.
     */
    public void setDanmuVisibility(int visibility) {
        if (noticeView != null && visibility == View.GONE) {
            noticeView.setVisibility(visibility);
        } else if (noticeView != null && noticeText != null && !TextUtils.isEmpty(noticeText.getText())) {
            noticeView.setVisibility(visibility);
            startNoticeAnimation();
        }
    }

    /**
     * init runs again after the base setContentView, so the controls stay hidden after it.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        init();
    }

    /**
     * A text that passes DanmuSender.isValid is sent to mRoomId and added locally with empty
     * fields and "0". Then the input is cleared and closed, the listener gets the text and the
     * analytics event is logged.
     */
    @Override
    public void sendDanmuFromInput() {
        String s = danmuInput.getText().toString().trim();
        if (danmuController != null && DanmuSender.isValid(s)) {
            mDanmuManager.sendDanmu(mRoomId, s);
            DanmakuItem danmakuItem = new DanmakuItem("", "", "", s, "",
                    String.valueOf(danmuType), String.valueOf(danmuLinkUrl), String.valueOf(danmuCommentType),
                    "", "0", "");
            danmuController.addDanmaku(danmakuItem);

            clearDanmuInput();
            hideDanmuInput();

            if (mSendDanmuListener != null) {
                mSendDanmuListener.onSendDanmu(s);
            }

            MobclickAgent.onEvent(context, "danmu_btn_send");
        }
    }

    @Override
    public void initDanmuManager() {
        // The manager is given danmuController after the base setup, and danmaku sync starts only
        // then.
        super.initDanmuManager();
        mDanmuManager = new DanmuManager(context, this, danmuController);
        startDanmuSync();
    }

    @Override
    public void resumePlayback() {
        if (videoPlayer != null) {
            // A tag of "1" just starts the player; any other tag, null included, recomputes the
            // live offset from the wall clock.
            if (!TextUtils.equals("1", mLivePlayTag)) {
                long currentTimeMillis = System.currentTimeMillis();
                // Past the end time it seeks to the end offset from the start and does not call start().
                if (currentTimeMillis >= mLiveEndTime) {//超过结束时间
                    videoPlayer.seekTo(mLiveEndTime - mLiveStartTime);
                } else {
                    // Offset from the start: a start of 1000000 and a now of 1300000 give a seek
                    // to 300000 before start().
                    long playTime = currentTimeMillis - mLiveStartTime;
                    videoPlayer.seekTo(playTime);
                    videoPlayer.start();
                }
            } else {
                videoPlayer.start();
            }
            onPlaybackResumed();
            playButton.setImageResource(R.drawable.ic_video_pause);
            centerPlayButton.setBackgroundResource(R.drawable.video_pause);
        }
    }

    /**
     * Unlike the on-demand controllers, seeking here also needs dragEnabled.
     */
    @Override
    protected boolean isSeekEnabled() {
        return CommonUtils.isSlideSeekEnabled() && gestureEnabled && dragEnabled;
    }

    @Override
    public void syncDanmuPosition() {
        mDanmuManager.syncDanmu(mRoomId);
    }

    /**
     * Elapsed time is System.currentTimeMillis() minus the live start, so both labels show the
     * same value and keep moving even while the player is paused.
     */
    @Override
    protected void updateTimeDisplay() {
        long currentTime = System.currentTimeMillis() - mLiveStartTime;
        currentTimeText.setText(CommonUtils.formatTime(currentTime));
        playTimeText.setText(CommonUtils.formatTime(currentTime));
    }

    /**
     * Local display only: there is no validity check and nothing is sent to the room.
     */
    public void sendDanmu(String s) {
        if (danmuController != null) {
            DanmakuItem danmakuItem = new DanmakuItem("", "", "", s, "",
                    String.valueOf(danmuType), String.valueOf(danmuLinkUrl), String.valueOf(danmuCommentType),
                    "", "0", "");
            danmuController.addDanmaku(danmakuItem);
        }
    }

    public interface SendDanmuListener {
        void onSendDanmu(String s);
    }

    public void setRoomId(String roomId) {
        mRoomId = roomId;
    }

    public void setLivePlayTag(String livePlayTag) {
        mLivePlayTag = livePlayTag;
    }

    /**
     * Both are compared with System.currentTimeMillis(), so they must be epoch milliseconds.
     */
    public void setLiveTimeRange(long liveStartTime, long liveEndTime) {
        mLiveStartTime = liveStartTime;
        mLiveEndTime = liveEndTime;
    }

    public void setLivePlaySendDanmuListener(SendDanmuListener listener) {
        mSendDanmuListener = listener;
    }

}
