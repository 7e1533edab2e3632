// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer): base of the overlay views that follow the player state.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class NiceVideoPlayerController extends FrameLayout {
    protected INiceVideoPlayer mNiceVideoPlayer;
    private final Runnable progressTask = new Runnable() {
        @Override public void run() {
            updateProgress();
            postDelayed(this, 1000);
        }
    };

    public NiceVideoPlayerController(Context context) { super(context); }

    public void setNiceVideoPlayer(INiceVideoPlayer niceVideoPlayer) { mNiceVideoPlayer = niceVideoPlayer; }

    public abstract void setTitle(String title);

    public abstract void setImage(int resId);

    public abstract ImageView imageView();

    public abstract void setLenght(long length);

    protected abstract void onPlayStateChanged(int playState);

    protected abstract void onPlayModeChanged(int playMode);

    protected abstract void reset();

    protected abstract void updateProgress();

    /**
     * First update arrives after one second; the library's timer fires immediately, then each
     * second.
     */
    protected void startUpdateProgressTimer() {
        cancelUpdateProgressTimer();
        postDelayed(progressTask, 1000);
    }

    protected void cancelUpdateProgressTimer() { removeCallbacks(progressTask); }

    /**
     * Nothing here calls these; the library's touch gestures do.
     */
    protected abstract void showChangePosition(long duration, int newPositionProgress);

    protected abstract void hideChangePosition();

    protected abstract void showChangeVolume(int newVolumeProgress);

    protected abstract void hideChangeVolume();

    protected abstract void showChangeBrightness(int newBrightnessProgress);

    protected abstract void hideChangeBrightness();
}
