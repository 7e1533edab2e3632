/*
 * Loads one express banner through the SDK's TTAdNative for this slot's placement id, renders it,
 * and hands the rendered view to the banner listener. requestAd logs the wait time and calls
 * initTTBannerData, which builds an AdSlot, starts loadBannerExpressAd and then reports the
 * request. On load, an empty result is a failure. Otherwise onSucceed is reported, and only if
 * isValid(index) still holds is the first ad kept, given an interaction listener and rendered.
 * Clicks and impressions are counted from the SDK's callbacks, and the view is delivered only when
 * rendering succeeds.
 */
package com.app.ad.placement.portraitbanner;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.app.ad.TTAdManagerHolder;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class TTPortraitBannerAd extends BasePortraitBannerAd {

    public static final String TAG = "TTPortraitBannerAd";

    public TTPortraitBannerAd(Context mContext, AdParams mAdParams, OnBannerAdListener mOnBannerAdListener) {
        super(mContext, mAdParams, mOnBannerAdListener);
        // Tags the shared AdParams with provider 6 for later AdManager reports.
        getAdParams().setProvider(6);
    }

    /**
     * Holds the last ad kept from a valid load. Each new valid load replaces it.
     */
    public TTNativeExpressAd mTTAd;

    private void initTTBannerData(int index) {

        String ttAdId = getAdParams().getPlacementId();

        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        // Asks for exactly one ad, with an express view size of 600x70 and an image size of
        // 640x320, and allows deep links.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ttAdId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(600, 70)
                .setImageAcceptedSize(640, 320)
                .build();
        //请求广告，调用个性化模板广告请求接口
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {


            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "load error : " + code + ", " + message);
                onFailed(index);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is treated as a load failure for this index.
                if (ads == null || ads.size() == 0) {
                    onFailed(index);
                    return;
                }

                onSucceed(index);

                // onSucceed has already been reported, so a stale index still counts as a success
                // but nothing is rendered or shown.
                if (isValid(index) == false) {
                    return;
                }

                mTTAd = ads.get(0);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.i(TAG, "广告被点击");
                        AdManager.get().reportAdEventClick(getAdParams());
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.i(TAG, "广告展示");
                        // The impression is counted when the SDK reports the ad shown, not when
                        // the view is handed over.
                        AdManager.get().reportAdEventImpression(getAdParams());
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure is only logged. No failure is reported for the index,
                        // and no view is delivered.
                        Log.e(TAG, "广告展示" + msg + " code:" + code);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.i(TAG, "渲染成功");
                        // The view passed to the listener is the SDK's rendered express view,
                        // which is only available at this point.
                        if (mOnBannerAdListener != null){
                            mOnBannerAdListener.onGetView(view);
                            mOnBannerAdListener.onShow();
                        }
                    }
                });
                mTTAd.render();
            }
        });

        // Counted right after the load call, which returns before the result arrives.
        AdManager.get().reportAdEventRequest(getAdParams());
    }



    @Override
    public void requestAd(int index) {
        Log.i(TAG, "waittime  = " + getAdParams().getWaitTime());
        initTTBannerData(index);
    }
}
