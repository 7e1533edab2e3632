/*
 * Shows a splash ad through the Baidu SDK inside the shared root layout. requestAd hands the index
 * to initBaiduSplashAd, which shrinks the root to 39/50 of the screen height, adds a SplashAdView
 * and lets the SDK's SplashAd render into that view's container. The SDK callbacks then feed the
 * base class: presenting calls onSucceed with the index, failing calls onFailed with it, and
 * dismissal and clicks go to dismissAd and onClickedAd.
 */
package com.app.ad.placement.splash;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.app.ad.common.AdManager;
import com.baidu.mobads.SplashAd;

public class BaiduSplashAd extends BaseSplashAd {
    public static final String TAG = "BaiduSplashAd";
    public SplashAdView mAdView;

    /**
     * The listener goes both to the view and to mSplashAdListener, which the base constructor
     * leaves unset and which dismissAd and onClickedAd read.
     */
    public BaiduSplashAd(SplashAdParams params, RelativeLayout rootViewGroup, SplashAdListener listener) {
        super(params, rootViewGroup, 1);
        mAdView = new SplashAdView(rootViewGroup.getContext());
        mAdView.setSplashAdListener(listener);
        mSplashAdListener = listener;
    }

    private void initBaiduSplashAd(int index) {
        final int id = index;
        com.baidu.mobads.SplashAdListener baiduAdListener = new com.baidu.mobads.SplashAdListener() {
            @Override
            public void onAdClick() {
                Log.i(TAG ,  "onAdClick");
                AdManager.get().reportAdEventClick(getAdParams());
                onClickedAd();
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG ,  "onAdDismissed");
                dismissAd();
            }

            @Override
            public void onAdFailed(String reason) {
                Log.i(TAG ,  "onAdFailed " + reason);
                onFailed(id);
            }

            @Override
            public void onAdPresent() {
                Log.i(TAG ,  "onAdPresent");
                onSucceed(id);
                AdManager.get().reportAdEventImpression(getAdParams());
            }
        };
        // The ad area takes 39/50 of the screen height
        DisplayMetrics metric = mRootView.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams rootParams = mRootView.getLayoutParams();
        // Multiplying before dividing keeps the fraction: with 1920 pixels, 1920 * 39 = 74880, and
        // dividing by 50 gives 1497 after integer truncation, whereas computing 39 / 50 first
        // would give 0.
        rootParams.height = metric.heightPixels * 39 / 50;
        mRootView.setLayoutParams(rootParams);
        mRootView.addView(mAdView.getView());
        new SplashAd(mRootView.getContext(), mAdView.getAdContainer(), baiduAdListener, getAdParams().getPlacementId(), true);
        AdManager.get().reportAdEventRequest(getAdParams());
    }

    @Override
    public void requestAd(int index) {
        Log.i(TAG, "requestAd index = " + index);
        initBaiduSplashAd(index);
    }
}
