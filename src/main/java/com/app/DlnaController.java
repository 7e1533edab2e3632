/*
 * Tracks the playback state of the selected renderer locally, using a play clock made of an
 * accumulated elapsed time plus a start timestamp from SystemClock.elapsedRealtime. play, seek and
 * setAvTransportUri do nothing while no device is selected. All state is static and guarded by the
 * class lock, and SystemManager calls reset when the selected device changes.
 */
package com.app;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import org.fourthline.cling.support.model.PositionInfo;

/**
 * AVTransport commands for the renderer selected in SystemManager. The transport state (URI,
 * playing, position) is kept here; position replies go to the caller's handler as message 165
 * (PositionInfo) or 169 (request failed).
 */
public final class DlnaController {
    public static final int MSG_POSITION_INFO = 165;
    public static final int MSG_POSITION_FAILED = 169;

    private static String sUri;
    private static String sMetadata;
    private static boolean sPlaying;
    private static long sElapsedMs;
    private static long sStartedAt;

    private DlnaController() {
    }

    private static boolean hasDevice() {
        return SystemManager.getInstance().getSelectedDevice() != null;
    }

    /**
     * sStartedAt is left as it is; with sPlaying false, elapsed ignores it.
     */
    static synchronized void reset() {
        sUri = null;
        sMetadata = null;
        sPlaying = false;
        sElapsedMs = 0;
    }

    public static synchronized void setAvTransportUri(String uri, String metadata) {
        if (!hasDevice()) {
            return;
        }
        sUri = uri;
        sMetadata = metadata;
        sElapsedMs = 0;
        sPlaying = false;
        // Playback of a new URI starts the clock from zero.
        play();
    }

    public static synchronized String getAvTransportUri() {
        return sUri;
    }

    public static synchronized String getMetadata() {
        return sMetadata;
    }

    public static synchronized void play() {
        // Calling play while already playing keeps the original start time, so the clock is not
        // restarted.
        if (!hasDevice() || sUri == null || sPlaying) {
            return;
        }
        sPlaying = true;
        sStartedAt = SystemClock.elapsedRealtime();
    }

    public static synchronized void pause() {
        if (sPlaying) {
            // Banks the running time so that a later play continues from it.
            sElapsedMs = elapsed();
            sPlaying = false;
        }
    }

    public static synchronized void stop() {
        sPlaying = false;
        sElapsedMs = 0;
    }

    public static synchronized boolean isPlaying() {
        return sPlaying;
    }

    private static long elapsed() {
        // For example, 5000 ms banked plus a start 2000 ms ago gives 7000 ms; while paused, the
        // banked value is returned alone.
        return sPlaying ? sElapsedMs + SystemClock.elapsedRealtime() - sStartedAt : sElapsedMs;
    }

    /** Seeks to target (H:MM:SS); a bad target or no renderer leaves the position as it was. */
    public static synchronized void seek(String target, Handler handler) {
        if (!hasDevice() || sUri == null || target == null) {
            return;
        }
        String[] parts = target.split(":");
        try {
            long seconds = 0;
            for (String part : parts) {
                // Each colon-separated part multiplies the running total by 60 before adding
                // itself: "1:02:03" gives (1*60+2)*60+3 = 3723 s, stored as 3,723,000 ms. A
                // non-numeric part throws before anything is assigned, so the position stays as it
                // was.
                seconds = seconds * 60 + Long.parseLong(part.trim());
            }
            sElapsedMs = seconds * 1000;
            // Resetting the start time makes a playing clock count on from the target.
            sStartedAt = SystemClock.elapsedRealtime();
        } catch (NumberFormatException ignored) {
        }
    }

    public static synchronized void getPositionInfo(Handler handler) {
        if (handler == null) {
            return;
        }
        if (!hasDevice() || sUri == null) {
            // No renderer or no URI is reported as MSG_POSITION_FAILED rather than as a position
            // of zero.
            handler.sendEmptyMessage(MSG_POSITION_FAILED);
            return;
        }
        String relTime = format(elapsed() / 1000);
        Message message = handler.obtainMessage(MSG_POSITION_INFO,
                new PositionInfo(1, "NOT_IMPLEMENTED", sUri, relTime, relTime));
        handler.sendMessage(message);
    }

    private static String format(long seconds) {
        // 3723 s formats as "1:02:03"; hours are not wrapped at 24.
        return String.format(java.util.Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
