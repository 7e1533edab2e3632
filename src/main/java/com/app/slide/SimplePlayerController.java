/*
 * Provides a minimal on-screen control layer for a NiceVideoPlayer: a cover image, a center start
 * button, a loading panel with text and an error panel with a retry button. Clicks on the
 * controller surface, the start button or retry call the inherited mNiceVideoPlayer's start, pause
 * or restart, depending on its current state. Play-state callbacks from the player switch which
 * panels are visible. Title, progress, gesture and play-mode hooks are empty, so only clicks and
 * state changes affect the view. mNiceVideoPlayer must be set before any click or state callback
 * arrives.
 */
package com.app.slide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;

/**
 * 短视频播放控制器
 */

public class SimplePlayerController extends NiceVideoPlayerController implements View.OnClickListener {

    /**
     * The constructor assigns this before calling init, because init inflates the layout through
     * it.
     */
    public Context mContext;
    public ImageView mCenterStart;
    public SimpleDraweeView mImage;

    public LinearLayout mLoading;
    public TextView mLoadText;
    public LinearLayout mError;
    public TextView mRetry;

    public SimplePlayerController(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        // Passing true attaches the inflated views directly to this controller, so the
        // findViewById calls below resolve inside it.
        LayoutInflater.from(mContext).inflate(R.layout.simple_palyer_controller, this, true);

        mCenterStart = findViewById(R.id.center_start);
        mImage = findViewById(R.id.image);
        mLoading = findViewById(R.id.loading);
        mLoadText = findViewById(R.id.load_text);
        mError = findViewById(R.id.error);
        mRetry = findViewById(R.id.retry);

        // One listener serves three sources, and onClick tells them apart by identity.
        mCenterStart.setOnClickListener(this);
        mRetry.setOnClickListener(this);
        // A tap anywhere outside the two buttons reaches the controller itself, which gives
        // tap-to-pause and tap-to-resume.
        this.setOnClickListener(this);
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void setImage(int resId) {
    }

    @Override
    public ImageView imageView() {
        // setImage ignores the resource id, so the cover can only be filled through the view
        // returned here.
        return mImage;
    }

    @Override
    public void updateProgress() {
    }

    @Override
    public void onClick(View v) {
        // On a surface tap, a playing or buffering-while-playing player pauses, and a paused or
        // buffering-while-paused one restarts. In any other state the tap does nothing.
        if (v == this) {
            if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isBufferingPlaying()) {
                mNiceVideoPlayer.pause();
            } else if (mNiceVideoPlayer.isPaused() || mNiceVideoPlayer.isBufferingPaused()) {
                mNiceVideoPlayer.restart();
            }
        } else if (v == mRetry) {
            // Retry calls restart without checking the player's state.
            mNiceVideoPlayer.restart();
        } else if (v == mCenterStart) {
            // An idle player is started from scratch, a paused one is restarted, and any other
            // state ignores the tap.
            if (mNiceVideoPlayer.isIdle()) {
                mNiceVideoPlayer.start();
            } else if (mNiceVideoPlayer.isPaused() || mNiceVideoPlayer.isBufferingPaused()) {
                mNiceVideoPlayer.restart();
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States arrive as plain integers. A value not listed here leaves every view unchanged.
        switch (playState) {
            case 1:
                mLoading.setVisibility(View.VISIBLE);
                mLoadText.setText("正在准备...");
                mError.setVisibility(View.GONE);
                mCenterStart.setVisibility(View.GONE);
                break;
            case 2:
                // This branch only starts the progress timer, and updateProgress, which that timer
                // drives, is empty here.
                startUpdateProgressTimer();
                break;
            case 3:
                // The cover stays hidden from here until reset shows it again.
                mImage.setVisibility(View.GONE);
                mLoading.setVisibility(View.GONE);
                mCenterStart.setVisibility(View.GONE);
                break;
            case 4:
                mLoading.setVisibility(View.GONE);
                mCenterStart.setVisibility(View.VISIBLE);
                break;
            case 5:
                mCenterStart.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                mLoadText.setText("正在缓冲...");
                break;
            case 6:
                // Unlike the branch for 5, this one keeps the start button visible while the
                // buffering text shows.
                mCenterStart.setVisibility(View.VISIBLE);
                mLoading.setVisibility(View.VISIBLE);
                mLoadText.setText("正在缓冲...");
                break;
            case -1:
                // The branch for 1 hides the error panel again when a new preparation begins.
                cancelUpdateProgressTimer();
                mError.setVisibility(View.VISIBLE);
                break;
            case 7:
                cancelUpdateProgressTimer();
                // Restarting right after the timer stops makes playback loop instead of stopping.
                mNiceVideoPlayer.restart();
                break;
        }
    }

    @Override
    public void onPlayModeChanged(int playMode) {

    }

    @Override
    public void reset() {
        // Only the cover and start button are reset. The loading and error panels keep whatever
        // visibility they had.
        cancelUpdateProgressTimer();
        mImage.setVisibility(View.VISIBLE);
        mCenterStart.setVisibility(View.GONE);
    }

    @Override
    public void setLenght(long lenght) {

    }

    @Override
    public void showChangePosition(long duration, int newPositionProgress) {
    }

    @Override
    public void hideChangePosition() {
    }

    @Override
    public void showChangeVolume(int newVolumeProgress) {

    }

    @Override
    public void hideChangeVolume() {

    }

    @Override
    public void showChangeBrightness(int newBrightnessProgress) {

    }

    @Override
    public void hideChangeBrightness() {

    }
}
