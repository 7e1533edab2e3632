/*
 * Adds a deadline to BaseAdController. After requestData, a runnable is posted on the main looper
 * for mTimeout ms, 3000 by default. If by then no content view exists or the view has no material,
 * it reports TIME_OUT. Receiving data or any finish removes the pending runnable. Ads with no HTML
 * and no usable image URLs end with ERROR_NO_MATERIAL; all others are forwarded to the listener
 * and loaded into the view.
 */
package com.app.ad.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.app.adkit.Ad;
import com.app.ad.view.AdContentView;
import com.app.ad.view.AdFinishEvent;

/**
 * 如果超过一定的时间仍然没有资源，则直接跳转即可
 */
public class TimeoutAdController extends BaseAdController {

    public static final String TAG = "TimeoutAdController";

    public Handler mHandler = new Handler(Looper.getMainLooper());
    public long mTimeout = DEFAULT_TIMEOUT;   // 默认延时时间3秒, 单位是毫秒
    public static final long DEFAULT_TIMEOUT = 3000;

    public TimeoutAdController(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        super.destroy();
    }

    @Override
    public void onFinish(AdFinishEvent description) {
        super.onFinish(description);
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public void requestData() {
        super.requestData();
        // The deadline starts even when the base request returns early for lack of a context, so
        // the listener still receives TIME_OUT after mTimeout.
        startTimer();
    }

    /**
     * Takes effect on the next startTimer call; a runnable that is already posted keeps its old
     * delay.
     */
    public void setTimeout(long millisec) {
        mTimeout = millisec;
    }

    public void startTimer() {
        mHandler.postDelayed(mRunnable, mTimeout);
    }

    @Override
    public void onReceiveData(@NonNull Ad ad) {
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        mAdData = ad;
        if (mExternalControllerListener != null) {
            // With no listener set, neither the no-material finish nor the forward happens, but
            // the ad is still stored and loaded below.
            if (TextUtils.isEmpty(ad.getHtml()) &&
                    (ad.getMaterialUrls() == null || ad.getMaterialUrls().size() <= 0 || !isValid())) {   // no material
                mExternalControllerListener.onFinish(AdFinishEvent.ERROR_NO_MATERIAL);
            } else {
                mExternalControllerListener.onReceiveData(ad);
            }
        }
        {
            String adType = mPlatformAdParams.adType;
            if (adType != null) {
                // For an opening ad, a duration of 0 or less becomes 3 seconds; this runs after
                // the listener was notified, so the listener sees the ad before the change.
                if ("opening".equals(adType)) { // 如果是开机广告
                    if (mAdData.getDuration() <= 0) {
                        mAdData.setDuration(3); // 强制设置3s
                    }

                }
            }
        }
        if (mContentView == null) {
            return;
        }
        if (!TextUtils.isEmpty(ad.getHtml())) {
            mContentView.loadHtml(ad.getHtml());
            return;
        }
        if (ad.getMaterialUrls() != null && ad.getMaterialUrls().size() > 0) {
            if (mContentView != null)
                mContentView.loadImage(ad.getMaterialUrls().get(0));
        }
    }

    /**
     * Always true here, so only missing HTML together with missing URLs counts as no material.
     */
    public boolean isValid() {
        return true;
    }

    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mExternalControllerListener == null) {
                return;
            }
            AdContentView v = getContentView();
            Log.i(TAG, "[run] v=>" + v);
            // A view without material and a missing view both end in TIME_OUT; a view that has
            // material gets no event here.
            if (v != null && !v.hasMaterial()) {    // 资源不完整
                mExternalControllerListener.onFinish(AdFinishEvent.TIME_OUT);
            }
            if (v == null) {
                mExternalControllerListener.onFinish(AdFinishEvent.TIME_OUT);
            }
        }
    };
}
