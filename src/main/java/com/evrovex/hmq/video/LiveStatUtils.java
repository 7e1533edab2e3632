package com.evrovex.hmq.video;

/** The video the live screen currently shows (kept while the video screen opened from it plays). */
public class LiveStatUtils {

    private static String liveVideoId;

    public static void setLiveVideoId(String videoId) {
        liveVideoId = videoId;
    }

    public static String getLiveVideoId() {
        return liveVideoId;
    }

    public static void clear() {
        liveVideoId = null;
    }
}
