package com.evrovex.hmq.util;

import android.os.SystemClock;

/**
 * Watch time of the video being played: resume() starts the clock, pause() stops it and reports the seconds watched
 * since resume() (StatUtils.report type "watch", the bound video id, seconds); bindVideo() switches to another video.
 */
public class StatUtils2 {
    private static String videoId = "";
    private static long resumedAt = -1;

    public static synchronized void bindVideo(String id) {
        pause();
        videoId = id == null ? "" : id;
    }

    public static synchronized void resume() {
        if (resumedAt < 0) resumedAt = SystemClock.elapsedRealtime();
    }

    public static synchronized void pause() {
        if (resumedAt < 0) return;
        long seconds = (SystemClock.elapsedRealtime() - resumedAt) / 1000;
        resumedAt = -1;
        if (seconds > 0 && videoId.length() > 0) StatUtils.report("watch", videoId, String.valueOf(seconds));
    }

    /** Names the live screen uses: bindVideo / resume / pause. */
    public static void setVideoId(String id) {
        bindVideo(id);
    }

    public static void startTiming() {
        resume();
    }

    public static void stopTiming() {
        pause();
    }
}
