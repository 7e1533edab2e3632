/*
 * Requests an ad from the SnmiAdController singleton and, when one arrives for a still-valid
 * index, shows its image in an ExitAdView dialog. requestAd forwards the AdParams ids to
 * initSnmiAd. onReceiveAd calls onSucceed before checking isValid, and onError calls onFailed. The
 * AdManager impression is reported only after the dialog has been shown.
 */
package com.app.ad.placement.exitad;

import android.app.Activity;
import android.util.Log;

import com.app.ad.bean.SnmiAd;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.snmi.SnmiAdController;
import com.app.ad.utils.AdUtils;

public class SNMIExitAd extends BaseExitAd {

    public static String TAG = "SNMIExitAd";

    public ExitAdView mExitAdView;

    public SNMIExitAd(AdParams adParams, Activity activity, OnExitListener listener) {
        super(adParams, activity, listener, 12);
        mExitAdView = new ExitAdView(mActivity, listener);
    }

    private void showSnmiDialog(final SnmiAd snmiAd, final Activity activity, int unitid, int adid) {
        mExitAdView.initView();
        mExitAdView.mImage.loadImage(AdUtils.getAdSrc(snmiAd));
        mExitAdView.mImage.setOnClickListener(v -> {
            mExitAdView.dismissDialog();
            // Image clicks pass the image view to loadAdClickEvent and report an AdManager click;
            // the right button passes null and reports no AdManager click.
            AdUtils.loadAdClickEvent(snmiAd, activity, mExitAdView.mImage);
            AdManager.get().reportAdEventClick(getAdParams());
        });

        mExitAdView.mRightButton.setOnClickListener(v -> {
            mExitAdView.dismissDialog();
            AdUtils.loadAdClickEvent(snmiAd, activity, null);
        });

        mExitAdView.show();
        AdUtils.reportAdShowEvent(snmiAd);

    }

    public void initSnmiAd(final Activity activity, final int index, String placementId, int providerId, final int unitId, final int adId) {
        // A new listener is passed with each request, so each callback keeps the index it was
        // created for.
        SnmiAdController.getInstance().requestAdData(placementId, providerId, new SnmiAdController.SnmiAdResponseListener() {
            @Override
            public void onReceiveAd(final SnmiAd snmiAd) {
                Log.i(TAG, "initSnmiAd, onReceiveAd!");
                onSucceed(index);
                if(isValid(index)) {
                    showSnmiDialog(snmiAd, activity, unitId, adId);
                    AdManager.get().reportAdEventImpression(getAdParams());
                }
            }

            @Override
            public void onError(String error) {
                onFailed(index);
            }
        });
    }


    @Override
    public void requestAd(final int index) {
        initSnmiAd(mActivity, index, getAdParams().getPlacementId(), getAdParams().getProviderId(),
                getAdParams().getUnitId(), getAdParams().getAdId());
    }
}
