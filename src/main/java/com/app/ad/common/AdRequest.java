/*
 * Runs a waterfall over a list of AdEvent objects. requestFirstAd starts the events one at a time
 * in list order, and each event reports back through the AdRequestInterface callbacks using the
 * index it was started with. Only callbacks whose index matches mIndex count. The per-event
 * timeout or requestNextAd(index) from the current event moves on to the next event, while onFail
 * itself only reports. The overall timeout and the end of the list both end in OnFailedListener,
 * and a valid success ends in OnSucceedListener.
 */
package com.app.ad.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.app.ad.utils.Utils;

import java.util.ArrayList;

/**
 * 广告请求辅助类 handle ad request
 *
 */
public class AdRequest implements AdRequestInterface {

    public static final String TAG = "AdRequest";

    /**
     * Static and bound to the main looper, so both timeouts run on the main thread. It is shared
     * by every instance, but removeCallbacks only drops the runnable object passed, so one request
     * does not cancel another's timeouts.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Position of the event currently being requested. It is -1 before the first one and is
     * advanced only by requestNextAd.
     */
    public int mIndex = -1;
    public ArrayList<AdEvent> mAdEvents;

    public OnSucceedListener mOnSucceedListener;
    public OnFailedListener mOnFailedListener;

    /**
     * Moves on without checking isValid, because requestNextAd and the overall timeout cancel this
     * runnable whenever the index changes.
     */
    public Runnable mAdEventTimeOutRunnable = () -> {
        ReportAdEvent(6);
        requestNextAd();
    };

    public Runnable mRequestTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i(TAG, "request time out");
            // Pushing the index past every real position makes late callbacks from the loading
            // event stale, and makes noNext return true.
            mIndex = Integer.MAX_VALUE;
            mHandler.removeCallbacks(mAdEventTimeOutRunnable);
            ReportAdEvent(10);
            if (mOnFailedListener != null) {
                mOnFailedListener.onFailed();
            }
        }
    };
    public long mTimeOut;
    public AdEvent mAdEvent;

    @Override
    public boolean isValid(int index) {
        // Callbacks carry the index they were started with. For example, after mIndex moves from 0
        // to 1, a late onSucceed(0) is rejected.
        return mIndex == index;
    }

    public boolean isEmpty() {
        return Utils.isCollectionEmpty(mAdEvents);
    }

    public boolean noNext() {
        // True when there is no event at mIndex + 1. With 3 events it holds once mIndex reaches 2,
        // and it always holds at Integer.MAX_VALUE.
        boolean noNext = Utils.isCollectionEmpty(mAdEvents) || (mIndex >= mAdEvents.size() - 1);
        Log.i(TAG, "noNext " + noNext);
        return noNext;
    }

    @Override
    public void onFail(int index) {
        // The failure is only reported; advancing is left to requestNextAd(index) or the per-event
        // timeout.
        ReportAdEvent(5);
        if (isValid(index)) {
            ReportAdEvent(12);
        } else {
            ReportAdEvent(8);
        }
    }

    @Override
    public void onSucceed(int index) {
        ReportAdEvent(4);
        if (isValid(index)) {
            ReportAdEvent(11);

            Log.i(TAG, "onSucceed: valid - " + mAdEvents.get(index).getTag());
            // Both timeouts are cancelled before notifying, so neither can later report failure
            // for a request that succeeded.
            mHandler.removeCallbacks(mAdEventTimeOutRunnable);
            mHandler.removeCallbacks(mRequestTimeOutRunnable);
            if (mOnSucceedListener != null) {
                mOnSucceedListener.onSucceed();
            }
        } else {
            Log.i(TAG, "onSucceed: invalid");
            // A stale success is only reported, and the listener is not told.
            ReportAdEvent(7);
        }
    }

    public void requestFirstAd() {
        Log.i(TAG, "----- Ad request start ----- ");
        mIndex = -1;

        // A value of 0 or less means no overall limit. Otherwise a pending countdown is removed
        // first, so a restart gets a fresh one.
        if (mTimeOut > 0) {
            mHandler.removeCallbacks(mRequestTimeOutRunnable);
            mHandler.postDelayed(mRequestTimeOutRunnable, mTimeOut);
        }

        requestNextAd();
    }

    @Override
    public void requestNextAd(int index) {
        // Calls from an event that is no longer current are ignored, so a late event cannot skip
        // over the current one.
        if (!isValid(index)) {
            Log.i(TAG, "requestNextAd: invalid ");
            return;
        }

        requestNextAd();
    }

    public void setAdEvents(ArrayList<AdEvent> adEvents) {
        mAdEvents = adEvents;
        mIndex = -1;
        // Every event gets this request as its callback target. The index resets so the next start
        // begins at the head.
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

    /**
     * Only read by requestFirstAd, so a change takes effect from the next start.
     */
    public void setTimeOut(long timeOut) {
        mTimeOut = timeOut;
    }

    private void requestNextAd() {
        if (noNext()) {
            // Both timeouts are cancelled so the failure listener is not called a second time
            // when one fires.
            mHandler.removeCallbacks(mRequestTimeOutRunnable);
            mHandler.removeCallbacks(mAdEventTimeOutRunnable);
            if (mOnFailedListener != null) {
                mOnFailedListener.onFailed();
            }
            return;
        }

        // This is reported before mAdEvent changes, so it concerns the previous event. It is
        // skipped when no event has started yet.
        ReportAdEvent(9);

        mAdEvent = mAdEvents.get(++mIndex);
        Log.d(TAG, "requestNextAd: " + mAdEvent.getTag());
        // The previous event's timeout is dropped before the new one is armed. A wait time of 0 or
        // less leaves this event with only the overall timeout.
        mHandler.removeCallbacks(mAdEventTimeOutRunnable);
        if (mAdEvent.getWaitTime() > 0) {
            mHandler.postDelayed(mAdEventTimeOutRunnable, mAdEvent.getWaitTime());
        }
        // The event must hand this index back in its callbacks.
        mAdEvent.requestAd(mIndex);
    }

    public AdEvent getAdEvent() {
        return mAdEvent;
    }

    /**
     * 上报广告服务商请求事件
     *
     * @param event event code
     */
    private void ReportAdEvent(int event) {
        // Reports always concern the current mAdEvent, even when triggered by a stale index. The
        // target is chosen by what is known: non-zero ad and unit ids send the whole AdParams, a
        // feed type sends ad id and provider, and anything else sends page, type and provider.
        if (mAdEvent != null) {
            AdParams adParams = mAdEvent.getAdParams();
            if (adParams != null && adParams.isReport()) {
                if (mAdEvent.getAdId() != 0 && mAdEvent.getUnitId() != 0) {
                    AdManager.get().reportAdEvent(adParams, event);
                } else if ("feed".equals(mAdEvent.getType())) {
                    AdManager.get().reportAdEvent(mAdEvent.getAdId(), event, mAdEvent.getProvider());
                } else {
                    AdManager.get().reportAdEvent(mAdEvent.getPage(), mAdEvent.getType(), event, mAdEvent.getProvider());
                }
            }
        }
    }

    public AdRequest() {

    }

    public AdRequest(long timeOut) {
        setTimeOut(timeOut);
    }

    public interface OnSucceedListener {

        void onSucceed();
    }

    public interface OnFailedListener {

        void onFailed();
    }
}
