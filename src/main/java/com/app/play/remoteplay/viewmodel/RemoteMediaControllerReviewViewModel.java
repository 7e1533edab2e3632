/*
 * Maps a playback window running from startTime to endTime onto the base controller's progress bar
 * and time labels. The /1000 and *1000 conversions show that this window is kept in milliseconds
 * while positions pass in and out as seconds.
 */
package com.app.play.remoteplay.viewmodel;

import com.app.play.controller.BaseMediaControllerViewModel;
import com.app.play.live.LivePlayManager;
import kotlin.Metadata;
import com.app.util.TimeUtils;

@Metadata
public final class RemoteMediaControllerReviewViewModel extends RemoteMediaControllerVodViewModel {

    public final long startTime;

    public final long endTime;

    public RemoteMediaControllerReviewViewModel(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void showController() {
        super.showController();
        getMLiveVideo().set(true);
    }

    @Override
    public void onSeekProgress(float progress) {
        // Example: startTime 3,600,000 plus a progress worth 60,000 gives 3,660,000 ms, stored as
        // 3660 s.
        long start = getTimeByProgress(progress) + this.startTime;
        LivePlayManager.INSTANCE.setMCurrentPosition(start / 1000);
        getMPositionString().set(TimeUtils.INSTANCE.getHHmmss(start));
    }

    public void setDuration(long duration) {
        setMDuration(this.endTime - this.startTime);
        getMDurationString().set(TimeUtils.INSTANCE.getHHmmss(this.endTime));
    }

    public void setPosition(long position) {
        long position1 = position * 1000;
        // While a seek is in progress the drag owns the label, so updates are skipped.
        if (getMSeekingProgress() >= 0) {
            return;
        }
        if (position1 < 0) {
            position1 = this.startTime;
        }
        getMPositionString().set(TimeUtils.INSTANCE.getHHmmss(position1));
    }

    public void updateProgress(long position, long duration) {
        if (duration > 0) {
            long position1 = position * 1000;
            // Example: position 3630 s, startTime 3,600,000 and duration 60,000 give half of
            // PROGRESS_MAX. A duration of zero or less is skipped, which avoids dividing by zero.
            setProgress((int) (((position1 - this.startTime) * BaseMediaControllerViewModel.Companion.getPROGRESS_MAX()) / duration));
        }
    }
}
