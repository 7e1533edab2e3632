/*
 * Drives the playback controller for on-demand video, where the seek bar spans the stream's own
 * duration. updateProgress and setDuration store that duration, and getTimeByProgress uses it to
 * turn a bar fraction into milliseconds. setPosition updates the time label and triggers the
 * preview and danmaku checks.
 */
package com.app.play.controller;

import com.app.event.EventMessage;
import com.app.play.danmaku.DanmakuManager;
import com.app.util.TimeUtils;

import org.greenrobot.eventbus.EventBus;

public final class MediaControllerVodViewModel extends BaseMediaControllerViewModel {
    public long mDuration;

    private final void checkForDanmaku(final long position) {
        if (this.getMDanmakuSwitchOn().get()) {
            DanmakuManager.INSTANCE.getComments(position);
        }

    }

    private final void checkPreview(final long position) {
        if (this.getMIsPreview().get()) {
            // In preview mode, every position update past 360,000 ms posts the event again, not
            // just the first one.
            if (position > 360000L) {
                EventBus.getDefault().post(new EventMessage(5242953));
            }
        }

    }

    @Override
    public void download() {
        EventBus.getDefault().post(new EventMessage(5243156));
    }

    @Override
    public long getTimeByProgress(final float progress) {
        // Progress 0.25 with a duration of 3,600,000 ms gives 900,000; before any duration is
        // stored, the result is 0.
        return (long)(progress * (float)this.mDuration);
    }

    public MediaControllerVodViewModel() {
        this.getMDownloadEnable().set(true);
    }

    @Override
    public void onSeekProgress(float progress) {
        this.getMPositionString().set(TimeUtils.INSTANCE.formatByMillisHHMMSS(this.getTimeByProgress(progress)));
    }

    @Override
    public void setDuration(long duration) {
        this.mDuration = duration;
        this.getMDurationString().set(TimeUtils.INSTANCE.formatByMillisHHMMSS(duration));
    }

    @Override
    public void setPosition(long position) {
        // While getSeekingProgress() is zero or more, the position label is left alone, so the
        // value shown by onSeekProgress is not overwritten.
        if (this.getSeekingProgress() < 0) {
            long clampedPosition = position;
            if (position < 0L) {
                clampedPosition = 0L;
            }

            this.getMPositionString().set(TimeUtils.INSTANCE.formatByMillisHHMMSS(clampedPosition));
            this.checkPreview(clampedPosition);
            this.checkForDanmaku(clampedPosition);
        }

    }

    @Override
    public void showController() {
        super.showController();
        this.getMShowBack().set(true);
    }

    @Override
    public void updateProgress(long position, long duration) {
        // A zero or negative duration is ignored, which also avoids a division by zero.
        if (duration > 0L) {
            this.mDuration = duration;
            long progressMax = BaseMediaControllerViewModel.Companion.getPROGRESS_MAX();
            this.setProgress((int)(position * progressMax / duration));
        }

    }
}
