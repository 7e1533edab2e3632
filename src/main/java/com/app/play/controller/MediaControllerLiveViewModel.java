/*
 * Drives the playback controller for live TV, where the seek bar spans the current programme guide
 * entry rather than the stream length. Progress, seek targets and the time labels all come from
 * the start and end of ChannelManagerLive's current EPG. For channels whose provider is 1, the
 * player position is offset by ChannelManager's external start before it is compared with
 * wall-clock time. setPosition decides whether the back-to-live flag is set, and setTitle fills
 * the channel and current/next programme fields from the current live item.
 */
package com.app.play.controller;

import android.util.Log;

import androidx.databinding.ObservableField;

import com.app.R;
import com.app.data.entity.EPG;
import com.app.data.entity.LiveItem;
import com.app.event.EventMessage;
import kotlin.jvm.internal.Intrinsics;
import com.app.play.ChannelManager;
import com.app.play.ChannelManagerLive;
import com.app.types.ChannelInfo;
import com.app.types.ChannelUrl;
import com.app.util.DateUtils;
import com.app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public final class MediaControllerLiveViewModel extends BaseMediaControllerViewModel {

    // A position less than three minutes behind now counts as live.
    private final boolean isLive(final long position) {
        // For provider 1 the position is relative to the external start, so externalStart +
        // position is the wall-clock time. With now at 1,000,000, an external start of 700,000 and
        // a position of 200,000, the position is 100,000 behind now, which counts as live.
        ChannelInfo currentChannel = ChannelManager.INSTANCE.getCurrentChannel();
        if (currentChannel != null && currentChannel.provider == 1) {
            return System.currentTimeMillis() - position - ChannelManager.INSTANCE.getExternalStart() < 180000L;
        }
        // For other providers the position is itself a wall-clock time, and a zero or negative
        // position never counts as live.
        return position > 0L && System.currentTimeMillis() - position < 180000L;
    }

    private final void updateTitle(EPG epg) {
        // A null EPG leaves the existing title unchanged.
        if (epg != null) {
            this.setTitle(epg.getShowName() + ": " + epg.getName());
        }

    }

    public MediaControllerLiveViewModel() {
        this.getMShowBack().set(true);
        this.getMIsLive().set(true);
        this.getMShowReview().set(true);
        this.getMShowSwitchChannel().set(true);
        this.getMShowBackToLive().set(true);
        this.getMDownloadEnable().set(false);
        this.getMFreeTraffic().set(false);
    }

    @Override
    public void clickBackToLive() {
        Log.i("devlog", "click to back");
        // Only posts an event; any return to live is left to handlers on the default EventBus.
        EventBus.getDefault().post(new EventMessage(5242898));
    }

    @Override
    public long getTimeByProgress(final float progress) {
        // Stays -1 when there is no current EPG or when its end is not after its start.
        long time = -1L;
        EPG currentEpg = ChannelManagerLive.INSTANCE.getCurrentEpg();
        if (currentEpg != null) {
            long startTime = currentEpg.getStartTimeAsLong();
            long endTime = currentEpg.getEndTimeAsLong();
            if (endTime > startTime) {
                // Maps progress in 0..1 across the programme span: start 1,000,000, end 5,000,000
                // and progress 0.5 give 3,000,000.
                long seekTime = (long)(progress * (endTime - startTime)) + startTime;
                if (System.currentTimeMillis() <= seekTime) {
                    // A target at or after now only triggers a toast; the time is still returned
                    // to the caller.
                    ToastUtils.INSTANCE.show(R.string.review_past_only);
                }

                time = seekTime;
            }
        }

        return time;
    }

    public final void initRecord() {
        ChannelInfo currentChannel = ChannelManager.INSTANCE.getCurrentChannel();
        if (currentChannel != null) {
            ChannelUrl channelUrl = currentChannel.channelUrl;
            // This method only ever turns recording on; it never clears a true value left by an
            // earlier call.
            if (channelUrl != null && channelUrl.shareable) {
                this.getMRecordEnable().set(true);
            }
        }

    }

    @Override
    public void setDuration(long duration) {
        // The duration argument is not used; both labels show the programme's start and end clock
        // times instead.
        EPG currentEpg = ChannelManagerLive.INSTANCE.getCurrentEpg();
        if (currentEpg != null) {
            this.getMPositionString().set(DateUtils.INSTANCE.getHourAndMinChinese(currentEpg.getStartTimeAsLong()));
            this.getMDurationString().set(DateUtils.INSTANCE.getHourAndMinChinese(currentEpg.getEndTimeAsLong()));
        } else {
            // Seeking is disabled without an EPG, but the next setPosition call sets the same flag
            // again from the position.
            this.getMSeekEnable().set(false);
        }

        this.getMIsSupportReview().set(ChannelManagerLive.INSTANCE.getMIsSupportReview());
    }

    @Override
    public void setPosition(long position) {
        long clampedPosition = 0L;
        // A negative position is treated as zero, and a zero position disables seeking.
        if (position >= 0L) {
            clampedPosition = position;
        }

        this.getMSeekEnable().set(clampedPosition != 0L);
        this.getMShowBackToLive().set(!this.isLive(clampedPosition));
    }

    @Override
    public void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        // The base title is set first; the sort value, name and programme fields below come from
        // ChannelManagerLive, not from the title argument.
        super.setTitle(title);
        LiveItem currentLiveItem = ChannelManagerLive.INSTANCE.getCurrentLiveItem();
        if (currentLiveItem != null) {
            this.getLiveSort().set(String.valueOf(currentLiveItem.getSort()));
            this.getLiveName().set(currentLiveItem.getShowName());
            if (currentLiveItem.getCurrEPG() != null) {
                ObservableField<String> curEpgName = this.getCurEpgName();
                EPG currEpg = currentLiveItem.getCurrEPG();
                curEpgName.set(currEpg != null ? currEpg.getName() : null);
                ObservableField<String> curEpgTime = this.getCurEpgTime();
                EPG currEpgStart = currentLiveItem.getCurrEPG();
                // Time text is built as start, a spaced dash, then end.
                StringBuilder timeBuilder = new StringBuilder()
                        .append(currEpgStart != null ? currEpgStart.getStartTimeAsString() : null)
                        .append(" - ");
                EPG currEpgEnd = currentLiveItem.getCurrEPG();
                curEpgTime.set(timeBuilder.append(currEpgEnd != null ? currEpgEnd.getEndTimeAsString() : null).toString());
            }

            if (currentLiveItem.getNextEPG() != null) {
                ObservableField<String> nextEpgName = this.getNextEpgName();
                EPG nextEpg = currentLiveItem.getNextEPG();
                nextEpgName.set(nextEpg != null ? nextEpg.getName() : null);
                ObservableField<String> nextEpgTime = this.getNextEpgTime();
                EPG nextEpgStart = currentLiveItem.getNextEPG();
                StringBuilder timeBuilder = new StringBuilder()
                        .append(nextEpgStart != null ? nextEpgStart.getStartTimeAsString() : null)
                        .append(" - ");
                EPG nextEpgEnd = currentLiveItem.getNextEPG();
                nextEpgTime.set(timeBuilder.append(nextEpgEnd != null ? nextEpgEnd.getEndTimeAsString() : null).toString());
            }
        }

    }

    @Override
    public void showController() {
        super.showController();
        this.getMShowBack().set(true);
    }

    @Override
    public void updateProgress(long position, long duration) {
        EPG currentEpg = ChannelManagerLive.INSTANCE.getCurrentEpg();
        if (currentEpg != null) {
            long startTime = currentEpg.getStartTimeAsLong();
            long endTime = currentEpg.getEndTimeAsLong();
            if (endTime > startTime) {
                ChannelInfo currentChannel = ChannelManager.INSTANCE.getCurrentChannel();
                if (currentChannel != null && currentChannel.provider == 1) {
                    // Progress is the offset into the programme scaled to PROGRESS_MAX,
                    // multiplying before dividing so that integer division keeps precision; a
                    // position halfway between start and end yields half of PROGRESS_MAX. For
                    // provider 1 the external start is added first to turn the relative position
                    // into a wall-clock time.
                    this.setProgress((int)((ChannelManager.INSTANCE.getExternalStart() + position - startTime)
                            * BaseMediaControllerViewModel.Companion.getPROGRESS_MAX()
                            / (endTime - startTime)));
                } else {
                    this.setProgress((int)((position - startTime)
                            * BaseMediaControllerViewModel.Companion.getPROGRESS_MAX()
                            / (endTime - startTime)));
                }
            }

            // The title is refreshed even when the EPG span is empty and progress was left
            // unchanged.
            this.updateTitle(currentEpg);
        }

    }
}
