/*
 * FrameLayout that wraps one full-size VideoView and forwards play, pause, stop and release calls
 * to it; play sets the source and starts it in one step. Playback errors reported by the VideoView
 * go to a listener that can be set at any time.
 */
package com.app.ad.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Plays a video ad (local file or URL) in a VideoView; a playback error is passed to the
 * AdVideoViewErrorListener.
 */
public class AdPlayerView extends FrameLayout {

    public interface AdVideoViewErrorListener {
        void onError();
    }

    public final VideoView mVideoView;
    public AdVideoViewErrorListener mErrorListener;

    public AdPlayerView(Context context) {
        this(context, null);
    }

    public AdPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The lambda reads mErrorListener only when an error happens, so a listener set after
        // construction is still called. Returning true marks the error as handled, so VideoView
        // shows no error dialog of its own.
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            if (mErrorListener != null) {
                mErrorListener.onError();
            }
            return true;
        });
    }

    public void setVideoAdErrorListener(AdVideoViewErrorListener listener) {
        mErrorListener = listener;
    }

    public void play(String path) {
        // The path may be a local file path or a URL string; start() right after asks VideoView to
        // play as soon as the source is prepared.
        mVideoView.setVideoPath(path);
        mVideoView.start();
    }

    public void start() {
        mVideoView.start();
    }

    public void pause() {
        mVideoView.pause();
    }

    public void stop() {
        mVideoView.stopPlayback();
    }

    public void release() {
        mVideoView.stopPlayback();
        mVideoView.suspend();
    }
}
