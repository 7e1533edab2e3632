// Stand-in for ijkplayer (tv.danmaku.ijk.media.player): IjkMediaPlayer over android.media.MediaPlayer (no native code).
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.Surface;
import android.view.SurfaceHolder;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int IJK_LOG_SILENT = 8;
    public static final int SDL_FCC_RV32 = 0x32335652;

    private final MediaPlayer mp = new MediaPlayer();
    private final Map<String, Long> options = new HashMap<>();
    private float speed = 1f;

    /**
     * Does nothing here, while ijkplayer loads its native libraries at this point;
     * native_profileBegin and native_setLogLevel below are likewise no-ops.
     */
    public static void loadLibrariesOnce(IjkLibLoader loader) { }
    public static void native_profileBegin(String libName) { }
    public static void native_setLogLevel(int level) { }

    /**
     * Stored but never applied to playback, while ijkplayer passes options to its native player;
     * string options are dropped entirely.
     */
    public void setOption(int category, String name, long value) { options.put(category + ":" + name, value); }
    public void setOption(int category, String name, String value) { }

    public void setDataSource(String path) throws IOException { mp.setDataSource(path); }

    /** Variant with a source type; the type does not change how a url is opened here. */
    public void setDataSource(String path, int type) throws IOException { mp.setDataSource(path); }

    public void setDataSource(android.content.Context context, android.net.Uri uri, Map<String, String> headers) throws IOException { mp.setDataSource(context, uri, headers); }

    public void setDisplay(SurfaceHolder holder) { mp.setDisplay(holder); }
    public void setSurface(Surface surface) { mp.setSurface(surface); }

    public void prepareAsync() { mp.prepareAsync(); }
    public void start() { mp.start(); }
    public void pause() { mp.pause(); }
    public void stop() { mp.stop(); }
    public void reset() { mp.reset(); }
    public void release() { mp.release(); }
    /**
     * Narrows to int, unlike ijkplayer's long seek, so positions past 2147483647 ms wrap.
     */
    public void seekTo(long msec) { mp.seekTo((int) msec); }
    public boolean isPlaying() { return mp.isPlaying(); }
    public long getCurrentPosition() { return mp.getCurrentPosition(); }
    public long getDuration() { return mp.getDuration(); }
    public void setAudioStreamType(int streamType) { mp.setAudioStreamType(streamType); }
    public void setVolume(float left, float right) { mp.setVolume(left, right); }

    public void setSpeed(float speed) {
        this.speed = speed;
        try { mp.setPlaybackParams(new PlaybackParams().setSpeed(speed)); } catch (Exception ignored) { }
    }

    /**
     * Ignores defaultSpeed and returns the last speed set, even when MediaPlayer rejected it.
     */
    public float getSpeed(float defaultSpeed) { return speed; }

    public void setOnPreparedListener(final OnPreparedListener l) {
        mp.setOnPreparedListener(l == null ? null : new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer m) { l.onPrepared(IjkMediaPlayer.this); }
        });
    }

    public void setOnCompletionListener(final OnCompletionListener l) {
        mp.setOnCompletionListener(l == null ? null : new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer m) { l.onCompletion(IjkMediaPlayer.this); }
        });
    }

    public void setOnErrorListener(final OnErrorListener l) {
        mp.setOnErrorListener(l == null ? null : new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer m, int what, int extra) { return l.onError(IjkMediaPlayer.this, what, extra); }
        });
    }

    public void setOnInfoListener(final OnInfoListener l) {
        mp.setOnInfoListener(l == null ? null : new MediaPlayer.OnInfoListener() {
            public boolean onInfo(MediaPlayer m, int what, int extra) { return l.onInfo(IjkMediaPlayer.this, what, extra); }
        });
    }

    public void setOnBufferingUpdateListener(final OnBufferingUpdateListener l) {
        mp.setOnBufferingUpdateListener(l == null ? null : new MediaPlayer.OnBufferingUpdateListener() {
            public void onBufferingUpdate(MediaPlayer m, int percent) { l.onBufferingUpdate(IjkMediaPlayer.this, percent); }
        });
    }

    public void setOnSeekCompleteListener(final OnSeekCompleteListener l) {
        mp.setOnSeekCompleteListener(l == null ? null : new MediaPlayer.OnSeekCompleteListener() {
            public void onSeekComplete(MediaPlayer m) { l.onSeekComplete(IjkMediaPlayer.this); }
        });
    }

    public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener l) {
        mp.setOnVideoSizeChangedListener(l == null ? null : new MediaPlayer.OnVideoSizeChangedListener() {
            // Sample aspect ratio is always reported as 1/1 here.
            public void onVideoSizeChanged(MediaPlayer m, int w, int h) { l.onVideoSizeChanged(IjkMediaPlayer.this, w, h, 1, 1); }
        });
    }
}
