/*
 * Loads a banner through the TTAdNative SDK into a FrameLayout that is handed to the listener
 * right away, before the load finishes. requestAd passes the weight and the placement id from the
 * AdParams into initTTBannerData. That method reports a request event, starts the load and later
 * fills the container from the SDK callback. The weight goes back through onFailed or onSucceed,
 * and isValid(weight) decides whether a late result is still shown. Click and impression events
 * are reported from the SDK's interaction listener once a banner has been placed.
 */
package com.app.ad.placement.banner;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.app.ad.TTAdManagerHolder;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.utils.Utils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

public class TTBannerAd extends BaseBannerAd {
    public static final String TAG = "TTBannerAd";
    public Context mContext;

    /**
     * Sets provider code 6 on the given params before storing them, so every report made through
     * getAdParams carries it. The layout argument is not kept.
     */
    public TTBannerAd(AdParams adParams, Context context, RelativeLayout layout, OnBannerAdListener l) {
        adParams.setProvider(6);
        setAdParams(adParams);

        mContext = context;
        mOnBannerAdListener = l;
    }

    private void initTTBannerData(int weight, String postId, int unitId, int adId) {
        // The container is built before the load so that onGetView can deliver it at once. Its
        // size is 200 by 50 dp, converted to pixels with dip2px.
        final FrameLayout ttbannerView = new FrameLayout(mContext);
        ttbannerView.setLayoutParams(new FrameLayout.LayoutParams(Utils.dip2px(mContext, 200), Utils.dip2px(mContext, 50)));

        // A null or empty placement id falls back to a fixed code id.
        if (TextUtils.isEmpty(postId)) {
            postId = "900770756";
        }
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(postId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 150)
                .build();

        // The request event is reported before the SDK load starts.
        AdManager.get().reportAdEventRequest(getAdParams());

        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        ttAdNative.loadBannerAd(slot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "onError");
                onFailed(weight);
            }

            @Override
            public void onBannerAdLoad(final com.bytedance.sdk.openadsdk.TTBannerAd ad) {
                // A null ad or a null banner view is sent through onError, so both end in
                // onFailed(weight) just as an SDK error does.
                if (ad == null) {
                    onError(0, "error");
                    return;
                }

                View bannerView = ad.getBannerView();
                if (bannerView == null) {
                    onError(0, "error");
                    return;
                }
                Log.i(TAG, "onBannerAdLoad");
                // onSucceed runs before the validity check, so the success is passed on even when
                // isValid then rejects this weight and the container stays empty.
                onSucceed(weight);
                if (!isValid(weight)) {
                    return;
                }
                Log.i(TAG, "onBannerAdLoad valid");
                // Clearing the container first keeps only one banner view inside it.
                ttbannerView.removeAllViews();
                ttbannerView.setVisibility(View.VISIBLE);
                ttbannerView.addView(bannerView);

                if (mOnBannerAdListener != null) {
                    mOnBannerAdListener.onShow();
                }
//设置广告互动监听回调
                ad.setBannerInteractionListener(new com.bytedance.sdk.openadsdk.TTBannerAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        AdManager.get().reportAdEventClick(getAdParams());
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AdManager.get().reportAdEventImpression(getAdParams());
                    }
                });
            }
        });

        // This runs as soon as loadBannerAd returns, so the listener gets the still empty
        // container before onShow fires.
        if (null != mOnBannerAdListener) {
            mOnBannerAdListener.onGetView(ttbannerView);
        }
    }

    @Override
    public void requestAd(int weight) {
        Log.i(TAG, "requestAd index=" + weight);

        initTTBannerData(weight, getAdParams().getPlacementId(), getAdParams().getUnitId(), getAdParams().getAdId());
    }
}
