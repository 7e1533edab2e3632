/*
 * Requests a native ad through RequestAdController, configured with the provider's app key, the
 * unit's placement id and flags for HTML5, GDT and deeplink support. A non-null ad is stored in
 * the shared FeedsAdDataBean and success is signalled. A null ad and every finish event both end
 * in onFailed for the caller's index.
 */
package com.app.ad.placement.feeds;

import android.util.Log;

import com.app.ad.AdEnvironment;
import com.app.ad.PlatformAdParams;
import com.app.adkit.Ad;
import com.app.ad.bean.FeedsAdDataBean;
import com.app.ad.common.AdManager;
import com.app.ad.controller.AdController;
import com.app.ad.controller.BaseAdControllerListener;
import com.app.ad.controller.RequestAdController;
import com.app.ad.protocol.AdBeanX;
import com.app.ad.view.AdFinishEvent;

public class PlatformFeedsAd extends BaseFeedsAd {
    public static final String TAG = "PlatformFeedsAd";

    public PlatformFeedsAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, int adId, FeedsAdDataBean feedsAdDataBean) {
        super(unitsBean, adId, 4, feedsAdDataBean);
    }

    private void initRequestAdController(final int index) {
        Log.i(TAG, "initRequestAdController " + " index " + index + " placement_id " + getAdParams().getPlacementId()
                + " provider_id " + getAdParams().getProviderId());

        // 初始化adcontroler
        AdController mAdController = new RequestAdController(AdEnvironment.getInstance().getContext());

        PlatformAdParams adParams = new PlatformAdParams();
        adParams.appKey = AdManager.get().getAdKey(getAdParams().getProviderId());
        adParams.adPlacementId = getAdParams().getPlacementId();
        adParams.adType = "native";
        adParams.html5 = true;
        adParams.gdt = true;
        adParams.isSupportDeeplink = true;

        mAdController.setPlatformAdParams(adParams);
        mAdController.setControllerListener(new BaseAdControllerListener<Ad>() {
            @Override
            public void onFinish(AdFinishEvent event) {
                Log.i(TAG, "mAdController onFinish" + event);
                // Every finish event is treated as a failure whatever its kind, because success is
                // signalled only from onReceiveData.
                onFailed(index);
            }

            @Override
            public void onReceiveData(Ad ad) {
                Log.i(TAG, "mAdController onReceiveData!");
                if (ad == null) {
                    // A null ad is sent through onFinish with ERROR_NULL_AD, so it is logged and
                    // fails the same way as a finish reported by the controller.
                    onFinish(AdFinishEvent.ERROR_NULL_AD);
                } else {
                    mFeedsAdDataBean.setInformationStreamAdBean(ad);
                    onSucceed(index);
                }
            }
        });

        // The request event is reported after the params and listener are attached and just before
        // requestData starts the load.
        AdManager.get().reportAdEventRequest(getAdParams());
        mAdController.requestData();
    }

    @Override
    public void requestAd(int index) {
        initRequestAdController(index);
    }
}
