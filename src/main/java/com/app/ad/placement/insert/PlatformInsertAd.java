/*
 * Shows an interstitial served by PreinsertAdController inside the shared root layout. requestAd
 * builds request parameters from AdParams, registers a listener on the controller returned by
 * getInstance, and attaches the controller's content view to mRootView at a fixed size. It then
 * sets a click handler, and only after that reports the request and calls requestData. The arrival
 * of ad material counts as success and triggers impression reporting. A finish event closes the ad
 * and also counts as failure unless it is CLOSE_AD. closeInsertAd destroys that controller
 * instance and clears every child of mRootView.
 */
package com.app.ad.placement.insert;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.app.ad.PlatformAdParams;
import com.app.adkit.Ad;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.controller.PreinsertAdController;
import com.app.ad.network.UrlService;
import com.app.ad.utils.AdUtils;
import com.app.ad.utils.Utils;
import com.app.ad.view.AdControllerListener;
import com.app.ad.view.AdFinishEvent;

public class PlatformInsertAd extends BaseInsertAd {
    public static final String TAG = "PlatformInsertAd";

    public PlatformInsertAd(Activity activity, AdParams adParams, RelativeLayout rootView, OnInsertAdListener onInsertAdListener) {
        super(activity, adParams, rootView, onInsertAdListener);
        // Provider code 4 is the code PlayingInsertAdView maps to this class.
        adParams.setProvider(4);
    }

    @NonNull
    private PlatformAdParams getPlatformPreinsertAdParams() {
        PlatformAdParams platformAdParams = new PlatformAdParams();
        platformAdParams.appKey = AdManager.get().getAdKey(getAdParams().getProviderId());
        platformAdParams.adPlacementId = getAdParams().getPlacementId();
        platformAdParams.unitId = getAdParams().getUnitId();
        platformAdParams.adId = getAdParams().getAdId();
        platformAdParams.adType = "float";
        // 是否打开gdt
        platformAdParams.gdt = true;
        platformAdParams.html5 = true;
        // 是否启动deeplink
        platformAdParams.isSupportDeeplink = true;

        return platformAdParams;
    }

    private void initPlatformPreInsertAd(int index) {
        PlatformAdParams platformAdParams = getPlatformPreinsertAdParams();
        // The instance comes from getInstance, so its params and listener are set again on every
        // request.
        PreinsertAdController adController = PreinsertAdController.getInstance(mContext);
        RelativeLayout layout = adController.getContentView();
        adController.setPlatformAdParams(platformAdParams);
        adController.setControllerListener(new AdControllerListener() {
            @Override
            public void onReceiveData(Object o) {
                Log.i(TAG, "[addNewPreinsertAd] onReceiveData");
            }

            @Override
            public void onFinish(AdFinishEvent adFinishEvent) {
                Log.i(TAG, "[addNewPreinsertAd] onFinish:" + adFinishEvent);
                // Closes in every finish case. Only CLOSE_AD ends without a failure; any other
                // finish event reports onFailed for this index.
                closeInsertAd();
                if (adFinishEvent != AdFinishEvent.CLOSE_AD) {
                    onFailed(index);
                }
            }

            @Override
            public void onReceiveMaterial() {
                Log.i(TAG, "[addNewPreinsertAd] onReceiveMaterial");
                // onSucceed runs before isValid, so an attempt that is no longer valid is still
                // reported as a success, but it shows nothing and is not reported as an
                // impression.
                onSucceed(index);
                if (isValid(index)) {
                    if (mOnInsertAdListener != null) {
                        mOnInsertAdListener.onGetInsertAd(PlatformInsertAd.this);
                        mOnInsertAdListener.onShow();
                    }
                    AdManager.get().reportAdEventImpression(getAdParams());
                    Ad ad = adController.getAdData();
                    // When AdUtils.isGdt accepts the ad, a logo image is added before the show
                    // event is reported.
                    if (AdUtils.isGdt(ad)) {
                        adController.addLogoImage();
                    }
                    AdUtils.reportAdShowEvent(ad);
                }
            }

            @Override
            public void onTick(int p) {
                Log.i(TAG, "[addNewPreinsertAd] onTick:" + p);
            }
        });

        RelativeLayout.LayoutParams layoutParams
                = new RelativeLayout.LayoutParams(Utils.dip2px(mContext, 250), Utils.dip2px(mContext, 140));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mRootView.addView(layout, layoutParams);

        // Any tap closes the ad, even before ad data has arrived. With data, clicks are reported
        // and each click URL is requested only when the URL list is non-empty; AdUtils then
        // handles the click itself.
        layout.setOnClickListener(view -> {
            Ad ad = adController.getAdData();
            if (ad != null) {
                if (ad.getClickUrls() != null && ad.getClickUrls().size() > 0) {
                    AdManager.get().reportAdEventClick(getAdParams());
                    AdUtils.reportAdClickEvent(ad);
                    for (int i = 0; i < ad.getClickUrls().size(); i++) {
                        UrlService.request(ad.getClickUrls().get(i));
                    }
                }
                if (AdUtils.isGdt(ad)) {
                    AdUtils.inflateUrlWithPosition(ad, view);
                }
                AdUtils.loadAdClickEvent(ad, mContext);
            }
            closeInsertAd();
        });

        // Reported only after the listener and view are in place, just before requestData starts
        // the load.
        AdManager.get().reportAdEventRequest(getAdParams());
        adController.requestData();
    }

    @Override
    public void closeInsertAd() {
        // The controller is destroyed before the views are cleared.
        PreinsertAdController.getInstance(mContext).destroy();
        mRootView.removeAllViews();
        super.closeInsertAd();
    }

    @Override
    public void requestAd(int index) {
        Log.i(TAG, "requestAd index = " + index);
        initPlatformPreInsertAd(index);
    }
}
