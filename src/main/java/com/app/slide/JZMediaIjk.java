/*
 * Plays the current URL of the Jzvd's data source with IjkMediaPlayer. Each prepare() call first
 * tears down any earlier player, then starts a fresh "JZVD" handler thread. On that thread it
 * creates the player, sets decoder and format options, registers this object as every listener and
 * begins async preparation. Player callbacks are reposted to `handler`, which was created on the
 * thread that called prepare(). The view's first available texture is saved in SAVED_SURFACE and
 * starts prepare(). release() clears that texture and queues the player's release on its own
 * thread.
 */
package com.app.slide;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * JiaoZi player engine over IjkMediaPlayer: the player lives on its own handler thread, its
 * callbacks are handed to the Jzvd view on the main thread.
 */
public class JZMediaIjk extends JZMediaInterface implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnSeekCompleteListener {

    /**
     * Null until prepare's task stores it and again after release(), which is why every control
     * method checks it first.
     */
    IjkMediaPlayer ijkMediaPlayer;

    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void start() {
        if (ijkMediaPlayer != null) ijkMediaPlayer.start();
    }

    @Override
    public void prepare() {
        // Must run before the fields below are reassigned, so the old player and thread are
        // captured and torn down instead of overwritten.
        release();
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        // Bound to the calling thread's looper, so every listener below hands its event to the
        // view on that thread.
        handler = new Handler();
        mMediaHandler.post(() -> {
            IjkMediaPlayer player = new IjkMediaPlayer();
            // Same monitor as release(). Once release() or a newer prepare() has replaced or
            // cleared mMediaHandlerThread, this stale task releases its player and stops.
            synchronized (JZMediaIjk.this) {
                if (Thread.currentThread() != mMediaHandlerThread) {
                    player.release();
                    return;
                }
                ijkMediaPlayer = player;
            }
            // mediacodec 0 keeps video decoding in software, and opensles 0 keeps audio off OpenSL
            // ES.
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
            // With start-on-prepared 0, preparation alone does not begin playback; start() has to
            // be called afterwards.
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
            ijkMediaPlayer.setOnPreparedListener(JZMediaIjk.this);
            ijkMediaPlayer.setOnVideoSizeChangedListener(JZMediaIjk.this);
            ijkMediaPlayer.setOnCompletionListener(JZMediaIjk.this);
            ijkMediaPlayer.setOnErrorListener(JZMediaIjk.this);
            ijkMediaPlayer.setOnInfoListener(JZMediaIjk.this);
            ijkMediaPlayer.setOnBufferingUpdateListener(JZMediaIjk.this);
            ijkMediaPlayer.setOnSeekCompleteListener(JZMediaIjk.this);
            try {
                ijkMediaPlayer.setDataSource(jzvd.jzDataSource.getCurrentUrl().toString());
                // Stream type, data source and preparation share one try, so a failure in any of
                // them reaches the view as error 1000/1000.
                ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                ijkMediaPlayer.prepareAsync();
                // Attaches the saved texture only if one exists; otherwise the surface arrives
                // later through setSurface.
                if (SAVED_SURFACE != null) ijkMediaPlayer.setSurface(new Surface(SAVED_SURFACE));
            } catch (Exception e) {
                handler.post(() -> jzvd.onError(1000, 1000));
            }
        });
    }

    @Override
    public void pause() {
        if (ijkMediaPlayer != null) ijkMediaPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return ijkMediaPlayer != null && ijkMediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        // IjkMediaPlayer takes the position as a long, so it is passed through unchanged.
        if (ijkMediaPlayer != null) ijkMediaPlayer.seekTo(time);
    }

    @Override
    public synchronized void release() {
        if (mMediaHandler != null && mMediaHandlerThread != null) {
            final HandlerThread tmpHandlerThread = mMediaHandlerThread;
            // Locals let the queued task release this exact player and quit this exact thread
            // after the fields are nulled.
            final IjkMediaPlayer tmpMediaPlayer = ijkMediaPlayer;
            SAVED_SURFACE = null;
            mMediaHandler.post(() -> {
                if (tmpMediaPlayer != null) {
                    tmpMediaPlayer.setSurface(null);
                    // Runs on the player thread after any queued work. The surface is detached
                    // before release, and the looper quits last.
                    tmpMediaPlayer.release();
                }
                tmpHandlerThread.quit();
            });
            ijkMediaPlayer = null;
            mMediaHandlerThread = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        return ijkMediaPlayer != null ? ijkMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return ijkMediaPlayer != null ? ijkMediaPlayer.getDuration() : 0;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (ijkMediaPlayer != null) ijkMediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setSpeed(float speed) {
        if (ijkMediaPlayer != null) ijkMediaPlayer.setSpeed(speed);
    }

    @Override
    public void setSurface(Surface surface) {
        if (ijkMediaPlayer != null) ijkMediaPlayer.setSurface(surface);
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        handler.post(() -> jzvd.onPrepared());
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
        handler.post(() -> jzvd.onVideoSizeChanged(width, height));
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        handler.post(() -> jzvd.onError(what, extra));
        // Returning true reports the error as handled.
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        handler.post(() -> jzvd.onInfo(what, extra));
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        handler.post(() -> jzvd.setBufferProgress(percent));
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        handler.post(() -> jzvd.onSeekComplete());
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        handler.post(() -> jzvd.onCompletion());
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Only a null SAVED_SURFACE leads to prepare(). Any later texture is swapped for the saved
        // one so the running player keeps its output.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // false keeps TextureView from releasing the texture, which SAVED_SURFACE still holds.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
