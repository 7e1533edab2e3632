/*
 * Loads TT feed ads for one configured unit through the TT SDK and passes the result to a
 * FeedsAdManager listener. Each requestAd makes a new native loader, records a request event, and
 * asks for up to 3 ads at a 640x320 image size. Success and failure are reported to the base class
 * under the index the request was made with.
 */
package com.app.ad.feed;

import android.app.Activity;
import android.util.Log;

import com.app.ad.common.AdManager;
import com.app.ad.placement.feeds.BaseFeedsAd;
import com.app.ad.protocol.AdBeanX;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

public final class TTFeedsAd extends BaseFeedsAd {

    public FeedsAdManager.OnAdListener<FeedsAdData> onAdListener;
    public AdBeanX.ConfigsBean.AdBean.UnitsBean ad;
    public final Activity activity;
    public final String TAG = "TTFeedsAd";


    public TTFeedsAd(AdBeanX.ConfigsBean.AdBean.UnitsBean ad, FeedsAdManager.OnAdListener<FeedsAdData> onAdListener, Activity activity) {
        super(ad, ad.getId(), ad.getProvider_id(), null);
        this.ad = ad;
        this.onAdListener = onAdListener;
        this.activity = activity;
    }

    @Override
    public void requestAd(final int index) {
        initTTAd(index);
    }


    private void initTTAd(final int index) {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        // A new loader is made per request from the stored activity.
        TTAdNative ttAdNative = ttAdManager.createAdNative(activity);
        AdManager.get().reportAdEventRequest(getAdParams());
        String mPlacementId = getAdParams().getPlacementId();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPlacementId)//填入拿到的代码位
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(3)
                .build();
        // The callbacks capture the request index, so results and failures map back to that slot
        // in the manager.
        ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                onFailed(index);
                Log.e(TAG, "onError " + code + " " + message);

            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // A null or empty list counts as a failure, just like onError.
                if (list != null && !list.isEmpty()) {
                    Log.i(TAG, "onFeedAdLoad " + list.size());
                    TTFeedAd ttFeedAd = list.get(0);
                    FeedsAdData ad = new FeedsAdData();
                    // The first ad is kept in mTTAd and also stays at the head of mTTAds, so
                    // getTTAd returns it first.
                    ad.setAd(ttFeedAd, getAdParams().getProviderId());
                    ad.setTTAds(list, getAdParams().getProviderId());
                    // Unlike the GDT loader, there is no isValid check here, so every non-empty
                    // result reaches the listener.
                    onSucceed(index);
                    onAdListener.onGetAd(ad);
                } else {
                    onFailed(index);
                }
            }
        });
    }

    public Activity getActivity() {
        return activity;
    }

    public AdBeanX.ConfigsBean.AdBean.UnitsBean getAd() {
        return ad;
    }

    public void setAd(AdBeanX.ConfigsBean.AdBean.UnitsBean ad) {
        this.ad = ad;
    }

    public FeedsAdManager.OnAdListener<FeedsAdData> getOnAdListener() {
        return onAdListener;
    }

    public void setOnAdListener(FeedsAdManager.OnAdListener<FeedsAdData> onAdListener) {
        this.onAdListener = onAdListener;
    }

    public String getTAG() {
        return TAG;
    }

}
