/*
 * Runs the same index-keyed waterfall over AdEvent objects as AdRequest, but keeps earlier
 * requests in play. Every started index stays in mLoadingRequest until it succeeds or fails, and
 * the lowest succeeded index is kept in mSuccessIndex. Any success, current or stale, notifies
 * OnSucceedListener, so the listener can fire more than once per run. isPerfectResponse and
 * getPrefectProvider judge the best result so far, and setRequestFinished stops the timeouts from
 * advancing the waterfall or reporting failure.
 */
package com.app.ad.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.app.ad.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告请求辅助类 handle ad request
 *
 */
public class MultiAdRequest implements AdRequestInterface {

    public static final String TAG = "AdRequest";

    public static Handler mHandler = new Handler(Looper.getMainLooper());

    public int mIndex = -1;
    public ArrayList<AdEvent> mAdEvents;

    public OnSucceedListener mOnSucceedListener;
    public OnFailedListener mOnFailedListener;

    public Runnable mAdEventTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i(TAG, "Event request time out");
            // The timeout is still reported after the caller has finished, but it no longer
            // advances to the next event.
            ReportAdEvent(6);
            if(mFinishedRequest){
                return;
            }
            requestNextAd();
        }
    };

    public Runnable mRequestTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i(TAG, "request time out");
            // This is set before the finished check, so late callbacks become stale even after
            // finishing. Only cancelling the per-event timeout and the listener call are skipped.
            mIndex = Integer.MAX_VALUE;
            ReportAdEvent(10);
            if (mFinishedRequest) {
                return;
            }

            mHandler.removeCallbacks(mAdEventTimeOutRunnable);
            if (mOnFailedListener != null) {
                mOnFailedListener.onFailed();
            }
        }
    };
    public long mTimeOut;
    public AdEvent mAdEvent;
    /**
     * Indices that have been started but not yet answered by onSucceed or onFail. The list is
     * cleared by requestFirstAd.
     */
    public List<Integer> mLoadingRequest = new ArrayList<>();
    /**
     * Lowest index that has succeeded in this run, or -1 if none has.
     */
    public int mSuccessIndex = -1;
    /**
     * Set through setRequestFinished and reset only by requestFirstAd.
     */
    public boolean mFinishedRequest = false;

    @Override
    public boolean isValid(int index) {
        return mIndex == index;
    }

    public boolean isEmpty() {
        return Utils.isCollectionEmpty(mAdEvents);
    }

    public boolean isPerfectResponse() {
        boolean isPerfect = true;
        int i = 1;
        // The result is true only when a success exists, no lower index is still pending, and the
        // caller has not finished. For example, if events 0, 1 and 2 have started and 2 succeeds,
        // the result is false while 0 or 1 is pending and becomes true once both fail. Pending
        // indices above the success do not matter.
        for (Integer integer : mLoadingRequest) {
            if (mSuccessIndex > integer) {
                i = 0;
            }
        }
        if (i == 0 || mSuccessIndex == -1 || mFinishedRequest) {
            return false;
        }
        return isPerfect;
    }

    public boolean noNext() {
        boolean noNext = Utils.isCollectionEmpty(mAdEvents) || (mIndex >= mAdEvents.size() - 1);
        Log.i(TAG, "noNext " + noNext);
        return noNext;
    }

    @Override
    public void onFail(int index) {
        // The cast makes remove take an object, so it drops the entry equal to index rather than
        // the element at that position. A value that is not present leaves the list unchanged.
        mLoadingRequest.remove((Integer) index);
        ReportAdEvent(5);
        if (isValid(index)) {
            ReportAdEvent(12);
        } else {
            ReportAdEvent(8);
        }
    }

    @Override
    public void onSucceed(int index) {
        mLoadingRequest.remove((Integer) index);
        // Keeps the minimum, so successes at 2 and then 0 leave 0, while a later success at 3
        // changes nothing.
        if (mSuccessIndex == -1 || index < mSuccessIndex) {
            mSuccessIndex = index;
        }

        ReportAdEvent(4);
        if (isValid(index)) {
            ReportAdEvent(11);

            Log.i(TAG, "onSucceed: valid - " + mAdEvents.get(index).getTag());
            mHandler.removeCallbacks(mAdEventTimeOutRunnable);
            mHandler.removeCallbacks(mRequestTimeOutRunnable);
            if (mOnSucceedListener != null) {
                mOnSucceedListener.onSucceed();
            }
        } else {
            Log.i(TAG, "onSucceed: invalid");
            ReportAdEvent(7);
            // Unlike the valid case, both timeouts stay scheduled here, yet the listener is still
            // told so that the caller can weigh this result.
            if (mOnSucceedListener != null) {
                mOnSucceedListener.onSucceed();
            }
        }
    }

    public void requestFirstAd() {
        Log.i(TAG, "----- Ad request start ----- ");
        mIndex = -1;
        // Every per-run field is reset, so state from a previous run cannot affect
        // isPerfectResponse.
        mLoadingRequest.clear();
        mSuccessIndex = -1;
        mFinishedRequest = false;

        if (mTimeOut > 0) {
            mHandler.removeCallbacks(mRequestTimeOutRunnable);
            mHandler.postDelayed(mRequestTimeOutRunnable, mTimeOut);
        }

        requestNextAd();
    }

    @Override
    public void requestNextAd(int index) {
        if (!isValid(index)) {
            Log.i(TAG, "requestNextAd: invalid ");
            return;
        }

        requestNextAd();
    }

    public void setAdEvents(ArrayList<AdEvent> adEvents) {
        mAdEvents = adEvents;
        mIndex = -1;
        if (!Utils.isCollectionEmpty(mAdEvents)) {
            for (AdEvent event : mAdEvents) {
                event.setAdRequestInterface(this);
            }
        }
    }

    public void setOnFailedListener(OnFailedListener onFailedListener) {
        mOnFailedListener = onFailedListener;
    }

    public void setOnSucceedListener(OnSucceedListener onSucceedListener) {
        mOnSucceedListener = onSucceedListener;
    }

    public void setRequestFinished(){
        mFinishedRequest = true;
    }

    public void setTimeOut(long timeOut) {
        mTimeOut = timeOut;
    }

    private void requestNextAd() {
        if (noNext()) {
            mHandler.removeCallbacks(mRequestTimeOutRunnable);
            mHandler.removeCallbacks(mAdEventTimeOutRunnable);
            if (mOnFailedListener != null) {
                mOnFailedListener.onFailed();
            }
            return;
        }

        ReportAdEvent(9);

        mAdEvent = mAdEvents.get(++mIndex);
        Log.d(TAG, "requestNextAd: " + mAdEvent.getTag());
        mHandler.removeCallbacks(mAdEventTimeOutRunnable);
        if (mAdEvent.getWaitTime() > 0) {
            mHandler.postDelayed(mAdEventTimeOutRunnable, mAdEvent.getWaitTime());
        }
        mAdEvent.requestAd(mIndex);
        // The index is recorded as pending after requestAd has been called.
        mLoadingRequest.add(mIndex);
    }

    public int getPrefectProvider() {
        try {
            // Returns the provider of the lowest successful event. With no success, mSuccessIndex
            // is -1, get throws, and 0 is returned; a missing list also gives 0.
            return mAdEvents.get(mSuccessIndex).getProvider();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 上报广告服务商请求事件
     *
     * @param event event code
     */
    private void ReportAdEvent(int event) {
        if (mAdEvent != null) {
            AdParams adParams = mAdEvent.getAdParams();
            if (adParams != null && adParams.isReport()) {
                // Reports are routed by type alone: feed events go by ad id and provider, and all
                // others by page, type and provider.
                if ("feed".equals(mAdEvent.getType())) {
                    AdManager.get().reportAdEvent(mAdEvent.getAdId(), event, mAdEvent.getProvider());
                } else {
                    AdManager.get().reportAdEvent(mAdEvent.getPage(), mAdEvent.getType(), event, mAdEvent.getProvider());
                }
            }
        }
    }

    public MultiAdRequest() {

    }

    public MultiAdRequest(long timeOut) {
        setTimeOut(timeOut);
    }

    public interface OnSucceedListener {

        void onSucceed();
    }

    public interface OnFailedListener {

        void onFailed();
    }
}
