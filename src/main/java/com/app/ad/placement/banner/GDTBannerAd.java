/*
 * Runs GDT banner requests and keeps one unified banner view in a static field shared by all
 * instances. requestAd takes the unified banner path. That path destroys any previous view,
 * creates a new one, reports the request, starts loading and hands the still loading view to the
 * host. SDK callbacks then report success, failure, exposure and close against the request index.
 * A path using the classic BannerView is also present.
 */
package com.app.ad.placement.banner;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class GDTBannerAd extends BaseBannerAd {
    public static final String TAG = "GDTBannerAd";
    public Activity mActivity;
    /**
     * Static, so a new request or release() from any instance destroys the banner that another
     * instance created.
     */
    public static UnifiedBannerView gDTBannerAdView;

    public GDTBannerAd(AdParams adParams, Activity activity, RelativeLayout adContainer, OnBannerAdListener onBannerAdListener) {
        adParams.setProvider(2);
        setAdParams(adParams);
        mActivity = activity;
        mOnBannerAdListener = onBannerAdListener;
    }

    @Override
    public void requestAd(int index) {
        Log.i(TAG, "requestAd index=" + index);
        initGDTBannerAd2(index, getAdParams().getPlacementId(), getAdParams().getProviderId(), getAdParams().getUnitId(), getAdParams().getAdId());
    }

    /**
     * Destroys and clears the shared view; when nothing is held it does nothing.
     */
    public static void release() {
        if (gDTBannerAdView != null) {
            gDTBannerAdView.destroy();
            gDTBannerAdView = null;
        }
    }

    public void initGDTBannerAd(int index, String placementId, int sdkPlatform, int sdkPlacementId, int adConfigId) {
        // Here the SDK key is chosen by the sdkPlatform argument, unlike the unified path.
        BannerView banner = new BannerView(mActivity, ADSize.BANNER, AdManager.get().getAdKey(sdkPlatform), placementId);
        banner.setRefresh(0);
        banner.setADListener(new AbstractBannerADListener() {
            @Override
            public void onADReceiv() {
                Log.i(TAG, "onADReceiv()!");
                // In this path onSucceed comes before the isValid check, and the impression is
                // reported on receive rather than on exposure.
                onSucceed(index);
                if (isValid(index)) {
                    Log.i(TAG, "onADReceiv valid()!");
                    if (mOnBannerAdListener != null) {
                        mOnBannerAdListener.onShow();
                    }
                    AdManager.get().reportAdEventImpression(getAdParams());
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "initGDTBannerAd onNoAD()!");
                onFailed(index);
            }
        });
        AdManager.get().reportAdEventRequest(getAdParams());
        banner.loadAD();
        if (mOnBannerAdListener != null) {
            mOnBannerAdListener.onGetView(banner);
        }
    }

    public void initGDTBannerAd2(int index, String placementId, int sdkPlatform, int sdkPlacementId, int adConfigId) {
        // The SDK key is looked up from the ID that AdManager returns for provider code 2, the
        // code set in the constructor.
        int id = AdManager.get().getProviderId(2);
        if (gDTBannerAdView != null) {
            // The previous banner is destroyed before the field is replaced, so only the newest
            // view stays live.
            gDTBannerAdView.destroy();
        }
        gDTBannerAdView = new UnifiedBannerView(mActivity, AdManager.get().getAdKey(id), getAdParams().getPlacementId(), new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                Log.i(TAG, "onADReceive");
                // onSucceed fires for every received ad, while onShow reaches the host only when
                // isValid accepts the index.
                onSucceed(index);
                if (isValid(index)) {
                    if (mOnBannerAdListener != null) {
                        mOnBannerAdListener.onShow();
                    }
                }

            }

            @Override
            public void onNoAD(AdError adError) {
                Log.i(TAG, "initGDTBannerData onNoAD()!");
                onFailed(index);
            }

            @Override
            public void onADExposure() {
                // Impressions are counted on exposure, not when the ad is received.
                AdManager.get().reportAdEventImpression(getAdParams());
            }

            @Override
            public void onADClosed() {
                AdManager.get().reportAdEventClick(getAdParams());

                if (mOnBannerAdListener != null) {
                    mOnBannerAdListener.onClose();
                }
                // Clearing the static field after destroy keeps release() and the next request
                // from destroying this view a second time.
                if (gDTBannerAdView != null) {
                    gDTBannerAdView.destroy();
                    gDTBannerAdView = null;
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {

            }

            @Override
            public void onADClicked() {
            }
        });

        AdManager.get().reportAdEventRequest(getAdParams());
        // Loading starts before the host gets the view, so the host attaches a banner whose
        // content is still loading.
        gDTBannerAdView.loadAD();

        if (mOnBannerAdListener != null) {
            mOnBannerAdListener.onGetView(gDTBannerAdView);
        }
    }
}
