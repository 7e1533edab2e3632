/*
 * Shows an ad served through TimeoutAdController instead of a third-party SDK view.
 * initPlatformSplashAd sizes the root to 39/50 of the screen height, adds a SplashAdView and
 * attaches a click handler to its container. It then builds the controller with the view's content
 * view, an "opening" PlatformAdParams and a 2000 ms timeout, and finally calls requestData. The
 * controller callbacks decide the outcome: received material leads to onSucceed and impression
 * reports, a timeout or error finish leads to onFailed, any other finish leads to dismissAd, and
 * ticks drive the view's countdown.
 */
package com.app.ad.placement.splash;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.app.ad.PlatformAdParams;
import com.app.adkit.Ad;
import com.app.ad.common.AdManager;
import com.app.ad.controller.BaseAdControllerListener;
import com.app.ad.controller.TimeoutAdController;
import com.app.ad.utils.AdUtils;
import com.app.ad.utils.DownloadAdUtils;
import com.app.ad.utils.Utils;
import com.app.ad.view.AdFinishEvent;
import com.app.ad.view.WebViewAdActivity;

import java.util.List;

public class PlatformSplashAd extends BaseSplashAd {
    public static final String TAG = "PlatformSplashAd";
    public final SplashAdView mAdView;
    public TimeoutAdController mAdController;
    /**
     * Passed to setTimeout; a TIME_OUT finish from the controller is treated as a failure in
     * onFinish.
     */
    public final long TIME_OUT_VALUE = 2000L;
    public final Activity mActivity;

    public PlatformSplashAd(SplashAdParams params, RelativeLayout rootViewGroup,
                            Activity fragment, SplashAdListener listener) {
        super(params, rootViewGroup, 4);
        mAdView = new SplashAdView(rootViewGroup.getContext());
        mSplashAdListener = listener;
        mActivity = fragment;
    }

    public void initPlatformSplashAd(final int index) {
        DisplayMetrics metric = mRootView.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams rootParams = mRootView.getLayoutParams();
        rootParams.height = metric.heightPixels * 39 / 50;
        mRootView.setLayoutParams(rootParams);
        mRootView.addView(mAdView.getView());
        // The handler reads mAdController only when a click happens, so it can be attached before
        // the controller is created. A click made before any ad data exists is ignored.
        mAdView.getAdContainer().setOnClickListener(v -> {
            Ad ad = mAdController.getAdData();
            if (null == ad) {
                return;
            }
            // Click reports are sent before the landing branches, so they go out even when none of
            // the branches below applies.
            AdManager.get().reportAdEventClick(getAdParams());
            AdUtils.reportAdClickEvent(ad);
            // Deeplinks are read from the ad's bid entry at index 0.
            List<String> deeplinks = AdUtils.getAdBidDeepLink(AdUtils.getBidBean(ad, 0));
            if (AdUtils.isGdt(ad)) {
                AdUtils.inflateUrlWithPosition(ad, v);
            }
            // Landing type 1 opens the in-app web view, 2 downloads an app
            if (!Utils.isCollectionEmpty(deeplinks)) {
                // When deeplinks exist, loadAdClickEvent handles the click whatever the landing
                // type is.
                AdUtils.loadAdClickEvent(ad, mActivity);
                onClickedAd();
            } else if (ad.getLandingType() == 1 && !TextUtils.isEmpty(ad.getLandingUrl())) {
                String url = ad.getLandingUrl();
                Intent intent = new Intent(mActivity, WebViewAdActivity.class);
                intent.putExtra("WebViewActivity", url);
                mActivity.startActivity(intent);
                onClickedAd();
            } else if (ad.getLandingType() == 2 && !TextUtils.isEmpty(ad.getLandingUrl())) {
                // onClickedAd is called only when downloadApp returns false; a true result leaves
                // the splash listener untouched.
                if (!DownloadAdUtils.getInstance().downloadApp(ad.getLandingUrl(), null)) {
                    onClickedAd();
                }
            }
        });
        mAdController = new TimeoutAdController(mCtx);
        mAdView.getAdContentView().setVisibility(View.VISIBLE);
        mAdController.setContentView(mAdView.getAdContentView());
        PlatformAdParams platformAdParams = new PlatformAdParams();
        platformAdParams.appKey = AdManager.get().getAdKey(getAdParams().getProviderId());
        platformAdParams.adPlacementId = getAdParams().getPlacementId();
        platformAdParams.adType = "opening";
        platformAdParams.gdt = true;
        platformAdParams.html5 = true;
        platformAdParams.isSupportDeeplink = true;
        mAdController.setPlatformAdParams(platformAdParams);
        mAdController.setTimeout(TIME_OUT_VALUE);
        mAdController.setControllerListener(new BaseAdControllerListener<Ad>() {
            @Override
            public void onFinish(AdFinishEvent description) {
                Log.e(TAG, "[onFinish] description=>" + description);
                // These four events count as failure, and every other finish event ends the splash
                // through dismissAd.
                if (description == AdFinishEvent.TIME_OUT
                        || description == AdFinishEvent.ERROR_NETWORK
                        || description == AdFinishEvent.ERROR_NO_MATERIAL
                        || description == AdFinishEvent.ERROR_NULL_AD) {
                    onFailed(index);
                } else {
                    dismissAd();
                }
            }

            @Override
            public void onReceiveMaterial() {
                Log.i(TAG, "onReceiveMaterial");
                // Both branches call onSucceed with the index. Only when isValid holds is the ad
                // checked, the GDT logo shown and the impression reported.
                if (isValid(index)) {
                    Log.i(TAG, "onReceiveMaterial valid");
                    Ad ad = mAdController.getAdData();
                    if (ad == null) {
                        // A missing ad is routed through onFinish as ERROR_NULL_AD, which lands in
                        // the failure branch and calls onFailed.
                        onFinish(AdFinishEvent.ERROR_NULL_AD);
                        return;
                    }
                    onSucceed(index);
                    if (AdUtils.isGdt(ad)) {
                        mAdView.showGdtLogo();
                    }
                    AdManager.get().reportAdEventImpression(getAdParams());
                    AdUtils.reportAdShowEvent(ad);
                    Log.i(TAG, "initPlatformSplashAd opening ad show!");
                } else {
                    onSucceed(index);
                }
            }

            @Override
            public void onTick(int secondsUntilFinished) {
                Log.i(TAG, "[onTick] secondsUntilFinished=>" + secondsUntilFinished);
                mAdView.onTick(secondsUntilFinished);
            }
        });
        mAdController.requestData();
        AdManager.get().reportAdEventRequest(getAdParams());
    }

    @Override
    public void requestAd(int index) {
        Log.i(TAG, "requestAd index = " + index);
        initPlatformSplashAd(index);
    }
}
