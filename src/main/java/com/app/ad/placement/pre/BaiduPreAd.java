/*
 * Requests a Baidu native feed ad for a pre-placement slot and reports the result to the base
 * class under the caller's request index, with provider code 1. requestAd drives only the native
 * path. initAd reports the request, then builds a BaiduNative whose listener keeps the first
 * response in nativeResponse. onAdShow and onAdClick later hand that response to the SDK and also
 * report the event to AdManager. initBannerAd builds an AdView banner whose own listener reports
 * impressions and clicks.
 */
package com.app.ad.placement.pre;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import java.util.List;

import org.json.JSONObject;

public class BaiduPreAd extends BasePreAd {
    public static final String TAG = "BaiduPreAd";
    /**
     * Holds the first response of the latest native load; onAdShow and onAdClick skip the SDK call
     * while it is null.
     */
    public com.baidu.mobad.feeds.NativeResponse nativeResponse; // 信息流原生广告信息类


    public BaiduPreAd(AdParams adParams, PreAdManager.AdStateListener adStateListener, Context context) {
        super(adParams, 1, adStateListener, context);
    }

    /**
     * Every failure ends in onFailed(index): the SDK error callback, a null or empty list, or a
     * first response with no image URL. Only a response with a non-empty image URL is parsed into
     * a PreAd and passed to onSuccess, which tells the listener and then calls onSucceed.
     */
    private void initAd(final int index) {
        AdManager.get().reportAdEventRequest(getAdParams());
        BaiduNative baidu = new BaiduNative(mContext, "6422191",
                new BaiduNative.BaiduNativeNetworkListener() {

                    @Override
                    public void onNativeFail(NativeErrorCode errorCode) {
                        Log.i(TAG, "onNativeFail! " + errorCode.toString());
                        onFailed(index);
                    }

                    @Override
                    public void onNativeLoad(List<NativeResponse> responses) {
                        // An empty list is treated as a failure, so responses.get(0) below cannot
                        // throw.
                        if (responses == null || responses.size() < 1) {
                            onFailed(index);
                            return;
                        }
                        Log.i(TAG, "onNativeLoad!");
                        nativeResponse = responses.get(0);
                        if (nativeResponse==null || TextUtils.isEmpty(nativeResponse.getImageUrl())){
                            onFailed(index);
                        } else {
                            onSuccess(PreAd.parse(nativeResponse),index);
                        }
                    }
                });
        RequestParameters requestParameters = new RequestParameters.Builder().downloadAppConfirmPolicy(2).build();
        baidu.makeRequest(requestParameters);
    }

    private void initBannerAd(final int index){
        AdManager.get().reportAdEventRequest(getAdParams());
        // Final so the anonymous listener below can detach itself from this view.
        final AdView mBaiduAdView = new AdView(mContext, "6422192");
        mBaiduAdView.setListener(new AdViewListener() {

            @Override
            public void onAdSwitch() {
                Log.i(TAG, "baidu ad onAdSwitch!");
            }

            @Override
            public void onAdShow(JSONObject responseInfo) {
                Log.i(TAG, "baidu ad onAdShow!");
                // The impression and onSucceed count only while isValid(index) holds. Clearing the
                // listener afterwards makes this view report at most one impression through it.
                if (isValid(index)){
                    AdManager.get().reportAdEventImpression(getAdParams());
                    onSucceed(index);
                    mBaiduAdView.setListener(null);
                }
            }

            @Override
            public void onAdReady(AdView adView) {
                Log.i(TAG, "baidu ad onAdReady!");
            }

            @Override
            public void onAdFailed(String reason) {
                Log.i(TAG, "baidu ad onAdFailed! " + reason);
                onFailed(index);
            }

            @Override
            public void onAdClose(JSONObject info) {
                Log.i(TAG, "baidu ad onAdClose!");
            }

            @Override
            public void onAdClick(JSONObject info) {
                AdManager.get().reportAdEventClick(getAdParams());
                Log.i(TAG, "baidu ad onAdClick!");
            }
        });
        // The view goes to the listener as soon as it is built, before any onAdShow callback. This
        // call bypasses BasePreAd.onSuccess, so onSucceed runs only from the later onAdShow.
        if (mAdStateListener != null) mAdStateListener.onSuccess(PreAd.parse(mBaiduAdView));
    }

    @Override
    public void requestAd(int index) {
        initAd(index);
    }

    @Override
    public void onAdShow(View view) {
        // The AdManager impression is reported even when no native response was kept.
        if (nativeResponse != null) nativeResponse.recordImpression(view);
        AdManager.get().reportAdEventImpression(getAdParams());
    }

    @Override
    public void onAdClick(View view) {
        // As in onAdShow, the AdManager click is reported whether or not the SDK response exists.
        if (nativeResponse != null) nativeResponse.handleClick(view);
        AdManager.get().reportAdEventClick(getAdParams());
    }
}
