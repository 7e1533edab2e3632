/*
 * Backs the on-demand playback controls. It remembers the duration, maps a seek bar fraction to a
 * time, and sets the duration and position text fields from TimeUtils.formatByMillisHHMMSS.
 */
package com.app.play.remoteplay.viewmodel;

import com.app.play.controller.BaseMediaControllerViewModel;
import com.app.util.TimeUtils;

public class RemoteMediaControllerVodViewModel extends RemoteMediaControllerViewModel {
    public long mDuration;
    public final void setMDuration(long mDuration) { this.mDuration = mDuration; }

    @Override
    public long getTimeByProgress(float progress) {
        // Progress is a fraction of the whole, so 0.25 of 600000 gives 150000. While mDuration is
        // still 0, every progress maps to 0.
        return (long)(progress * mDuration);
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
        // Skips the update whenever the seeking progress is 0 or more; the position text follows
        // playback only while it is negative.
        if (this.getMSeekingProgress() >= 0) {
            return;
        }

        if (position < 0) {
            position  = 0L;
        }

        this.getMPositionString().set(TimeUtils.INSTANCE.formatByMillisHHMMSS(position));
    }

    @Override
    public void showController() {
        super.showController();
        this.getMShowBack().set(true);
    }

    @Override
    public void updateProgress(long currentPosition, long duration) {
        if (duration > 0) {
            mDuration =  duration;
            // Scales the position to the bar's range. With a maximum of 1000, 30000 of 120000
            // gives 250. A duration of zero or less is skipped, which avoids dividing by zero.
            int progress = (int) (currentPosition * BaseMediaControllerViewModel.Companion.getPROGRESS_MAX() / duration);
            setProgress(progress);
        }
    }
}
