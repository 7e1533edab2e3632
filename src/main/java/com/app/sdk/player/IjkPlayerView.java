/*
 * Wraps android.media.MediaPlayer in a FrameLayout that holds a TextureView. play() builds a fresh
 * player on every call and prepares it asynchronously. A start or seek asked for before
 * preparation ends is kept in mStartWhenPrepared and mSeekWhenPrepared and applied in the prepared
 * callback. The surface may come before or after the player, and whichever arrives second connects
 * them. onLayout sizes and centres the texture from the chosen aspect ratio and the video size the
 * player reports.
 */
package com.app.sdk.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * Player view of the player SDK: a TextureView output driven by android.media.MediaPlayer.
 * Subclasses hook the player callbacks (onPrepared, onCompletion, onError, onInfo).
 */
public class IjkPlayerView extends FrameLayout implements TextureView.SurfaceTextureListener {

    private static final String TAG = "IjkPlayerView";

    /** Aspect ratios toggled in turn: 0 original, 1 fill, 4 16:9, 5 4:3. */
    private static final int[] ASPECT_RATIOS = {0, 1, 4, 5};

    private MediaPlayer mMediaPlayer;
    private TextureView mTextureView;
    private Surface mSurface;
    private String mUri;
    /**
     * True from the prepared callback until stop, release or the next play; each call that needs a
     * ready player checks it.
     */
    private boolean mPrepared;
    /**
     * Set by start and cleared by pause, stop and release, so a start before preparation is
     * honoured once preparing ends.
     */
    private boolean mStartWhenPrepared;
    /**
     * Pending seek position in ms, applied once prepared; 0 means none.
     */
    private int mSeekWhenPrepared;
    private boolean mUseMediaCodec = true;
    private float mSpeed = 1.0f;
    private int mAspectRatioIndex = 0;
    private int mVideoWidth;
    private int mVideoHeight;

    public IjkPlayerView(Context context) {
        this(context, null);
    }

