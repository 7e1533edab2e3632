/*
 * Adds a request deadline to BaseAdController: requestData posts mRunnable on a main-looper
 * Handler after mTimeout ms, 3000 by default, and if it fires while the content view is missing or
 * has no material, the external listener gets TIME_OUT. onReceiveData, onFinish and destroy cancel
 * it. onReceiveData also replaces the parent's handling: ads with neither HTML nor material URLs
 * are reported as ERROR_NO_MATERIAL, others are forwarded, and then rendering follows.
 */
package com.app.adkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.app.utils.Log;

public class TimeoutAdController extends BaseAdController {

    public static final String TAG = "TimeoutAdController";

    public static final long DEFAULT_TIMEOUT = 3000;

    public Handler mHandler;
    public long mTimeout = DEFAULT_TIMEOUT;

    public TimeoutAdController(Context context) {
        super(context);

        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void requestData() {
        super.requestData();

        startTimer();
    }

    /**
     * Always true here, so the !isValid() test below never rejects an ad on its own.
     */
    public boolean isValid(){
        return true;
    }

    @Override
    public void destroy() {
        if(mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }

        super.destroy();
    }

    /**
     * Affects only timers started later; one already posted keeps its delay.
     */
    public void setTimeout(long timeout) {
        mTimeout = timeout;
    }

    public void startTimer() {
        mHandler.postDelayed(mRunnable, mTimeout);//超时后没有接收到数据则结束控制器
    }

    @Override
    public void onFinish(AdFinishEvent event) {
        super.onFinish(event);

        if(mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mExternalControllerListener == null) {
                return;
            }

            AdContentView v = getContentView();
            Log.i(TAG, "[run] v=>" + v);

            // Both branches send TIME_OUT, so the deadline passes silently only when a view exists
            // and already has material.
            if(v != null && !v.hasMaterial()) {
                mExternalControllerListener.onFinish(AdFinishEvent.TIME_OUT);
            }

            if(v == null) {
                mExternalControllerListener.onFinish(AdFinishEvent.TIME_OUT);
            }
        }
    };

    @Override
    public void onReceiveData(@NonNull Ad ad) {
        if(mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }

        this.mAdData = ad;

        // The listener sees the ad before the duration default below is applied.
        if (mExternalControllerListener != null) {

            if(TextUtils.isEmpty(ad.getHtml()) && (ad.getMaterialUrls() == null || ad.getMaterialUrls().size() <= 0 || !isValid()) ){
                mExternalControllerListener.onFinish(AdFinishEvent.ERROR_NO_MATERIAL);
            }else{
                mExternalControllerListener.onReceiveData(ad);
            }
        }

        // Set before rendering, so a countdown started from the material report uses 3 seconds; a
        // null adType skips it.
        if (mAdParams.adType != null && "opening".equals(mAdParams.adType)
                && ad.getDuration() <= 0) {
            ad.setDuration(3);
        }

        //渲染ad
        if(mContentView == null) return;

        if(!TextUtils.isEmpty(ad.getHtml())){
            mContentView.loadHtml(ad.getHtml());
        }else if(ad.getMaterialUrls() != null && ad.getMaterialUrls().size() > 0){
            if (mContentView != null) {
                mContentView.loadImage(ad.getMaterialUrls().get(0));
            }
        }
    }
}
