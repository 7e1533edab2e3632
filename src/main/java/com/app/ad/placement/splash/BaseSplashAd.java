/*
 * Holds the state that the splash provider classes share: the ad params, the root layout, the
 * foreground flag and the context, plus the finish and click callbacks. The constructor tags the
 * params with page, provider code, type and wait time. Subclasses then set mSplashAdListener
 * themselves.
 */
package com.app.ad.placement.splash;

import android.content.Context;
import android.widget.RelativeLayout;

import com.app.ad.common.AdEvent;

public abstract class BaseSplashAd extends AdEvent {
    public SplashAdListener mSplashAdListener;
    public RelativeLayout mRootView;
    public boolean mIsForegroundAd;
    public Context mCtx;
    public interface SplashAdListener {
        void onClickedAd();

        void finish();
    }
    public BaseSplashAd(SplashAdParams params, RelativeLayout rootViewGroup, int provider) {
        setAdParams(params);
        mRootView = rootViewGroup;
        mIsForegroundAd = params.isForeground();
        mCtx = rootViewGroup.getContext();
        getAdParams()
                .setPage("app")
                .setProvider(provider)
                .setType(mIsForegroundAd ? "rebootloading" : "loading")
                .setWaitTime(4000L);
    }
    /**
     * Does nothing when no listener has been set, and the same holds for onClickedAd.
     */
    public void dismissAd() {
        if (mSplashAdListener != null) {
            mSplashAdListener.finish();
        }
    }

    public void onClickedAd() {
        if (mSplashAdListener != null) {
            mSplashAdListener.onClickedAd();
        }
    }
}
