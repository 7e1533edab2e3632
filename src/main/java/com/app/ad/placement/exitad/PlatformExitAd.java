/*
 * Requests a float-type ad through a TimeoutAdController and, when data arrives for a still-valid
 * index, shows it in an ExitAdView dialog with click handling and reporting. requestAd reads the
 * placement, provider, unit and ad ids from the AdParams and hands them to initPlatformAd, which
 * builds the request parameters, installs the listener and then starts the request. A received ad
 * calls onSucceed before isValid is checked, so success is recorded even when the dialog is
 * skipped; a finish event calls onFailed.
 */
package com.app.ad.placement.exitad;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.app.R;
import com.app.ad.PlatformAdParams;
import com.app.adkit.Ad;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.controller.BaseAdController;
import com.app.ad.controller.BaseAdControllerListener;
import com.app.ad.controller.TimeoutAdController;
import com.app.ad.utils.AdUtils;
import com.app.ad.view.AdFinishEvent;
import com.app.ad.view.DraweeContentView;

public class PlatformExitAd extends BaseExitAd {

    public static String TAG = "SSPExitAd";

    public ExitAdView mExitAdView;

    public PlatformExitAd(AdParams adParams, Activity activity, OnExitListener listener) {
        super(adParams, activity, listener, 4);
        // The ExitAdView is created once per instance and reused by every dialog that
        // showQuitPlayingDialog shows.
        mExitAdView = new ExitAdView(activity, listener);
    }

    public void initPlatformAd(Activity activity, final int index,String placementId, int providerId, final int unitId, final int adId) {

        final TimeoutAdController mAdController = new TimeoutAdController(activity);
        PlatformAdParams qplayAdParams = new PlatformAdParams();
        qplayAdParams.appKey = AdManager.get().getAdKey(providerId);
        qplayAdParams.adPlacementId = placementId;
        qplayAdParams.adType = "float";
        qplayAdParams.html5 = true;
        qplayAdParams.gdt = true;
        qplayAdParams.isSupportDeeplink = true;

        mAdController.setPlatformAdParams(qplayAdParams);
        // This placeholder content view is replaced by the dialog's image view once data has been
        // received.
        mAdController.setContentView(new DraweeContentView(activity));

        mAdController.setControllerListener(new BaseAdControllerListener<Ad>() {
            @Override
            public void onReceiveData(Ad ad) {
                Log.i(TAG, "[onReceiveData]");
                onSucceed(index);
                if (isValid(index)) {
                    showQuitPlayingDialog(mAdController, activity, unitId, adId);
                    AdManager.get().reportAdEventImpression(getAdParams());
                }
            }

            @Override
            public void onFinish(AdFinishEvent param) {
                Log.i(TAG, "[onFinish]" + " description=>" + param);
                onFailed(index);
            }
        });
        AdManager.get().reportAdEventRequest(getAdParams());
        mAdController.requestData();
    }

    /**
     * 退出时候
     */
    public void showQuitPlayingDialog(BaseAdController controller, final Activity activity, int unitid, int adid) {
        Log.i(TAG, "[showQuitPlayingDialog]" + " mExitPlayerAd=>");
        // If the controller holds no data, no dialog or show event follows, but the caller in
        // onReceiveData still reports the impression after this returns.
        final Ad ad = controller.getAdData();
        if (ad == null) {
            return;
        }

        mExitAdView.initView();
        // Pointing the controller's content view at the dialog image replaces the placeholder set
        // at request time.
        controller.setContentView(mExitAdView.mImage);
        mExitAdView.mImage.setOnClickListener((View v) -> {
            mExitAdView.dismissDialog();
            // gdt ads get an extra inflateUrlWithPosition pass against the image before the click
            // reports and the click action run.
            if(AdUtils.isGdt(ad)){
                AdUtils.inflateUrlWithPosition(ad, mExitAdView.mImage);
            }
            AdManager.get().reportAdEventClick(getAdParams());
            AdUtils.reportAdClickEvent(ad);
            AdUtils.loadAdClickEvent(ad, mActivity);
        });

        if(AdUtils.isGdt(ad)){
            mExitAdView.mLogo.setVisibility(View.VISIBLE);
            mExitAdView.mLogo.setImageDrawable(activity.getResources().getDrawable(R.drawable.gdt_logo));
        }

        // The right button reports and runs the ad click like the image does, but sends no
        // AdManager click event.
        mExitAdView.mRightButton.setOnClickListener(v -> {
            mExitAdView.dismissDialog();
            AdUtils.reportAdClickEvent(ad);
            AdUtils.loadAdClickEvent(ad, mActivity);
        });

        mExitAdView.show();
        AdUtils.reportAdShowEvent(ad);

    }

    @Override
    public void requestAd(final int index) {
        initPlatformAd(mActivity, index,getAdParams().getPlacementId(), getAdParams().getProviderId(),getAdParams().getUnitId(), getAdParams().getAdId());
    }
}