    public IjkPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Opens the uri and starts preparing it; playback begins when start() was asked for. */
    public void play(String uri) {
        mUri = uri;
        // The previous player is reset and released before a new one is made, so only one instance
        // is held.
        releasePlayer();
        mPrepared = false;
        // mStartWhenPrepared is left as it was, so a view that was playing starts the new uri by
        // itself once it is prepared.
        mSeekWhenPrepared = 0;
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(mp -> {
            mPrepared = true;
            applySpeed();
            onPrepared();
            // The seek runs before start, so seekTo(30000) during preparation makes playback begin
            // at 30 s.
            if (mSeekWhenPrepared > 0) {
                mp.seekTo(mSeekWhenPrepared);
                mSeekWhenPrepared = 0;
            }
            if (mStartWhenPrepared) {
                mp.start();
            }
        });
        player.setOnCompletionListener(mp -> onCompletion());
        player.setOnErrorListener((mp, what, extra) -> onError(what, extra));
        player.setOnInfoListener((mp, what, extra) -> onInfo(what, extra));
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            mVideoWidth = width;
            mVideoHeight = height;
            requestLayout();
        });
        try {
            // If the texture is not ready yet, onSurfaceTextureAvailable attaches the surface
            // later.
            if (mSurface != null) {
                player.setSurface(mSurface);
            }
            player.setDataSource(uri);
            player.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "play " + uri, e);
            // Setup failures go to the same onError hook as player errors.
            onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public String getUri() {
        return mUri;
    }

    public void start() {
        mStartWhenPrepared = true;
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.start();
        }
    }

    public void pause() {
        mStartWhenPrepared = false;
        if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public void stop() {
        mStartWhenPrepared = false;
        if (mMediaPlayer != null) {
            try {
                // MediaPlayer.stop is not valid in every state; the exception is swallowed, and
                // the player is marked not prepared either way.
                mMediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            // After stop, start alone plays nothing, because mPrepared stays false until play()
            // prepares a player again.
            mPrepared = false;
        }
    }

    public void release() {
        mStartWhenPrepared = false;
        releasePlayer();
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
    }

    public void seekTo(int msec) {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.seekTo(msec);
        } else {
            // Before preparation the seek is kept for the prepared callback; a later seek replaces
            // an earlier one.
            mSeekWhenPrepared = msec;
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying();
    }

    public long getCurrentPosition() {
        // Returns 0 before preparation instead of asking the player.
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getCurrentPosition() : 0L;
    }

    public long getDuration() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getDuration() : 0L;
    }

    /** Hardware decoding switch; MediaPlayer picks its decoder itself, so it is only kept. */
    public void useMediaCodec(boolean useMediaCodec) {
        mUseMediaCodec = useMediaCodec;
    }

    public boolean isUseMediaCodec() {
        return mUseMediaCodec;
    }

    public float getSpeed() {
        return mSpeed;
    }

    /** Sets the playback speed (1.0 = normal). */
    public void setSeep(float speed) {
        // The speed is stored even without a ready player; the prepared callback applies it later.
        mSpeed = speed;
        applySpeed();
    }

    private void applySpeed() {
        // PlaybackParams needs API 23; below that the speed is stored but never applied.
        if (mMediaPlayer != null && mPrepared && Build.VERSION.SDK_INT >= 23) {
            try {
                // Setting a speed can start a paused player, so the playing state is read first
                // and a paused player is paused again.
                boolean playing = mMediaPlayer.isPlaying();
                mMediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSpeed));
                if (!playing) {
                    mMediaPlayer.pause();
                }
            } catch (Exception e) {
                Log.w(TAG, "speed " + mSpeed, e);
            }
        }
    }

    /** Whether the player is showing an ad; subclasses that play ads answer true then. */
    public boolean playingAd() {
        return false;
    }

    /** Switches to the next aspect ratio and returns it. */
    public int toggleAspectRatio() {
        // Cycles the index 0, 1, 2, 3, 0 and so on, giving the ratios 0, 1, 4 and 5 in turn.
        mAspectRatioIndex = (mAspectRatioIndex + 1) % ASPECT_RATIOS.length;
        requestLayout();
        return ASPECT_RATIOS[mAspectRatioIndex];
    }

    public int getAspectRatio() {
        return ASPECT_RATIOS[mAspectRatioIndex];
    }

    /** The frame on screen, scaled to width x height; null when nothing is shown. */
    public Bitmap getCurrentBitmap(int width, int height) {
        if (mTextureView == null || !mTextureView.isAvailable()) {
            return null;
        }
        return mTextureView.getBitmap(width, height);
    }

    public void onPrepared() {
    }

    public void onCompletion() {
    }

    public boolean onError(int what, int extra) {
        Log.w(TAG, "onError what=" + what + " extra=" + extra);
        // Returning true tells MediaPlayer the error was handled, so it does not also call the
        // completion listener.
        return true;
    }

    public boolean onInfo(int what, int extra) {
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        // Until the video size is known, the texture keeps the full-size layout from
        // super.onLayout.
        if (mTextureView == null || width == 0 || height == 0 || mVideoWidth == 0 || mVideoHeight == 0) {
            return;
        }
        float ratio;
        switch (getAspectRatio()) {
            // Fill mode keeps the full-size layout and stretches the picture.
            case 1: return;
            case 4: ratio = 16f / 9f; break;
            case 5: ratio = 4f / 3f; break;
            default: ratio = (float) mVideoWidth / mVideoHeight;
        }
        // Fits the ratio inside the view. Example: a 1080x1920 view at 16:9 gives h 607, which
        // fits, so the texture is 1080x607 with t 656; a 1920x1080 view at 4:3 gives h 1440, too
        // tall, so h is 1080, w 1440 and l 240.
        int w = width;
        int h = (int) (width / ratio);
        if (h > height) {
            h = height;
            w = (int) (height * ratio);
        }
        int l = (width - w) / 2;
        int t = (height - h) / 2;
        mTextureView.layout(l, t, l + w, t + h);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // A new Surface is made each time the texture becomes available, and it is given to a
        // player that already exists.
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mMediaPlayer != null) {
            // The player is detached before the surface is released, so it does not draw into a
            // released surface.
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
