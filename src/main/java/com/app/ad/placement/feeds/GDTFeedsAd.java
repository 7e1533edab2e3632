/*
 * Loads unified native ads from the GDT SDK, using the app key looked up by provider id and the
 * unit's placement id. The loaded list goes into the shared FeedsAdDataBean, and success is then
 * signalled for the caller's index. An onNoAD callback logs the error code and message and signals
 * failure.
 */
package com.app.ad.placement.feeds;

import android.util.Log;

import com.app.ad.AdEnvironment;
import com.app.ad.bean.FeedsAdDataBean;
import com.app.ad.common.AdManager;
import com.app.ad.protocol.AdBeanX;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class GDTFeedsAd extends BaseFeedsAd {
    public static final String TAG = "GDTFeedsAd";

    public GDTFeedsAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, int adId, FeedsAdDataBean feedsAdDataBean) {
        // GDTTplFeedsAd also uses provider code 2; NativeAdRequest chooses between the two by
        // placement type.
        super(unitsBean, adId, 2, feedsAdDataBean);
    }

    private void initGDTNativeAd(final int index) {
        String appKey = AdManager.get().getAdKey(getAdParams().getProviderId());
        String adPlacementId = getAdParams().getPlacementId();

        NativeUnifiedAD gdt = new NativeUnifiedAD(
                AdEnvironment.getInstance().getContext(),
                appKey,
                adPlacementId,
                new NativeADUnifiedListener() {
                    @Override
                    public void onADLoaded(List<NativeUnifiedADData> list) {
                        mFeedsAdDataBean.setGDTNativeList(list);
                        onSucceed(index);

                        Log.i(TAG, "initGDTNativeAd, onADLoaded! listSize = " + list.size());
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        Log.i(TAG, "initGDTNativeAd, onNoAD! code: " + adError.getErrorCode() +
                                ", msg: " + adError.getErrorMsg());
                        onFailed(index);
                    }
                }
        );
        // Only one ad is requested. Here the request event is reported after loadData has been
        // issued, while the other sources report it before they start loading.
        gdt.loadData(1);
        AdManager.get().reportAdEventRequest(getAdParams());
    }

    @Override
    public void requestAd(int index) {
        initGDTNativeAd(index);
    }
}
