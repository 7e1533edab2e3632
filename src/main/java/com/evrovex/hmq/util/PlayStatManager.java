package com.evrovex.hmq.util;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Time actually played of the show on screen: bind(show) starts a record, start/stop count the playing stretches;
 * when another show is bound the played seconds of the last one are reported ("play_time", via StatUtils.report).
 */
public class PlayStatManager {
    private static String videoId;
    private static long playedMs;
    private static long startedAt = -1;

    public static synchronized void bind(String id) {
        stop();
        if (videoId != null && playedMs >= 1000) {
            List<BasicNameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("type", "play_time"));
            params.add(new BasicNameValuePair("lekuid", videoId));
            params.add(new BasicNameValuePair("seconds", String.valueOf(playedMs / 1000)));
            StatUtils.report(params);
        }
        videoId = id;
        playedMs = 0;
    }

    public static synchronized void start() {
        if (startedAt < 0) startedAt = SystemClock.elapsedRealtime();
    }

    public static synchronized void stop() {
        if (startedAt >= 0) playedMs += SystemClock.elapsedRealtime() - startedAt;
        startedAt = -1;
    }
}
