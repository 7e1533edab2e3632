/*
 * Runs one Baidu banner request for an ad slot and reports its lifecycle to AdManager and to the
 * host's OnBannerAdListener. requestAd builds a Baidu AdView and hands it to the host straight
 * away. The SDK callbacks then report failure or a valid show against the request index. A second
 * path fills a landscape layout from a Baidu native feed response instead, and both paths report
 * the request event before the SDK delivers anything.
 */
package com.app.ad.placement.banner;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.ad.AdEnvironment;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.utils.AdUtils;
import com.app.ad.view.DraweeContentView;
import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import java.util.List;

import org.json.JSONObject;

public class BaiduBannerAd extends BaseBannerAd {

    public static final String TAG = "BaiduBannerAd";
    public Context mContext;

    public BaiduBannerAd(AdParams adParams, Context context, RelativeLayout adContainer, OnBannerAdListener onBannerAdListener) {
        // Provider code 1 marks these params as Baidu; CustomBannerAd uses 0 and GDTBannerAd uses
        // 2.
        adParams.setProvider(1);
        setAdParams(adParams);
        mContext = context;
        mOnBannerAdListener = onBannerAdListener;
    }

    @Override
    public void requestAd(int index) {
        Log.i(TAG, "requestAd index=" + index);
        initBaiduAd(index);
    }

    private void initBaiduAd(int index) {
        AdManager.get().reportAdEventRequest(getAdParams());
        // A new AdView and listener are built per request, and each listener keeps the index it
        // was created with.
        AdView mBaiduAdView = new AdView(mContext, getAdParams().getPlacementId());
        mBaiduAdView.setListener(new AdViewListener() {
            @Override
            public void onAdClick(JSONObject jsonObject) {
                AdManager.get().reportAdEventClick(getAdParams());
                Log.i(TAG, "baidu ad onAdClick!");
            }

            @Override
            public void onAdClose(JSONObject jsonObject) {
                Log.i(TAG, "baidu ad onAdClose!");
                if (mOnBannerAdListener != null) {
                    mOnBannerAdListener.onClose();
                }
            }

            @Override
            public void onAdFailed(String s) {
                Log.i(TAG, "baidu ad onAdFailed! " + s);
                // Failure goes back to the base class with the index this request was made for.
                onFailed(index);

            }

            @Override
            public void onAdReady(AdView adView) {
                Log.i(TAG, "baidu ad onAdReady!");
            }

            @Override
            public void onAdShow(JSONObject jsonObject) {
                Log.i(TAG, "baidu ad onAdShow!");
                // Shows are counted only when isValid accepts the captured index; otherwise no
                // impression, success or onShow is reported.
                if (isValid(index)) {
                    AdManager.get().reportAdEventImpression(getAdParams());
                    onSucceed(index);
                    if (mOnBannerAdListener != null) {
                        mOnBannerAdListener.onShow();
                    }
                    // Detaching the listener after the first counted show stops repeat impressions
                    // from this view, and it also ends click and close handling for it.
                    mBaiduAdView.setListener(null);
                }
            }

            @Override
            public void onAdSwitch() {
                Log.i(TAG, "baidu ad onAdSwitch!");
            }
        });

        if (mOnBannerAdListener != null) {
            // The view is given to the host before any SDK callback has fired, so the host
            // attaches an AdView with nothing shown yet.
            mOnBannerAdListener.onGetView(mBaiduAdView);
        }
    }

    private void initBaiduAdFromFeeds(int index, String placementId, int sdkPlatform, int sdkAdType) {
        View baiduBanner = View.inflate(mContext, R.layout.baidu_landscape_banner, null);
        BaiduNative baiduNative = new BaiduNative(AdEnvironment.getInstance().getContext(), placementId, new BaiduNative.BaiduNativeNetworkListener() {
            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                Log.e(TAG, "baidu ad onAdFailed!,code = " + errorCode);
                onFailed(index);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                Log.i(TAG, "onNativeLoad ");
                // When isValid rejects the index the response is discarded, but onSucceed is still
                // reported.
                if (isValid(index)) {
                    Log.i(TAG, "onNativeLoad valid");
                    // Only the first response in the list is used; a null result is routed through
                    // onNativeFail with UNKNOWN so it is handled like a load failure.
                    NativeResponse nativeResponse = AdUtils.getBaiduNativeResponse(list, 0);
                    if (nativeResponse != null) {
                        onSucceed(index);
                        ((TextView) baiduBanner.findViewById(R.id.tab_banner_title)).setText(nativeResponse.getTitle());
                        ((TextView) baiduBanner.findViewById(R.id.tab_banner_content)).setText(nativeResponse.getDesc());
                        DraweeContentView draweeContentView = baiduBanner.findViewById(R.id.tad_banner_view);
                        draweeContentView.loadImage(nativeResponse.getImageUrl());

                        // ad_layout is made visible only after the title, description and image
                        // are set.
                        baiduBanner.findViewById(R.id.ad_layout).setVisibility(View.VISIBLE);
                        if (mOnBannerAdListener != null) {
                            mOnBannerAdListener.onShow();
                        }
                        baiduBanner.findViewById(R.id.ad_layout).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                nativeResponse.handleClick(view);
                                AdManager.get().reportAdEventClick(getAdParams());
                            }
                        });
                        // The impression is recorded with the SDK on ad_layout and reported to
                        // AdManager in the same step, while clicks go first to the SDK's handler
                        // and then to AdManager.
                        nativeResponse.recordImpression(baiduBanner.findViewById(R.id.ad_layout));
                        AdManager.get().reportAdEventImpression(getAdParams());
                    } else {
                        //请求失败
                        onNativeFail(NativeErrorCode.UNKNOWN);
                    }
                } else {
                    onSucceed(index);
                }
            }
        });
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(2)
                .build();
        // The request event is reported just before makeRequest, and the still empty view is
        // handed to the host right after.
        AdManager.get().reportAdEventRequest(getAdParams());
        baiduNative.makeRequest(requestParameters);

        if (mOnBannerAdListener != null) {
            mOnBannerAdListener.onGetView(baiduBanner);
        }
    }


}
