/*
 * Loads a single feed ad through the TTAdNative created by TTAdManagerHolder and stores the first
 * returned ad in the shared FeedsAdDataBean before signalling success for the caller's index. SDK
 * errors and empty results both end in onFailed.
 */
package com.app.ad.placement.feeds;

import android.text.TextUtils;
import android.util.Log;

import com.app.ad.AdEnvironment;
import com.app.ad.TTAdManagerHolder;
import com.app.ad.bean.FeedsAdDataBean;
import com.app.ad.common.AdManager;
import com.app.ad.protocol.AdBeanX;
import com.app.ad.utils.Utils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

public class TTFeedsAd extends BaseFeedsAd {
    public static final String TAG = "TTFeedsAd";

    public TTFeedsAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, int adId, FeedsAdDataBean feedsAdDataBean) {
        super(unitsBean, adId, 6, feedsAdDataBean);
    }

    private void initTTAd(final int index) {
        // An empty placement id falls back to a fixed code id. Images are requested at 690 by 388
        // with deeplinks allowed, and only one ad is asked for.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId((TextUtils.isEmpty(getAdParams().getPlacementId())) ? "900770490" :
                        getAdParams().getPlacementId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(690, 388)
                .setAdCount(1)
                .build();

        AdManager.get().reportAdEventRequest(getAdParams());

        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(AdEnvironment.getInstance().getContext());
        ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.i(TAG, "onError, msg: " + s);
                onFailed(index);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> feedAdList) {
                Log.i(TAG, "onFeedAdLoad, size: " + feedAdList.size());
                // An empty list is sent through onError with code 0, so it is logged and fails
                // like an SDK error; the return stops get(0) from running on it.
                if (Utils.isCollectionEmpty(feedAdList)) {
                    onError(0, "error");
                    return;
                }
                mFeedsAdDataBean.setTTFeedAd(feedAdList.get(0));
                onSucceed(index);
            }
        });
    }

    @Override
    public void requestAd(int index) {
        initTTAd(index);
    }
}
