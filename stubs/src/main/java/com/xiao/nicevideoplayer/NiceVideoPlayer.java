// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer): a FrameLayout playing its URL with android.media.MediaPlayer on a TextureView, reporting states to its controller.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout implements INiceVideoPlayer, TextureView.SurfaceTextureListener {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_BUFFERING_PLAYING = 5;
    public static final int STATE_BUFFERING_PAUSED = 6;
    public static final int STATE_COMPLETED = 7;

    private final FrameLayout mContainer;
    private TextureView mTextureView;
    private Surface mSurface;
    private MediaPlayer mMediaPlayer;
    private NiceVideoPlayerController mController;
    private String mUrl;
    private Map<String, String> mHeaders;
    private int mCurrentState = STATE_IDLE;
    private int mBufferPercentage;
    private long skipToPosition;
    private boolean continueFromLastPosition = true;

    public NiceVideoPlayer(Context context) { this(context, null); }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new FrameLayout(context);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    public void setController(NiceVideoPlayerController controller) {
        if (mController != null) mContainer.removeView(mController);
        mController = controller;
        mController.reset();
        mController.setNiceVideoPlayer(this);
        mContainer.addView(mController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void setState(int state) {
        mCurrentState = state;
        if (mController != null) mController.onPlayStateChanged(state);
    }

    @Override public void start() {
        if (mCurrentState != STATE_IDLE) return;
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        if (mTextureView == null) {
            mTextureView = new TextureView(getContext());
            mTextureView.setSurfaceTextureListener(this);
            mContainer.addView(mTextureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        // Opens the player at once, before the TextureView has a surface, which
        // onSurfaceTextureAvailable attaches later; the library opens it from that callback
        // instead.
        openMediaPlayer();
    }

    @Override public void start(long position) {
        skipToPosition = position;
        start();
    }

    private void openMediaPlayer() {
        if (mMediaPlayer == null) {
            // Always builds an android.media.MediaPlayer; the library defaults to an
            // IjkMediaPlayer and uses the native one only when asked.
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override public void onPrepared(MediaPlayer mp) {
                    setState(STATE_PREPARED);
                    mp.start();
                    // Only skipToPosition is honoured; the library also seeks to the position it
                    // saved for the URL when continueFromLastPosition is set.
                    if (skipToPosition > 0) mp.seekTo((int) skipToPosition);
                    skipToPosition = 0;
                    setState(STATE_PLAYING);
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override public void onCompletion(MediaPlayer mp) { setState(STATE_COMPLETED); }
            });
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (what != -38 && what != 0x80000000 && extra != -38 && extra != 0x80000000) setState(STATE_ERROR);
                    return true;
                }
            });
            mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        if (mCurrentState == STATE_PAUSED || mCurrentState == STATE_BUFFERING_PAUSED) setState(STATE_BUFFERING_PAUSED);
                        else setState(STATE_BUFFERING_PLAYING);
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        if (mCurrentState == STATE_BUFFERING_PLAYING) setState(STATE_PLAYING);
                        if (mCurrentState == STATE_BUFFERING_PAUSED) setState(STATE_PAUSED);
                    }
                    return true;
                }
            });
            mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override public void onBufferingUpdate(MediaPlayer mp, int percent) { mBufferPercentage = percent; }
            });
        }
        if (mSurface != null) mMediaPlayer.setSurface(mSurface);
        try {
            mMediaPlayer.setDataSource(getContext(), Uri.parse(mUrl), mHeaders);
            mMediaPlayer.prepareAsync();
            setState(STATE_PREPARING);
        } catch (Exception e) {
            setState(STATE_ERROR);
        }
    }

    @Override public void restart() {
        if (mCurrentState == STATE_PAUSED) {
            mMediaPlayer.start();
            setState(STATE_PLAYING);
        } else if (mCurrentState == STATE_BUFFERING_PAUSED) {
            mMediaPlayer.start();
            setState(STATE_BUFFERING_PLAYING);
        } else if (mCurrentState == STATE_COMPLETED || mCurrentState == STATE_ERROR) {
            mMediaPlayer.reset();
            openMediaPlayer();
        }
    }

    @Override public void pause() {
        if (mCurrentState == STATE_PLAYING) {
            mMediaPlayer.pause();
            setState(STATE_PAUSED);
        } else if (mCurrentState == STATE_BUFFERING_PLAYING) {
            mMediaPlayer.pause();
            setState(STATE_BUFFERING_PAUSED);
        }
    }

    @Override public void seekTo(long pos) { if (mMediaPlayer != null) mMediaPlayer.seekTo((int) pos); }

    /**
     * Stored here but never read, so no saved position is ever resumed.
     */
    @Override public void continueFromLastPosition(boolean continueFromLastPosition) { this.continueFromLastPosition = continueFromLastPosition; }

    @Override public boolean isIdle() { return mCurrentState == STATE_IDLE; }

    @Override public boolean isPreparing() { return mCurrentState == STATE_PREPARING; }

    @Override public boolean isPrepared() { return mCurrentState == STATE_PREPARED; }

    @Override public boolean isBufferingPlaying() { return mCurrentState == STATE_BUFFERING_PLAYING; }

    @Override public boolean isBufferingPaused() { return mCurrentState == STATE_BUFFERING_PAUSED; }

    @Override public boolean isPlaying() { return mCurrentState == STATE_PLAYING; }

    @Override public boolean isPaused() { return mCurrentState == STATE_PAUSED; }

    @Override public boolean isError() { return mCurrentState == STATE_ERROR; }

    @Override public boolean isCompleted() { return mCurrentState == STATE_COMPLETED; }

    @Override public long getDuration() { return mMediaPlayer != null && mCurrentState >= STATE_PREPARED ? mMediaPlayer.getDuration() : 0; }

    @Override public long getCurrentPosition() { return mMediaPlayer != null && mCurrentState >= STATE_PREPARED ? mMediaPlayer.getCurrentPosition() : 0; }

    @Override public int getBufferPercentage() { return mBufferPercentage; }

    @Override public void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mTextureView != null) {
            mContainer.removeView(mTextureView);
            mTextureView = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        mCurrentState = STATE_IDLE;
    }

    /**
     * Unlike the library, saves no play position and resets no full-screen or tiny-window mode
     * before releasing.
     */
    @Override public void release() {
        releasePlayer();
        if (mController != null) mController.reset();
    }

    @Override public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) mMediaPlayer.setSurface(mSurface);
    }

    @Override public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {}

    @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) { return true; }

    @Override public void onSurfaceTextureUpdated(SurfaceTexture surface) {}
}
