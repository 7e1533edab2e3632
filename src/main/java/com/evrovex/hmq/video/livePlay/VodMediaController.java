/*
 * The on-demand controller over BaseMediaController, and the API an on-demand screen drives:
 * source and danmaku loading, play state, popups, speed and danmaku reporting. init builds the
 * controls and the gesture listener, then the base controller. setSource stores the episode's id,
 * URL and title, which every sent danmaku carries, and loads its danmaku. Gestures suspend
 * auto-hide while they run, and clicks on the episode and next buttons go to the screen's listener
 * ahead of the base handling. The screen's listeners are adapted to the base class's own listener
 * types.
 */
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

    /**
     * As in the local controller, the bar opens with the speed guide shown and auto-hide switched
     * off.
     */
    @Override
    protected void showControls() {
        showController(3600000L);
        speedGuideView.setVisibility(View.VISIBLE);
        autoHideEnabled = false;
        updateAutoHide();
    }

    public void initView() {
        setupControls();
        initPlayModelListener();
    }

    /**
     * Hides the full-screen button, shows episode selection and sets hideDelay to 5000L.
     */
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

            // Auto-hide is paused for a gesture only when it was on, and restoreAutoHide records
            // that. If it was on at the start, it is off during the gesture and on again at
            // onGestureEnd; if it was off at the start, it stays off.
            @Override
            public void onGestureStart() {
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
                // After a gesture seek the danmaku layer moves to the new play position and is
                // emptied; seeking is cleared last.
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

    /**
     * Trims the input and sends it through sendDanmu, which does the validity check.
     */
    @Override
    public void sendDanmuFromInput() {
        sendDanmu(danmuInput.getText().toString().trim());
    }

    /**
     * The time is the danmaku clock in whole seconds (125400 ms gives "125"). The item carries the
     * id, title and URL from setSource, which stay null if setSource was never called. It is
     * delivered with send, not with addDanmaku as in the live controller.
     */
    public void sendDanmu(String msg) {
        if (danmuController != null && DanmuSender.isValid(msg)) {
            String time = String.valueOf(danmuController.getCurrentTime() / 1000);
            String type = String.valueOf(danmuType);
            String linkUrl = String.valueOf(danmuLinkUrl);
            String comment_type = String.valueOf(danmuCommentType);
            DanmakuItem danmakuItem = new DanmakuItem(sourceId, sourceTitle, sourceUrl, msg, time, type, linkUrl, comment_type,
                    "", "0", CommonUtils.getUserId());

            danmuController.send(danmakuItem);

            clearDanmuInput();
            hideDanmuInput();
            MobclickAgent.onEvent(context, "danmu_btn_send");

        }

    }

    /**
     * Starts playback, notifies playResumeListener, lets the base class react, then sets both
     * icons to pause.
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

    @Override
    public boolean isSeekEnabled() {
        return CommonUtils.isSlideSeekEnabled() && gestureEnabled;
    }

    /**
     * Fills the separate current and duration labels and the combined "current/total" label, then
     * updates the seek bar.
     */
    @Override
    protected void updateTimeDisplay() {
        long currentTime = getCurrentPlayPosition();
        long durationTime = getDurationPlayTime();
        currentTimeText.setText(CommonUtils.formatTime(currentTime));
        durationText.setText(CommonUtils.formatTime(durationTime));
        playTimeText.setText(CommonUtils.formatTime(currentTime) + "/" + CommonUtils.formatTime(durationTime));
        updateSeekBar(currentTime, durationTime);
    }

    /**
     * The play position in whole seconds, cast to int.
     */
    @Override
    public void syncDanmuPosition() {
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
        // danmuController must already exist (see initDanmu), since loadDanmu is called on it
        // without a null check; the size comes from getDanmuSize.
        this.sourceId = sourceId;
        this.sourceUrl = source;
        this.sourceTitle = title;
        setVideoTitle(title);
        danmuController.loadDanmu(sourceId, sourceUrl, getDanmuSize());
    }


    // ---- the on-demand screen's API (LekuVideoActivity) ----

    /** A tap on a danmaku (full screen: the screen offers to report it). */
    public interface VodDanmuClickListener {
        void onDanmuClick(master.flame.danmaku.danmaku.model.BaseDanmaku danmaku);
    }

    /** The viewer picked a reason to report a danmaku. */
    public interface ReportDanmuListener {
        void onReport(com.evrovex.hmq.entity.DanmuReportTagBean tag, master.flame.danmaku.danmaku.model.BaseDanmaku danmaku);
    }

    /** The controller's danmaku switch was toggled. */
    public interface DanmuSwitchChangeListener {
        void onChanged(boolean on);
    }

    private android.app.Activity activity;
    private VodDanmuClickListener vodDanmuClickListener;
    private ReportDanmuListener reportDanmuListener;
    private DanmuSwitchChangeListener danmuSwitchChangeListener;
    private MediaControllerListeners.CommonViewClickListener vodClickListener;
    private android.widget.PopupWindow reportPopup;
    private boolean popupShowing;

    public void setActivity(android.app.Activity activity) {
        this.activity = activity;
    }

    /** Controls, gestures, danmaku layer and time ticker. */
    public void init() {
        // initView sets up the buttons and the gesture listener before the base initController
        // runs.
        initView();
        initController();
    }

    public void setLekuId(String lekuId) {
        updateVideoId(lekuId);
    }

    /** The danmaku layer (with taps on danmaku handed to the click listener). */
    public void initDanmu() {
        // initDanmuManager runs first; danmuView must implement IDanmakuView for the cast to
        // succeed.
        initDanmuManager();
        ((master.flame.danmaku.controller.IDanmakuView) danmuView).setOnDanmakuClickListener(
                new master.flame.danmaku.controller.IDanmakuView.OnDanmakuClickListener() {
                    @Override
                    public boolean onDanmakuClick(master.flame.danmaku.danmaku.model.IDanmakus danmakus) {
                        // Without a listener or a hit, the click is not consumed (false);
                        // otherwise the last danmaku of the hit set is reported.
                        if (vodDanmuClickListener == null || danmakus == null || danmakus.isEmpty()) return false;
                        vodDanmuClickListener.onDanmuClick(danmakus.last());
                        return true;
                    }

                    @Override
                    public boolean onDanmakuLongClick(master.flame.danmaku.danmaku.model.IDanmakus danmakus) {
                        // Long clicks and plain view clicks are never consumed here.
                        return false;
                    }

                    @Override
                    public boolean onViewClick(master.flame.danmaku.controller.IDanmakuView view) {
                        return false;
                    }
                });
    }

    public boolean getDanmuIsInit() {
        return danmuController != null;
    }

    public com.evrovex.hmq.danmaku.DanmakuHandler getVodDanmuHandler() {
        return danmuController;
    }

    /** How many danmaku an episode loads. */
    public void setDanmuConfig(int size) {
        // Zero or negative sizes are ignored and keep the previous value.
        if (size > 0) danmuSize = size;
    }

    public void setVodDanmuOnClickListener(VodDanmuClickListener listener) {
        vodDanmuClickListener = listener;
    }

    public void setReportDanmuListener(ReportDanmuListener listener) {
        reportDanmuListener = listener;
    }

    public void setDanmuSwitchChangeListener(DanmuSwitchChangeListener listener) {
        danmuSwitchChangeListener = listener;
    }

    /**
     * Adapts the screen's listener to the base PlayListener: start maps to onPlay and stop to
     * onPause. The listener is called without a null check, so it must not be null.
     */
    public void setPlayListener(final MediaControllerListeners.PlayListener listener) {
        setPlayListener(new PlayListener() {
            @Override
            public void onPlayStart() {
                listener.onPlay();
            }

            @Override
            public void onPlayStop() {
                listener.onPause();
            }
        });
    }

    /** The screen's buttons: episode list, next episode and casting come here too (not under "more"). */
    public void setCommonViewClickListener(final MediaControllerListeners.CommonViewClickListener listener) {
        // The listener is kept in vodClickListener for onClick and is also wrapped for the base
        // class. Share, lock and more do nothing; the push button maps to onDlnaClick.
        vodClickListener = listener;
        setCommonViewClickListener(new CommonViewClickListener() {
            @Override
            public void onBack() {
                listener.onBack();
            }

            @Override
            public void onFullScreenClick() {
                listener.onFullScreen();
            }

            @Override
            public void onShareClick() {
            }

            @Override
            public void onPushClick() {
                listener.onDlnaClick();
            }

            @Override
            public void onDefinitionClick(View v) {
                listener.onDefinitionClick(v);
            }

            @Override
            public void onSourceClick(View v) {
                listener.onSourceClick(v);
            }

            @Override
            public void onLockClick() {
            }

            @Override
            public void onMoreClick() {
            }

            @Override
            public void onSpeedChanged(float speed) {
                listener.onSpeedSelected(speed);
            }

            @Override
            public void onScreenshotClick() {
                listener.onScreenShot();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Episode list and episode selection both go to onEpisodeClick, and next goes to
        // onNextClick; these skip super.onClick. Without a screen listener they fall through to
        // the base handling.
        if (vodClickListener != null && (id == R.id.mc_episode_list || id == R.id.mc_select_episode)) {
            vodClickListener.onEpisodeClick();
        } else if (vodClickListener != null && id == R.id.mc_next) {
            vodClickListener.onNextClick();
        } else {
            super.onClick(v);
            // The switch listener reads danmuSwitch after super.onClick has handled the tap, so it
            // gets the value as it stands after that click.
            if (id == R.id.mc_danmu_switch && danmuSwitchChangeListener != null) {
                danmuSwitchChangeListener.onChanged(danmuSwitch);
            }
        }
    }

    /** The player is ready: it starts, and the controller shows it playing. */
    public void startPlay() {
        updatePlayState();
    }

    public void pausePlay() {
        pauseVideo();
    }

    public void resumePlay() {
        resumePlayback();
    }

    public void showToast(String message) {
        showFullScreenToast(message);
    }

    /** Danmaku are to be shown (the switch is on). */
    public boolean isDanmuOn() {
        return danmuSwitch;
    }

    public boolean getDanmuSwitch() {
        return danmuSwitch;
    }

    /** Hides the danmaku for now without changing the switch. */
    public void hideDanmu() {
        danmuView.setVisibility(View.GONE);
        pauseDanmu();
    }

    public void clearDanmu() {
        if (danmuController != null) danmuController.clear();
    }

    @Override
    public void resumeDanmu() {
        // The view is shown again only when the switch is on; the base resume runs either way.
        if (danmuSwitch) danmuView.setVisibility(View.VISIBLE);
        super.resumeDanmu();
    }

    /** The episode's danmaku (show id, episode id, episode title; sent danmaku carry the same). */
    public void loadDanmu(String lekuId, String albumId, String title) {
        // Same as setSource, with albumId stored as sourceUrl.
        setSource(lekuId, albumId, title);
    }

    /** A menu (definition, source, episodes) opened over the player: the bars hide and stay hidden when it closes. */
    public void onPopupShow() {
        popupShowing = true;
        hideController();
    }

    public void onPopupDismiss() {
        // Only clears the flag; the bars are not shown again here.
        popupShowing = false;
    }

    public boolean isPopupShowing() {
        return popupShowing;
    }

    /** The danmaku input is open. */
    public boolean getIsEditDanmu() {
        return danmuInputLayout.getVisibility() == View.VISIBLE;
    }

    /** The viewer paused (not the screen). */
    public boolean getIsOperatePause() {
        // True whenever autoPlaySwitch is false.
        return !autoPlaySwitch;
    }

    public void setSpeedSelectColor(float speed) {
        // 1.0 shows the plain label in the unselected state; 1.5 shows "1.5X" and 2.0 shows
        // "2.0X", both selected.
        speedButton.setText(speed == 1.0f ? "倍速" : speed + "X");
        speedButton.setSelected(speed != 1.0f);
    }

    public void setPlayNextAlbumIconVisible(int visibility) {
        nextButton.setVisibility(visibility);
    }

    /** The zoom control of full screen: the lock button (shown when no watermark is drawn there). */
    public void setVideoScaleShowState(int visibility) {
        lockButton.setVisibility(visibility);
    }

    /** Back to the small player: half-screen bars, no danmaku input. */
    public void updateSmallScreenUi() {
        switchToHalfScreen();
    }

    /** Offers the report reasons for a danmaku; a pick goes to the report listener. */
    public void showDanmuReport(final master.flame.danmaku.danmaku.model.BaseDanmaku danmaku) {
        // Five fixed reasons with codes "1" to "5". The list shows their names in the same order,
        // so a tap at position p reports tags.get(p).
        final java.util.List<com.evrovex.hmq.entity.DanmuReportTagBean> tags = new java.util.ArrayList<>();
        tags.add(new com.evrovex.hmq.entity.DanmuReportTagBean("色情低俗", "1"));
        tags.add(new com.evrovex.hmq.entity.DanmuReportTagBean("政治敏感", "2"));
        tags.add(new com.evrovex.hmq.entity.DanmuReportTagBean("广告", "3"));
        tags.add(new com.evrovex.hmq.entity.DanmuReportTagBean("人身攻击", "4"));
        tags.add(new com.evrovex.hmq.entity.DanmuReportTagBean("其他", "5"));
        java.util.List<String> names = new java.util.ArrayList<>();
        for (com.evrovex.hmq.entity.DanmuReportTagBean t : tags) names.add(t.tagName);
        android.widget.ListView list = new android.widget.ListView(context);
        list.setAdapter(new android.widget.ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        // A pick reports the danmaku but doesn't close the popup; closing waits for
        // onReportFinished.
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (reportDanmuListener != null) reportDanmuListener.onReport(tags.get(position), danmaku);
        });
        // Any earlier report popup is dismissed first, so only one is open at a time.
        onReportFinished();
        // The popup is focusable (true) and is shown centred over this view on a translucent black
        // background.
        reportPopup = new android.widget.PopupWindow(list, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        reportPopup.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0xcc000000));
        reportPopup.showAtLocation(this, android.view.Gravity.CENTER, 0, 0);
    }

    /** The report was answered: the reasons close. */
    public void onReportFinished() {
        // Dismisses only a popup that is showing, and clears the reference in any case, so
        // repeated calls do nothing more.
        if (reportPopup != null && reportPopup.isShowing()) reportPopup.dismiss();
        reportPopup = null;
    }
}
