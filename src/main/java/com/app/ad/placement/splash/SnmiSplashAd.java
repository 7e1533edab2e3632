/*
 * Shows an ad fetched by the SnmiAdController singleton. initSnmiSplashAd sizes the root to 39/50
 * of the screen height, adds a SplashAdView, reports the request and asks the controller for data
 * by placement and provider id. On an error the index goes to onFailed. On a received ad,
 * onSucceed runs first. Only if isValid then holds is the image shown with a five-second timer,
 * the impression reported and a click handler attached to the content view.
 */
package com.app.ad.placement.splash;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.app.R;
import com.app.ad.bean.SnmiAd;
import com.app.ad.common.AdManager;
import com.app.ad.snmi.SnmiAdController;
import com.app.ad.utils.AdUtils;
import com.app.ad.view.DraweeContentView;
import com.app.ad.view.WebViewAdActivity;

public class SnmiSplashAd extends BaseSplashAd {
    public static final String TAG = "SnmiSplashAd";
    public final SplashAdView mAdView;
    public final Activity mActivity;

    public SnmiSplashAd(SplashAdParams params, RelativeLayout rootViewGroup, Activity fragment, SplashAdListener listener) {
        super(params, rootViewGroup, 12);
        // mCtx is already set by the base constructor, so it can be used here.
        mAdView = new SplashAdView(mCtx);
        mAdView.setSplashAdListener(listener);
        mActivity = fragment;
        mSplashAdListener = listener;
    }

    private void initSnmiSplashAd(final int index) {
        DisplayMetrics metric = mCtx.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams rootParams = mRootView.getLayoutParams();
        rootParams.height = metric.heightPixels * 39 / 50;
        mRootView.setLayoutParams(rootParams);
        mRootView.addView(mAdView.getView());
        AdManager.get().reportAdEventRequest(getAdParams());
        SnmiAdController.getInstance().requestAdData(getAdParams().getPlacementId(), getAdParams().getProviderId(), new SnmiAdController.SnmiAdResponseListener() {
            @Override
            public void onError(String strAdResult) {
                Log.e(TAG, "onError! msg = " + strAdResult);
                onFailed(index);
            }

            @Override
            public void onReceiveAd(SnmiAd ad) {
                Log.i(TAG, "onReceiveAd!");
                onSucceed(index);
                if (isValid(index)) {
                    reportShowEvents(ad);
                    // The content view is found by id in the root layout rather than taken from
                    // mAdView, and the cast requires that view to be a DraweeContentView.
                    final DraweeContentView snmiAdImageView = (DraweeContentView) mRootView.findViewById(R.id.ad_content_view);
                    snmiAdImageView.setVisibility(View.VISIBLE);
                    mAdView.loadImage(AdUtils.getAdSrc(ad));
                    mAdView.showAdTimer(5);
                    snmiAdImageView.setOnClickListener(view -> {
                        Log.i(TAG, "snmiAdImageView clicked!");
                        AdUtils.loadAdClickEvent(ad, mActivity, snmiAdImageView);
                        // The click position is read from the image view and passed with the ad to
                        // the link click report.
                        reportClickEvents(ad, AdUtils.getSnmiClickPosition(snmiAdImageView));
                        onClickedAd();
                    });
                }
            }
        });
    }
    private void reportClickEvents(SnmiAd ad, int[] position) {
        AdUtils.reportAdLinkClickEvent(ad, position);
        AdManager.get().reportAdEventClick(getAdParams());
    }

    private void reportShowEvents(SnmiAd ad) {
        AdManager.get().reportAdEventImpression(getAdParams());
        AdUtils.reportAdShowEvent(ad);
    }

    /**
     * Builds the ad link with the given click position substituted in and opens it in
     * WebViewAdActivity under the "WebViewActivity" extra.
     */
    private void startGeneralIntent(SnmiAd ad, int[] position) {
        String link = AdUtils.getAdLink(ad);
        link = AdUtils.replaceSnmiPosition(link, position);
        Intent intent = new Intent(mActivity, WebViewAdActivity.class);
        intent.putExtra("WebViewActivity", link);
        mActivity.startActivity(intent);
    }

    @Override
    public void requestAd(int index) {
        Log.i(TAG, "requestAd index = " + index);
        initSnmiSplashAd(index);
    }
}
