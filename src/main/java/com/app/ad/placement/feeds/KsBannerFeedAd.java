/*
 * Loads one kwad SDK native ad for a banner feed slot and stores it in the FeedsAdDataBean passed
 * to the constructor, rather than calling a listener. Success or failure is reported to the base
 * class, and the request event goes to AdManager as soon as the load starts.
 */
package com.app.ad.placement.feeds;

import com.app.ad.bean.FeedsAdDataBean;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.protocol.AdBeanX;
import com.app.utils.Log;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;

import java.util.List;

public final class KsBannerFeedAd extends BaseFeedsAd {
    public final String TAG;

    @Override
    public void requestAd(final int index) {
        Log.i(this.TAG, "requestAd index: " + index);
        KsLoadManager.NativeAdListener adListener = new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e(KsBannerFeedAd.this.TAG, "onError code: " + code + ", msg: " + msg);
                KsBannerFeedAd.this.onFailed(index, KsBannerFeedAd.this.getKsErrorMsg(code, msg));
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> list) {
                Log.i(KsBannerFeedAd.this.TAG, "onNativeAdLoad");
                // When the list is null or empty, the load is reported as failed.
                if (list != null && !list.isEmpty()) {
                    KsBannerFeedAd feedAd = KsBannerFeedAd.this;
                    // Only the first ad is kept, although the request below asks for just one.
                    feedAd.mFeedsAdDataBean.setKsNativeAd(list.get(0));
                } else {
                    // An empty result becomes a synthetic error with code -1 and message "no ad",
                    // so it reaches the same onFailed overload as SDK errors.
                    KsBannerFeedAd.this.onFailed(index, KsBannerFeedAd.this.getKsErrorMsg(-1, "no ad"));
                    return;
                }

                // Success is reported only when an ad arrived.
                KsBannerFeedAd.this.onSucceed(index);

            }
        };
        KsAdSDK.getLoadManager().loadNativeAd((new KsScene.Builder(Long.parseLong(getAdParams().getPlacementId()))).adNum(1).build(), adListener);
        AdManager adManager = AdManager.get();
        AdParams adParams = this.getAdParams();
        adManager.reportAdEventRequest(adParams);
    }

    public KsBannerFeedAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, int index
                    , FeedsAdDataBean feedsAdDataBean) {
        // Unlike KsFeedAd, the provider id is the fixed value 16 rather than read from the unit.
        super(unitsBean, index, 16, feedsAdDataBean);
        TAG = "KsBannerFeedAd";

    }
}
