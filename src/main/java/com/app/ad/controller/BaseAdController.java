/*
 * Adds display and a countdown to AdController. Received ads are stored and loaded into an
 * AdContentView. When material arrives, a timer sized from the ad's duration reports the seconds
 * left and then a timer finish to the outward listener. setContentView must be called before ads
 * arrive for anything to be shown, and it registers this controller as the view's listener. The
 * timer is cancelled on finish, destroy and release, and it can be paused and resumed.
 */
package com.app.ad.controller;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.adkit.Ad;
import com.app.ad.view.AdContentView;
import com.app.ad.view.AdControllerListener;
import com.app.ad.view.AdFinishEvent;

public class BaseAdController extends AdController {

    public static final String TAG = "BaseAdController-devuser";

    public AdContentView mContentView;

    public AdCountDownTimer mTimer; // 倒计时器

    public BaseAdController(Context context) {
        super(context);
        Log.i(TAG, "[BaseAdController]");
        init(context);
    }

    private void init(Context context) {
        mCtx = context;
        Log.i(TAG, "[init] mContentView=>" + mContentView);
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        cancelTimer();
    }

    public AdContentView getContentView() {
        return mContentView;
    }

    @Override
    public void onFinish(AdFinishEvent event) {
        Log.e(TAG, "[onFinish] description=>" + event);
        // Cancelling first means no tick or timer finish follows a finish that has already been
        // reported.
        cancelTimer();

        if (mExternalControllerListener != null) {
            mExternalControllerListener.onFinish(event);
        }
    }

    @Override
    public void onReceiveMaterial() {
        if (mAdData == null) {
            return;
        }
        Log.e(TAG, "[onReceiveMaterial] mExternalControllerListener=>" + mExternalControllerListener);
        /*
        先接收material并展示
         */
        if (mExternalControllerListener != null) {
            mExternalControllerListener.onReceiveMaterial();
        }

        Log.i(TAG, "[onReceiveMaterial] duration=>" + mAdData.getDuration());

        {
            cancelTimer();
            // mContentView must be set by now, because its parent is read without a null check.
            View parent = (View) mContentView.getParent();
            // With a duration of 0 or less, no timer starts and no finish is sent from here.
            if (mAdData.getDuration() > 0) {
                // If the holder is missing or not visible, the ad counts as finished at once with
                // TIMER_FINISH and never ticks.
                if (parent == null || parent.getVisibility() != View.VISIBLE) {
                    if (mExternalControllerListener != null) {
                        mExternalControllerListener.onFinish(AdFinishEvent.TIMER_FINISH);
                    }
                } else {
                    // Duration is in seconds: for 5 the timer starts at 5000 ms, ticks once per
                    // second with 5, 4, 3, 2 and 1, and calls onFinish when the remaining time
                    // reaches 0.
                    mTimer = new AdCountDownTimer((long) (mAdData.getDuration()*1000)) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            int secondsUntilFinished = (int) (millisUntilFinished / 1000);
                            Log.i(TAG, "[onTick] secondsUntilFinished=>" + secondsUntilFinished);
                            if (mExternalControllerListener != null) {
                                mExternalControllerListener.onTick(secondsUntilFinished);
                            }
                        }

                        @Override
                        public void onFinish() {
                            Log.i(TAG, "[onFinish]");
                            if (mExternalControllerListener != null) {
                                mExternalControllerListener.onFinish(AdFinishEvent.TIMER_FINISH);
                            }
                        }
                    }.start();
                }
            }
        }
    }

    /**
     * Pausing drops the pending timer messages; resumeTimer then ticks at once with the remaining
     * time, so a timer paused after its 3-second tick resumes with 2.
     */
    public void pauseTimer() {
        if (mTimer != null) {
            mTimer.pause();
        }
    }

    public void release() {
        cancelTimer();
    }

    public void resumeTimer() {
        if (mTimer != null) {
            mTimer.resume();
        }
    }

    public void setContentView(AdContentView contentView) {
        mContentView = contentView;
        Log.i(TAG, "[setContentView] mContentView=>" + mContentView);
        mContentView.setAdControllerListener(BaseAdController.this);
    }

    @Override
    public void onReceiveData(@NonNull Ad ad) {

        Log.e(TAG, "[onReceiveData] thread name : " + Thread.currentThread().getName());
        mAdData = ad;

        if (mContentView == null) {
            return;
        }
        // HTML takes priority; image URLs are used only when there is no HTML, and only the first
        // URL is loaded.
        if (!TextUtils.isEmpty(ad.getHtml())) {
            mContentView.loadHtml(ad.getHtml());
            return;
        }

        if (ad.getMaterialUrls() != null && ad.getMaterialUrls().size() > 0) {
            mContentView.loadImage(ad.getMaterialUrls().get(0));
        }
    }

}
