/*
 * Loads up to three kwad SDK native ads for one feed unit and hands them to an OnAdListener as a
 * single FeedsAdData. requestAd registers a NativeAdListener, starts the load for the unit's
 * numeric placement id, and reports the request to AdManager at once. The SDK later calls back
 * onError or onNativeAdLoad. Either callback reports failure or success to the base class before
 * any data is delivered.
 */
package com.app.ad.feed;

import android.app.Activity;

import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.placement.feeds.BaseFeedsAd;
import com.app.ad.protocol.AdBeanX;
import com.app.utils.Log;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;

import java.util.List;

public final class KsFeedAd extends BaseFeedsAd {
    public final String TAG;
    public AdBeanX.ConfigsBean.AdBean.UnitsBean ad;
    public FeedsAdManager.OnAdListener<FeedsAdData> onAdListener;
    public final Activity activity;

    public final AdBeanX.ConfigsBean.AdBean.UnitsBean getAd() {
        return this.ad;
    }

    public final void setAd(AdBeanX.ConfigsBean.AdBean.UnitsBean ad) {
        this.ad = ad;
    }

    public final FeedsAdManager.OnAdListener<FeedsAdData> getOnAdListener() {
        return this.onAdListener;
    }

    public final void setOnAdListener(FeedsAdManager.OnAdListener<FeedsAdData> onAdListener) {
        this.onAdListener = onAdListener;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final String getTAG() {
        return this.TAG;
    }

    public KsFeedAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, final int index
                    , FeedsAdManager.OnAdListener<FeedsAdData> onAdListener, Activity activity) {
        // The provider id is read from the unit itself and no shared data bean is passed. Results
        // go out through onAdListener instead.
        super(unitsBean, index, unitsBean.getProvider_id(), null);
        this.ad = unitsBean;
        this.onAdListener = onAdListener;
        this.activity = activity;
        this.TAG = "KsFeedAd";
    }

    @Override
    public void requestAd(final int index) {
        Log.i(TAG, "requestAd. index: " + index);
        KsLoadManager.NativeAdListener listener = new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e(KsFeedAd.this.getTAG(), "onError, code: " + code + ", msg: " + msg);
                // SDK errors carry their code and message through getKsErrorMsg, while an empty
                // result below calls onFailed with the index alone.
                KsFeedAd.this.onFailed(index, KsFeedAd.this.getKsErrorMsg(code, msg));
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> list) {
                Log.i(KsFeedAd.this.getTAG(), "onNativeAdLoad, size: " + (list != null ? list.size() : null));
                if (list == null || list.isEmpty()) {
                    KsFeedAd.this.onFailed(index);
                    return;
                }
                // Success is reported before the ads are wrapped and passed on. All returned ads,
                // not just the first, go into setKsAds together with the provider id.
                KsFeedAd.this.onSucceed(index);
                FeedsAdData data = new FeedsAdData();
                AdParams adParams = KsFeedAd.this.getAdParams();
                data.setKsAds(list, adParams.getProviderId());
                KsFeedAd.this.getOnAdListener().onGetAd(data);
            }
        };
        // Long.parseLong throws NumberFormatException if the placement id is not a decimal number,
        // and that happens before the request is reported.
        KsAdSDK.getLoadManager().loadNativeAd((new KsScene.Builder(Long.parseLong(getAdParams().getPlacementId()))).adNum(3).build(), listener);
        AdManager adManager = AdManager.get();
        AdParams adParams = this.getAdParams();
        adManager.reportAdEventRequest(adParams);
    }
}
