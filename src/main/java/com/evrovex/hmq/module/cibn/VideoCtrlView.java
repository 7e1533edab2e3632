/*
 * Builds a bottom control bar over the player and turns its taps into PlayerEvent posts on the
 * default EventBus, so the listening screen does the actual work while this view only tracks its
 * own full-screen flag. The owning screen feeds it state: setEpgTime and refreshPlayerStatus
 * recompute the live progress from the clock, setLive switches between clock-driven and externally
 * set progress, and setVodSeekbarProcess sets the replay position directly.
 */
package com.evrovex.hmq.module.cibn;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selnofen.entity.Channel;
import com.selnofen.event.PlayerEvent;
import com.selnofen.sdk.player.ThinkoPlayerView;
import com.selnofen.sdk.ui.widget.MediaCtrlView;

import org.greenrobot.eventbus.EventBus;

/**
 * Control overlay of the CIBN player: back, title, programme progress, replay list and full-screen switch. Its
 * buttons post the player events CibnVideoActivity handles (1002 back, 1005/1006 portrait/landscape, 1007 replay).
 */
public class VideoCtrlView extends MediaCtrlView {
    private final ThinkoPlayerView playerView;
    private final TextView titleView;
    private final TextView statusView;
    private final SeekBar progress;
    private final TextView fullScreenView;
    private Channel channel;
    private long epgStart;
    private long epgEnd;
    /**
     * Starts true, so until setLive(false) is called the status shows the live label and the
     * progress follows the clock.
     */
    private boolean live = true;
    private boolean fullScreen;

    public VideoCtrlView(Context context, ThinkoPlayerView playerView) {
        super(context);
        this.playerView = playerView;
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x88000000);
        TextView back = text(context, "返回");
        back.setOnClickListener(v -> EventBus.getDefault().post(new PlayerEvent(1002)));
        titleView = text(context, "");
        statusView = text(context, "");
        progress = new SeekBar(context);
        progress.setMax(100);
        // Disabled so the user cannot drag it; the bar only displays a position.
        progress.setEnabled(false);
        TextView review = text(context, "回看");
        review.setOnClickListener(v -> EventBus.getDefault().post(new PlayerEvent(1007)));
        fullScreenView = text(context, "全屏");
        fullScreenView.setOnClickListener(v -> {
            // The flag and label flip before the event is posted, so getFullScreen reports the
            // requested mode from the moment of the tap.
            fullScreen = !fullScreen;
            fullScreenView.setText(fullScreen ? "退出全屏" : "全屏");
            EventBus.getDefault().post(new PlayerEvent(fullScreen ? 1006 : 1005));
        });
        bar.addView(back);
        bar.addView(titleView);
        bar.addView(statusView);
        // Zero width with weight 1 lets the seek bar take whatever width the labels leave.
        bar.addView(progress, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(review);
        bar.addView(fullScreenView);
        // The bar spans this view's full width and sits at its bottom edge.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static TextView text(Context context, String s) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(Color.WHITE);
        // Padding is in raw pixels and is not scaled by screen density.
        t.setPadding(12, 12, 12, 12);
        return t;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    /** Playing (after prepare or buffering end) or waiting (buffering, seeking). */
    public void refreshPlayerStatus(boolean playing) {
        // While not playing, the loading label shows whether the stream is live or a replay.
        statusView.setText(playing ? (live ? "直播" : "回放") : "加载中");
        if (playing) {
            updateProgress();
        }
    }

    /** The programme being played, start and end in seconds. */
    public void setEpgTime(long start, long end) {
        epgStart = start;
        epgEnd = end;
        updateProgress();
    }

    /** Live (the progress follows the clock) or a replay (the progress is set by setVodSeekbarProcess). */
    public void setLive(boolean live) {
        this.live = live;
    }

    public void setVodSeekbarProcess(int percent) {
        progress.setProgress(percent);
    }

    public boolean getFullScreen() {
        return fullScreen;
    }

    /** Stops following the player (the screen is paused). */
    public void release() {
        statusView.setText("");
    }

    private void updateProgress() {
        // Skipped for replays and whenever end is not after start, which also keeps the division
        // below from dividing by zero before setEpgTime has been called.
        if (live && epgEnd > epgStart) {
            // Seconds, the same unit as epgStart and epgEnd.
            long now = System.currentTimeMillis() / 1000;
            // Example: start 1000, end 4600, now 2800 gives 1800 * 100 / 3600 = 50; a time before
            // the start clamps to 0 and one after the end clamps to 100.
            progress.setProgress((int) Math.max(0, Math.min(100, (now - epgStart) * 100 / (epgEnd - epgStart))));
        }
    }
}
