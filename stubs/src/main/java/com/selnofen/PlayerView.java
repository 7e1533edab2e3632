// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): plays the url it is given with android.media.MediaPlayer on a SurfaceView.
package com.selnofen;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.selnofen.media.player.Player;
import com.selnofen.media.player.PlayerListener;
import java.util.HashMap;
import java.util.Map;

public class PlayerView extends Player {
    private final SurfaceView surface;
    private MediaPlayer mp;
    private String userAgent;
    private int lastPos;
    private boolean prepared;
    private PlayerListener listener;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnInfoListener onInfo;

    public PlayerView(Context context) {
        super(context);
        surface = new SurfaceView(context);
        addView(surface, new LayoutParams(-1, -1));
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            public void surfaceCreated(SurfaceHolder h) { if (mp != null) mp.setDisplay(h); }
            public void surfaceChanged(SurfaceHolder h, int f, int w, int ht) { }
            public void surfaceDestroyed(SurfaceHolder h) { if (mp != null) mp.setDisplay(null); }
        });
    }

    public void setVideoPath(String path) {
        release();
        prepared = false;
        mp = new MediaPlayer();
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer m) {
                prepared = true;
                if (lastPos > 0) m.seekTo(lastPos);
                if (onPrepared != null) onPrepared.onPrepared();
                if (listener != null) listener.onPrepared();
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer m) {
                if (onCompletion != null) onCompletion.onCompletion();
                if (listener != null) listener.onCompletion();
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer m, int what, int extra) {
                if (onError != null) onError.onError(what, extra);
                if (listener != null) listener.onError(what, extra);
                return true;
            }
        });
        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            public boolean onInfo(MediaPlayer m, int what, int extra) {
                if (onInfo != null) onInfo.onInfo(what, extra);
                return listener != null && listener.onInfo(what, extra);
            }
        });
        mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            public void onBufferingUpdate(MediaPlayer m, int percent) { if (listener != null) listener.onBuffer(percent); }
        });
        try {
            Map<String, String> headers = new HashMap<>();
            if (userAgent != null) headers.put("User-Agent", userAgent);
            mp.setDataSource(getContext(), Uri.parse(path), headers);
            if (surface.getHolder().getSurface() != null && surface.getHolder().getSurface().isValid()) mp.setDisplay(surface.getHolder());
            mp.prepareAsync();
        } catch (Exception e) {
            if (onError != null) onError.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            if (listener != null) listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void start() { if (mp != null && prepared) mp.start(); else if (mp != null) post(new Runnable() { public void run() { if (mp != null && prepared) mp.start(); } }); }
    public void pause() { if (mp != null && prepared && mp.isPlaying()) mp.pause(); }
    public void stop() { if (mp != null) { mp.reset(); prepared = false; } }
    public void release() { if (mp != null) { mp.release(); mp = null; prepared = false; } }
    public void seekTo(int msec) { if (mp != null && prepared) mp.seekTo(msec); else lastPos = msec; }
    public boolean isPlaying() { return mp != null && prepared && mp.isPlaying(); }
    public int getCurrentPosition() { return mp != null && prepared ? mp.getCurrentPosition() : 0; }
    public int getDuration() { return mp != null && prepared ? mp.getDuration() : 0; }
    public long getBitRate() { return 0; }
    public long getTcpSpeed() { return 0; }
    public void setUserAgent(String ua) { userAgent = ua; }
    public void setPlayerOptions(Map<Integer, Map<String, Long>> options) { }
    public void setPlayerListener(PlayerListener l) { listener = l; }
    public void setLastPos(int pos) { lastPos = pos; }
    public void setSuspended(boolean suspended) { }
    public void setAspectRatio(int ratio) { }
    public void setVolume(float v) { if (mp != null) mp.setVolume(v, v); }
    public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }
    public void setOnCompletionListener(OnCompletionListener l) { onCompletion = l; }
    public void setOnErrorListener(OnErrorListener l) { onError = l; }
    public void setOnInfoListener(OnInfoListener l) { onInfo = l; }
}
