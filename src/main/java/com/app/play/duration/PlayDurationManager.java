/*
 * Records how long one video episode plays and stores those seconds per video and episode.
 * initRecord selects the episode, startRecord starts a shared TimerUtil that counts seconds, and
 * stopRecord or a later initRecord stops it. The timer's callback then passes the count to
 * saveDuration, which looks for a stored row and lets SaveDurationCallback add to it or insert
 * one. All state is static and shared: the ids, the running flag in mStartTime and one timer.
 */
package com.app.play.duration;

import android.os.Handler;

import com.app.db.DbBizService;
import com.app.util.Log;

public final class PlayDurationManager
{
    public static final PlayDurationManager INSTANCE;
    
    /**
     * Only compared with zero: a nonzero value means a record is running. startRecord sets it and
     * saveDuration clears it.
     */
    public static long mStartTime;
    public static int mVideoId;
    public static int mEpisodeId;
    public static TimerUtil mTimerUtil;

    public static final String TAG;

    static {
        INSTANCE = new PlayDurationManager();
        TAG = PlayDurationManager.class.getSimpleName();
        mTimerUtil = new TimerUtil();
        // Every stop of the timer hands the counted seconds of the current episode over for saving
        mTimerUtil.setListener(new TimerUtil.TimeCallBack() {
            @Override
            public void onTime(long duration) {
                INSTANCE.saveDuration(PlayDurationManager.mVideoId, PlayDurationManager.mEpisodeId, duration);
            }
        });
    }

    /**
     * Clears the running flag before anything else, even for a zero count, so the next startRecord
     * can begin. A count of zero or less writes nothing.
     */
    private final void saveDuration(int videoId, int episodeId, long duration) {
        PlayDurationManager.mStartTime = 0L;
        if (duration <= 0L) {
            return;
        }
        Log.INSTANCE.i(PlayDurationManager.TAG, "saveDuration videoId: " + videoId + ", episodeId: " + episodeId + ", duration: " + duration);
        DbBizService.Companion.get().isPlayDurationSaved(videoId, episodeId, new SaveDurationCallback(videoId, episodeId, duration));
    }

    /**
     * Cancels pending ticks and zeroes the ids, so startRecord does nothing until initRecord runs
     * again.
     */
    public static void destroy() {
        final TimerUtil mTimerUtil = PlayDurationManager.mTimerUtil;
        if (mTimerUtil != null) {
            mTimerUtil.destroy();
        }
        PlayDurationManager.mVideoId = 0;
        PlayDurationManager.mEpisodeId = 0;
        PlayDurationManager.mStartTime = 0L;
    }

    public final TimerUtil getMTimerUtil() {
        return PlayDurationManager.mTimerUtil;
    }

    public final String getTAG() {
        return PlayDurationManager.TAG;
    }

    public static void initRecord(int videoId, int episodeId) {
        Log.INSTANCE.i(PlayDurationManager.TAG, "initRecord videoId: " + videoId + ", episodeId: " + episodeId);
        final int mVideoId = PlayDurationManager.mVideoId;
        if (mVideoId != 0) {
            final int mEpisodeId = PlayDurationManager.mEpisodeId;
            // Any initRecord while recording closes the running record first
            if (mEpisodeId != 0 && PlayDurationManager.mStartTime != 0L) {
                final TimerUtil mTimerUtil = PlayDurationManager.mTimerUtil;
                if (mTimerUtil != null) {
                    mTimerUtil.stopCount();
                }
            }
        }
        // The stop above reports synchronously while the old ids are still set, so the closed
        // record is saved under the old episode before the ids are replaced.
        PlayDurationManager.mVideoId = videoId;
        PlayDurationManager.mEpisodeId = episodeId;
        PlayDurationManager.mStartTime = 0L;
    }

    public static void reportDuration() {
        // The Handler binds to the calling thread's Looper, and the stored rows are read one
        // second later.
        new Handler().postDelayed(ReportDurationTask.INSTANCE, 1000L);
    }

    public final void setMTimerUtil(TimerUtil mTimerUtil) {
        PlayDurationManager.mTimerUtil = mTimerUtil;
    }

    public static void startRecord() {
        if (PlayDurationManager.mVideoId == 0 || PlayDurationManager.mEpisodeId == 0) {
            return;
        }
        // A second startRecord while recording returns here, so the timer never gets a second
        // START loop.
        if (PlayDurationManager.mStartTime != 0L) {
            return;
        }
        PlayDurationManager.mStartTime = System.currentTimeMillis();
        Log.INSTANCE.i(PlayDurationManager.TAG, "startRecord mVideoId: " + PlayDurationManager.mVideoId + ", mEpisodeId: " + PlayDurationManager.mEpisodeId);
        final TimerUtil mTimerUtil = PlayDurationManager.mTimerUtil;
        if (mTimerUtil != null) {
            mTimerUtil.startCount();
        }
    }

    public static void stopRecord() {
        if (PlayDurationManager.mVideoId == 0 || PlayDurationManager.mEpisodeId == 0) {
            return;
        }
        if (PlayDurationManager.mStartTime == 0L) {
            return;
        }
        Log.INSTANCE.i(PlayDurationManager.TAG, "stopRecord mVideoId: " + PlayDurationManager.mVideoId + ", mEpisodeId: " + PlayDurationManager.mEpisodeId);
        final TimerUtil mTimerUtil = PlayDurationManager.mTimerUtil;
        if (mTimerUtil != null) {
            mTimerUtil.stopCount();
        }
    }

}
