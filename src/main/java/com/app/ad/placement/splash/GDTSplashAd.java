/*
 * Shows a splash ad through the GDT SDK. requestAd passes the index to initGDTSplashAd, which
 * sizes the root to 39/50 of the screen height, adds a SplashAdView and creates a SplashAD that
 * fetches into the view's container, using the view's skip text. The SDK callbacks drive the rest:
 * presenting calls onSucceed, no ad calls onFailed, ticks update the countdown and exposure
 * reports an impression. Dismissal and clicks go to dismissAd and onClickedAd.
 */
package com.app.ad.placement.splash;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.app.ad.common.AdManager;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GDTSplashAd extends BaseSplashAd {
    public static final String TAG = "GDTSplashAd";
    public final SplashAdView mAdView;
    public GDTSplashAd(SplashAdParams params, RelativeLayout rootViewGroup, SplashAdListener listener) {
        super(params, rootViewGroup, 2);
        mAdView = new SplashAdView(rootViewGroup.getContext());
        mSplashAdListener = listener;
    }

    public void initGDTSplashAd(final int index) {
        // mCtx is cast to Activity below, so the root view's context must be an Activity.
        DisplayMetrics metric = mCtx.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams rootParams = mRootView.getLayoutParams();
        rootParams.height = metric.heightPixels * 39 / 50;
        mRootView.setLayoutParams(rootParams);
        mRootView.addView(mAdView.getView());
        // 3000 is given to SplashAD as the argument that follows its listener.
        final int secondsForTime = 3000;
        String key = AdManager.get().getAdKey(getAdParams().getProviderId());
        new SplashAD((Activity) mCtx, mAdView.mAdSkipText, key, getAdParams().getPlacementId(), new SplashADListener() {
            @Override
            public void onADClicked() {
                Log.i(TAG, "onADClicked()!");
                AdManager.get().reportAdEventClick(getAdParams());
                onClickedAd();
            }

            @Override
            public void onADDismissed() {
                Log.i(TAG, "onADDismissed()!");
                dismissAd();
            }

            @Override
            public void onADExposure() {
                Log.i(TAG, "onADExposure()!");
                AdManager.get().reportAdEventImpression(getAdParams());
            }

            @Override
            public void onADLoaded(long l) {
                Log.i(TAG, "onADLoaded()!");
            }

            @Override
            public void onADPresent() {
                Log.i(TAG, "onADPresent()!");
                onSucceed(index);
                // The skip button is made visible both on present and on every tick.
                mAdView.mAdSkipButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onADTick(long l) {
                Log.i(TAG, "onADTick()! until " + l + "ms finished!");
                mAdView.mAdSkipButton.setVisibility(View.VISIBLE);
                // Converts the milliseconds left into rounded seconds: 2400 ms becomes 2.4 and
                // rounds to 2, while 2600 ms rounds to 3.
                mAdView.onTick(Math.round(l / 1000f));
            }

            @Override
            public void onNoAD(AdError adError) {
                // The error may be null, so its code and message are read only when it is present.
                if (adError != null) {
                    Log.e(TAG, "onNoAD()! errorCode = " + adError.getErrorCode() + " " + adError.getErrorMsg());
                } else {
                    Log.e(TAG, "onNoAD()! null");
                }
                onFailed(index);
            }
        }, secondsForTime, null).fetchAndShowIn(mAdView.getAdContainer());
        AdManager.get().reportAdEventRequest(getAdParams());
    }

    @Override
    public void requestAd(int index) {
        Log.i(TAG, "requestAd index = " + index);
        initGDTSplashAd(index);
    }
}
