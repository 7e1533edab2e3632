/*
 * Plays the current URL of the Jzvd's data source with the platform MediaPlayer. Each prepare()
 * call starts a fresh "JZVD" handler thread, and that thread creates, configures and releases the
 * player. Every player callback is reposted to `handler` for the view. The first texture the view
 * makes available is kept in SAVED_SURFACE and triggers prepare(). release() clears SAVED_SURFACE,
 * so the next available texture starts a new player.
 */
package com.app.slide;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * JiaoZi player engine used for cast playback, over the platform MediaPlayer: the player lives on
 * its own handler thread, its callbacks are handed to the Jzvd view on the main thread.
 */
public class JZMediaExo extends JZMediaInterface implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener {

    /**
     * Set by prepare's task on the handler thread and cleared by release(). It is null before that
     * task runs and after release, so every control method checks it.
     */
    MediaPlayer simpleExoPlayer;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void start() {
        if (simpleExoPlayer != null) simpleExoPlayer.start();
    }

    @Override
    public void prepare() {
        // Releasing first queues the old player's teardown on the old thread before the fields
        // below are replaced.
        release();
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        // new Handler() binds to the looper of the thread calling prepare(). Callbacks posted
        // through it run there, not on the player thread.
        handler = new Handler();
        mMediaHandler.post(() -> {
            MediaPlayer player = new MediaPlayer();
            // Shares a monitor with release(). If release() or another prepare() ran before this
            // task, mMediaHandlerThread is no longer this thread, so the new player is released
            // and never stored.
            synchronized (JZMediaExo.this) {
                if (Thread.currentThread() != mMediaHandlerThread) {
                    player.release();
                    return;
                }
                simpleExoPlayer = player;
            }
            simpleExoPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            simpleExoPlayer.setLooping(jzvd.jzDataSource.looping);
            simpleExoPlayer.setOnPreparedListener(JZMediaExo.this);
            simpleExoPlayer.setOnVideoSizeChangedListener(JZMediaExo.this);
            simpleExoPlayer.setOnCompletionListener(JZMediaExo.this);
            simpleExoPlayer.setOnErrorListener(JZMediaExo.this);
            simpleExoPlayer.setOnInfoListener(JZMediaExo.this);
            simpleExoPlayer.setOnBufferingUpdateListener(JZMediaExo.this);
            simpleExoPlayer.setOnSeekCompleteListener(JZMediaExo.this);
            try {
                simpleExoPlayer.setDataSource(jzvd.jzDataSource.getCurrentUrl().toString());
                simpleExoPlayer.prepareAsync();
                // The surface is attached here only when a texture was already saved; otherwise
                // setSurface supplies it later.
                if (SAVED_SURFACE != null) simpleExoPlayer.setSurface(new Surface(SAVED_SURFACE));
            } catch (Exception e) {
                handler.post(() -> jzvd.onError(1000, 1000));
            }
        });
    }

    @Override
    public void pause() {
        if (simpleExoPlayer != null) simpleExoPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return simpleExoPlayer != null && simpleExoPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (simpleExoPlayer != null) simpleExoPlayer.seekTo((int) time);
    }

    @Override
    public synchronized void release() {
        if (mMediaHandler != null && mMediaHandlerThread != null) {
            // Thread and player are copied to locals so the queued task tears down these instances
            // even after the fields are nulled or replaced by the next prepare().
            final HandlerThread tmpHandlerThread = mMediaHandlerThread;
            final MediaPlayer tmpMediaPlayer = simpleExoPlayer;
            SAVED_SURFACE = null;
            mMediaHandler.post(() -> {
                if (tmpMediaPlayer != null) {
                    tmpMediaPlayer.setSurface(null);
                    tmpMediaPlayer.release();
                }
                tmpHandlerThread.quit();
            });
            simpleExoPlayer = null;
            mMediaHandlerThread = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        return simpleExoPlayer != null ? simpleExoPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return simpleExoPlayer != null ? simpleExoPlayer.getDuration() : 0;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (simpleExoPlayer != null) simpleExoPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setSpeed(float speed) {
        if (simpleExoPlayer == null) return;
        try {
            // setPlaybackParams can throw for some speeds or player states. The exception is
            // dropped and the speed stays as it was.
            simpleExoPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (simpleExoPlayer != null) simpleExoPlayer.setSurface(surface);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        handler.post(() -> jzvd.onPrepared());
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        handler.post(() -> jzvd.onVideoSizeChanged(width, height));
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        handler.post(() -> jzvd.onError(what, extra));
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        handler.post(() -> jzvd.onInfo(what, extra));
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        handler.post(() -> jzvd.setBufferProgress(percent));
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        handler.post(() -> jzvd.onSeekComplete());
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.post(() -> jzvd.onCompletion());
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Only the first texture is saved and starts playback. Later ones are swapped for the
        // saved texture, so the player keeps drawing into the same one.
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
        // Returning false tells TextureView not to release the texture, so SAVED_SURFACE stays
        // usable when the view attaches again.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
