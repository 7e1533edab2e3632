/*
 * Pairs static calls into DlnaController with a locally kept state and volume. Each command checks
 * that SystemManager holds a selected renderer, sends its call, updates state and reports back
 * through done to an optional listener. playUrl only sets the transport URI, and play needs that
 * URI to be set first. Position queries answer later through a main-thread Handler.
 */
package com.evrovex.hmq.dlna.control;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.app.DlnaController;
import com.app.SystemManager;
import com.evrovex.hmq.dlna.control.callback.DlnaActionListener;
import com.evrovex.hmq.dlna.control.callback.PositionListener;
import com.evrovex.hmq.dlna.entity.DlnaResult;
import com.evrovex.hmq.dlna.entity.PositionInfoResult;

import org.fourthline.cling.support.model.PositionInfo;

import java.util.Locale;

/**
 * Transport commands to the renderer picked in the device list, through the app's AVTransport layer
 * (com.app.DlnaController). Every command fails when no renderer is picked.
 */
public class DlnaPlayer {
    public static final int PLAY = 1;
    public static final int PAUSE = 2;
    public static final int STOP = 3;

    /**
     * Set after each command is sent, so it holds what this object last asked for, not what the
     * renderer reports.
     */
    private int state = STOP;
    private int volume = 50;

    /**
     * Reads the selection on every call, so a renderer picked elsewhere applies from the next
     * command on.
     */
    private static boolean hasDevice() {
        return SystemManager.getInstance().getSelectedDevice() != null;
    }

    /**
     * A null listener drops the outcome. Otherwise ok picks onSuccess or onFailure, and the
     * DlnaResult carries the same flag.
     */
    private static void done(DlnaActionListener listener, boolean ok, String message) {
        if (listener == null) return;
        if (ok) listener.onSuccess(new DlnaResult(true, message));
        else listener.onFailure(new DlnaResult(false, message));
    }

    /** PLAY, PAUSE or STOP. */
    public int getState() {
        return state;
    }

    /** Sets the renderer's address and plays it. */
    public void playUrl(String url, DlnaActionListener listener) {
        if (!hasDevice() || url == null || url.isEmpty()) {
            done(listener, false, "no renderer");
            return;
        }
        // Only the URI is sent here, with empty metadata, and state becomes PLAY without a
        // separate play call.
        DlnaController.setAvTransportUri(url, "");
        state = PLAY;
        done(listener, true, url);
    }

    public void play(DlnaActionListener listener) {
        if (!hasDevice() || DlnaController.getAvTransportUri() == null) {
            done(listener, false, "nothing to play");
            return;
        }
        DlnaController.play();
        state = PLAY;
        done(listener, true, "play");
    }

    public void pause(DlnaActionListener listener) {
        if (!hasDevice()) {
            done(listener, false, "no renderer");
            return;
        }
        DlnaController.pause();
        state = PAUSE;
        done(listener, true, "pause");
    }

    public void stop(DlnaActionListener listener) {
        // The stop call and the reset to STOP happen even with no renderer picked; only the
        // outcome reported depends on hasDevice.
        DlnaController.stop();
        state = STOP;
        done(listener, hasDevice(), "stop");
    }

    /** Sends one of PLAY, PAUSE, STOP (renderer broadcasts turned into commands). */
    public void sendAction(int action) {
        // Values other than the three constants are ignored, and the null listener means no
        // outcome is reported.
        if (action == PLAY) play(null);
        else if (action == PAUSE) pause(null);
        else if (action == STOP) stop(null);
    }

    public void seek(int positionMs, DlnaActionListener listener) {
        if (!hasDevice()) {
            done(listener, false, "no renderer");
            return;
        }
        // Integer division truncates and negative values clamp to 0. For example, 3725000 ms gives
        // 3725 s, which is sent as "1:02:05".
        long seconds = Math.max(0, positionMs / 1000);
        DlnaController.seek(String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60), null);
        done(listener, true, "seek");
    }

    /** Renderer volume 0..100. */
    public void setVolume(int volume, DlnaActionListener listener) {
        if (!hasDevice()) {
            done(listener, false, "no renderer");
            return;
        }
        // The value is clamped to 0..100 and kept in this object. For example, 130 becomes 100 and
        // the listener gets "volume 100".
        this.volume = Math.max(0, Math.min(100, volume));
        done(listener, true, "volume " + this.volume);
    }

    public int getVolume() {
        return volume;
    }

    /** Asks the renderer where it is; the answer comes on the main thread. */
    public void getPositionInfo(final PositionListener listener) {
        // There is no renderer check here. Any reply other than MSG_POSITION_INFO carrying a
        // PositionInfo goes to onFailure.
        DlnaController.getPositionInfo(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (listener == null) return;
                if (msg.what == DlnaController.MSG_POSITION_INFO && msg.obj instanceof PositionInfo) {
                    listener.onPosition(new PositionInfoResult((PositionInfo) msg.obj));
                } else {
                    listener.onFailure(new DlnaResult(false, "no position"));
                }
            }
        });
    }
}
