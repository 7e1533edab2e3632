/*
 * Requests a feed ad from the SnmiAdController singleton by placement id and provider id, and
 * stores the received ad in the shared FeedsAdDataBean before signalling success for the caller's
 * index.
 */
package com.app.ad.placement.feeds;

import com.app.ad.bean.FeedsAdDataBean;
import com.app.ad.bean.SnmiAd;
import com.app.ad.common.AdManager;
import com.app.ad.protocol.AdBeanX;
import com.app.ad.snmi.SnmiAdController;

public class SnmiFeedsAd extends BaseFeedsAd {
    public static final String TAG = "SnmiFeedsAd";

    public SnmiFeedsAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, int adId, FeedsAdDataBean feedsAdDataBean) {
        super(unitsBean, adId, 12, feedsAdDataBean);
    }

    private void initSnmiAd(final int index) {
        AdManager.get().reportAdEventRequest(getAdParams());
        SnmiAdController.getInstance().requestAdData(getAdParams().getPlacementId(),
                getAdParams().getProviderId(),
                new SnmiAdController.SnmiAdResponseListener() {
                    @Override
                    public void onError(String msg) {
                        // The error message is dropped; only the failure for this index is passed
                        // on.
                        onFailed(index);
                    }

                    @Override
                    public void onReceiveAd(SnmiAd snmiAd) {
                        // The ad is stored before onSucceed so that success handling can read it
                        // from the bean.
                        mFeedsAdDataBean.setSnmiAd(snmiAd);
                        onSucceed(index);
                    }
                });
    }

    @Override
    public void requestAd(int index) {
        initSnmiAd(index);
    }
}
