/*
 * Loads one TT feed ad for the unit's placement through the TT SDK and turns it into a PreAd.
 * requestAd goes straight to initNative, which builds an AdSlot, starts loadFeedAd and reports the
 * request to AdManager. The SDK callback fails the event on an error or an empty list, or, when
 * isValid accepts the index, keeps the first ad and passes PreAd.parse of it to onSuccess. Click
 * and show only forward reports to AdManager.
 */
package com.app.ad.placement.pre;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.app.ad.TTAdManagerHolder;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * @desc TTPreAd -> 头条渠道的开机广告
 */
public class TTPreAd extends BasePreAd {
    public static final String TAG = "TTPreAd";
    public TTNativeExpressAd mTTAd;
    /**
     * The feed ad last delivered, set only when isValid accepted the index.
     */
    public TTFeedAd mData;

    public TTPreAd(AdParams params,
                   PreAdManager.AdStateListener listener,
                   Context context) {
        super(params, 6, listener, context);
    }

    @Override
    public void requestAd(final int index) {
        Log.i(TAG, "waittime  = " + getAdParams().getWaitTime());
        initNative(index);
    }

    private void initTTBannerData(final int index) {
        getAdParams().getPlacementId();
        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_TT_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(690, 388)
                .setImageAcceptedSize(640, 320)
                .build();
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e(TAG, "load error : " + i + ", " + s);
                onFailed(index);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.size() == 0) {
                    onFailed(index);
                    return;
                }
                onSucceed(index);
                if(!isValid(index)){
                    return;
                }
                mTTAd = list.get(0);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        Log.i(TAG, "广告被点击");
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        Log.i(TAG, "广告展示");
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        Log.e(TAG, "广告展示" + s + " code:" + i);
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        Log.i(TAG, "渲染成功");
                        onSuccess(PreAd.parse(view),index);
                    }
                });
                mTTAd.render();
            }
        });
    }

    public void initNative(final int index) {
        String placementId = getAdParams().getPlacementId();

        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        // Asks for a single ad, with images accepted at 640 by 320, under the unit's own placement
        // id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(1)
                .build();
        ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {

            @Override
            public void onError(int errorCode, String message) {
                onFailed(index);
                Log.e(TAG, "onError " + errorCode + " " + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    onFailed(index);
                    Log.e(TAG, "on FeedAdLoaded: ad is null!");
                    return;
                }
                // When isValid rejects the index, the ad is dropped without calling either
                // onFailed or onSuccess.
                if (isValid(index)) {
                    mData = ads.get(0);
                    onSuccess(PreAd.parse(mData),index);
                }
            }
        });
        // The request report runs after loadFeedAd has been issued, not in requestAd.
        AdManager.get().reportAdEventRequest(getAdParams());
    }

    @Override
    public void onAdClick(View view) {
        AdManager.get().reportAdEventClick(getAdParams());

    }

    @Override
    public void onAdShow(View view) {
        AdManager.get().reportAdEventImpression(getAdParams());
    }

    public static void release(){

    }
}
