/*
 * Detects quick watching of an episode, meaning at least two seeks within less than 120 seconds of
 * counted playback, and reports it as event 6. All state lives in static fields shared through
 * INSTANCE. switch_ sets the current episode, start records the start time and starts the
 * TimerUtil count, onSeek counts seeks, and stop stops the count. The callback registered in the
 * static block checks the thresholds and then clears the start time and the seek counter. start
 * and stop do nothing until switch_ has set non-zero IDs.
 */
package com.app.deviceevent.fastwatch;

import com.app.deviceevent.DeviceEventService;
import com.app.play.ChannelManager;
import com.app.play.duration.TimerUtil;
import kotlin.Metadata;
import com.app.utils.Log;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

@Metadata
public final class FastWatchManager {

    public static final FastWatchManager INSTANCE = new FastWatchManager();
    public final static String TAG = FastWatchManager.class.getSimpleName();
    public static final int LIMIT_DURATION = 120;
    public static final int LIMIT_SEEK_TIMES = 2;

    public static int mVideoId = 0;
    public static int mEpisodeId = 0;

    public static long mStartTime = 0;
    public static int mSeekTimes = 0;
    public static TimerUtil mTimerUtil = new TimerUtil();

    static {
        // The listener is registered only on the TimerUtil created with this class. passedTime is
        // logged as seconds. For example, 90 s with 3 seeks sends an event, while 90 s with 1 seek
        // or 150 s with 2 seeks sends nothing.
        mTimerUtil.setListener(new TimerUtil.TimeCallBack() {
            @Override
            public void onTime(long passedTime) {
                Log.i(TAG, "passedTime: " + passedTime + " s, mSeekTimes: " +
                        mSeekTimes);

                if (passedTime < LIMIT_DURATION && mSeekTimes >=
                        LIMIT_SEEK_TIMES) {
                    // 播放时间不足2分钟且拖拽次数达到2次时，上报
                    Map<String, Object> fwMap = new LinkedHashMap<>();
                    fwMap.put("video_id", mVideoId);
                    fwMap.put("episode_id", mEpisodeId);
                    fwMap.put("watch_duration", passedTime);
                    // Sends the ChannelManager duration divided by 1000 as the full length.
                    fwMap.put("complete_duration", ChannelManager.INSTANCE.getDuration() / 1000);
                    fwMap.put("drag_times", mSeekTimes);
                    String jsonString = new Gson().toJson(fwMap);
                    new DeviceEventService().reportDeviceEvent(6, jsonString);
                }

                // 重置状态
                mStartTime = 0;
                // The reset runs whether or not an event was sent, so each count is judged on its
                // own seeks; the episode IDs are left unchanged.
                mSeekTimes = 0;
            }
        });
    }

    /**
     * Clears the IDs, so start and stop return early until switch_ sets them again.
     */
    public final void destroy() {
        if (mTimerUtil != null) {
            mTimerUtil.destroy();
        }
        mVideoId = 0;
        mEpisodeId = 0;
        mStartTime = 0;
        mSeekTimes = 0;
    }

    public final TimerUtil getMTimerUtil() {
        return mTimerUtil;
    }

    public final String getTAG() {
        return TAG;
    }

    public final void onSeek() {
        // Counts even when no count is running, so seeks made before start add to the next
        // evaluation; only the timer callback or destroy resets the counter.
        mSeekTimes++;
    }

    public final void setMTimerUtil(TimerUtil timerUtil) {
        // The new TimerUtil does not get the listener registered in the static block unless the
        // caller sets one on it.
        FastWatchManager.mTimerUtil = timerUtil;
    }

    public final void start() {
        if (mVideoId == 0 || mEpisodeId == 0) {
            return;
        }

        // mStartTime is cleared only by the timer callback or by destroy, so a repeated start
        // before either runs is ignored.
        if (mStartTime != 0) {
            return;
        }

        // 记录开始时间
        mStartTime = System.currentTimeMillis();
        com.app.util.Log.INSTANCE.i(TAG, "start mVideoId: " + mVideoId + ", mEpisodeId: " + mEpisodeId);

        if (mTimerUtil != null) {
            mTimerUtil.startCount();
        }
    }

    public final void stop() {
        if (mVideoId == 0 || mEpisodeId == 0) {
            return;
        }

        // Returns early unless start ran. stop does not clear mStartTime itself.
        if (mStartTime == 0) {
            return;
        }

        com.app.util.Log.INSTANCE.i(TAG, "stop mVideoId: " + mVideoId + ", mEpisodeId: " + mEpisodeId);

        if (mTimerUtil != null) {
            mTimerUtil.stopCount();
        }
    }

    public final void switch_(int videoId, int episodeId) {
        com.app.util.Log.INSTANCE.i(TAG, "switch videoId: " + videoId + ", episodeId: " + episodeId);

        // 切换剧集之前，停止计时
        if (mVideoId != 0 && mEpisodeId != 0) {
            if (mVideoId != videoId || mEpisodeId != episodeId) {
                if (mStartTime != 0 && mTimerUtil != null) {
                    mTimerUtil.stopCount();
                }
            }
        }

        mVideoId = videoId;
        mEpisodeId = episodeId;
    }
}
