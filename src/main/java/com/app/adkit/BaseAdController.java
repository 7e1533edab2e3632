/*
 * Drives one ad view on top of AdController: it keeps the received Ad in mAdData, renders it
 * through the attached AdContentView and, once material is reported, may run an AdCountDownTimer
 * whose ticks and finish go to mExternalControllerListener. setContentView must come before the
 * data, since it sets mContentView and registers this controller with the view. The timer in
 * mTimer is cancelled on destroy, release and onFinish, and before a replacement starts.
 */
package com.app.adkit;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.utils.Log;

public class BaseAdController extends AdController {

    public static final String TAG = "BaseAdController-lipei";

    public AdCountDownTimer mTimer;
    public AdContentView mContentView;

    public BaseAdController(Context context) {
        super(context);

        Log.i(TAG, "[BaseAdController]");

        init(context);
    }

    private void init(Context context) {
        mCtx = context;

        Log.i(TAG, "[init] mContentView=>" + mContentView);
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
    public void onReceiveData(@NonNull Ad ad) {

        Log.e(TAG, "[onReceiveData] thread name : " + Thread.currentThread().getName());
        this.mAdData = ad;

        // Without a content view the ad is kept but not rendered, so no material callback and no
        // countdown follow.
        if(mContentView == null) return;

        //渲染ad
        if(!TextUtils.isEmpty(ad.getHtml())){
            // HTML wins: the image branch runs only when getHtml is null or empty, and then loads
            // just the first material URL; with neither, nothing loads.
            mContentView.loadHtml(ad.getHtml());
        }else if(ad.getMaterialUrls() != null && ad.getMaterialUrls().size() > 0){

            mContentView.loadImage(ad.getMaterialUrls().get(0));
        }
    }

    @Override
    public void onReceiveMaterial() {

        // Skips material reports that arrive before any ad data was stored.
        if(this.mAdData == null) return;
        Log.e(TAG, "[onReceiveMaterial] mExternalControllerListener=>" + mExternalControllerListener);
        if (mExternalControllerListener != null) {
            mExternalControllerListener.onReceiveMaterial();
        }

        Log.i(TAG, "[onReceiveMaterial] duration=>" + mAdData.getDuration());
        View container = (View) mContentView.getParent();

        // A duration of 0 or less starts no countdown and sends no finish; a positive one with a
        // missing or hidden parent view ends the ad at once with TIMER_FINISH.
        if (mAdData.getDuration() > 0) {
            if (container == null || container.getVisibility() != View.VISIBLE) {
                if (mExternalControllerListener != null) {
                    mExternalControllerListener.onFinish(AdFinishEvent.TIMER_FINISH);
                }
            } else {
                // 启动计时器
                cancelTimer();
                // Duration is in seconds and the timer takes milliseconds: a duration of 5 gives
                // 5000.
                mTimer = new AdCountDownTimer(mAdData.getDuration() * 1000) {
                    @Override
                    public void onFinish() {
                        Log.i(TAG, "[onFinish]");
                        if (mExternalControllerListener != null) {
                            mExternalControllerListener.onFinish(AdFinishEvent.TIMER_FINISH);
                        }
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {

                        // Integer division rounds down, so 4999 ms left reports 4, and the last
                        // tick under 1000 ms reports 0.
                        int secondsUntilFinished = (int) (millisUntilFinished / 1000);
                        Log.i(TAG, "[onTick] secondsUntilFinished=>" + secondsUntilFinished);
                        if (mExternalControllerListener != null) {
                            mExternalControllerListener.onTick(secondsUntilFinished);
                        }
                    }
                }.start();
            }
        }
    }

    @Override
    public void onFinish(AdFinishEvent event) {
        Log.e(TAG, "[onFinish] description=>" + event);

        // Cancelled first so a running countdown cannot send a later TIMER_FINISH after this
        // event.
        cancelTimer();

        if (mExternalControllerListener != null) {
            mExternalControllerListener.onFinish(event);
        }
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * No-op until onReceiveMaterial has created a timer.
     */
    public void pauseTimer() {
        if (mTimer != null) {
            mTimer.pause();
        }
    }

    public void resumeTimer() {
        if (mTimer != null) {
            mTimer.resume();
        }
    }

    public void release() {
        cancelTimer();
    }

    public void setContentView(AdContentView mContentView) {
        this.mContentView = mContentView;

        Log.i(TAG, "[setContentView] mContentView=>" + mContentView);

        this.mContentView.setAdControllerListener(this);
    }
}
