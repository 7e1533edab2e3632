// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): the video surface view the player view drives.
package com.selnofen.media.player;

import android.content.Context;
import android.widget.FrameLayout;
import java.util.Map;

public abstract class Player extends FrameLayout {
    public interface OnPreparedListener { void onPrepared(); }
    public interface OnCompletionListener { void onCompletion(); }
    public interface OnErrorListener { void onError(int what, int extra); }
    public interface OnInfoListener { void onInfo(int what, int extra); }

    public Player(Context context) { super(context); }

    public abstract void setVideoPath(String path);
    public abstract void start();
    public abstract void pause();
    public abstract void stop();
    public abstract void release();
    public abstract void seekTo(int msec);
    public abstract boolean isPlaying();
    public abstract int getCurrentPosition();
    public abstract int getDuration();
    public abstract long getBitRate();
    public abstract long getTcpSpeed();
    public abstract void setUserAgent(String userAgent);
    public abstract void setPlayerOptions(Map<Integer, Map<String, Long>> options);
    public abstract void setPlayerListener(PlayerListener listener);
    public abstract void setLastPos(int pos);
    public abstract void setSuspended(boolean suspended);
    public abstract void setAspectRatio(int ratio);
    public abstract void setVolume(float volume);
    public abstract void setOnPreparedListener(OnPreparedListener l);
    public abstract void setOnCompletionListener(OnCompletionListener l);
    public abstract void setOnErrorListener(OnErrorListener l);
    public abstract void setOnInfoListener(OnInfoListener l);
}
