/*
 * Loads one feed ad through the TTAdNative SDK for a gallery slot and binds it to an inflated
 * GalleryAdView. requestAd adds the view to the container, builds a slot for one ad, starts the
 * load and reports the request. The callback reports failure on an error or an empty list.
 * Otherwise it reports success and, while the index is still valid, fills in the image, text and
 * ad tag, adds the video view for video-mode ads, and registers the whole root view for clicks,
 * with click and impression reporting.
 */
package com.app.ad.placement.gallery;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.app.ad.TTAdManagerHolder;
import com.app.ad.common.AdManager;
import com.app.ad.placement.splash.SplashAdParams;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

public class TTGalleryAd extends BaseGalleryAd {
    public static final String TAG = "TTGalleryAd";
    /**
     * Held per instance, unlike the static ad in GDTGalleryAd, and set only after a valid load.
     */
    public TTFeedAd mData;
    public final GalleryAdView mAdView;

    /**
     * 初始化
     *
     * @param aParams       广告参数
     * @param aRelativeLayout 显示容器
     */
    public TTGalleryAd(SplashAdParams aParams, RelativeLayout aRelativeLayout) {
        // 6 is the provider id the base constructor writes into the params, matching the case in
        // GalleryAd that builds this class.
        super(aParams, aRelativeLayout, 6);
        mAdView = new GalleryAdView(aRelativeLayout.getContext());
    }

    private void initTTSplashAd(int index) {
        // The view goes into the container before the slot is built, so it is already there when
        // the callback fills it.
        mRootView.addView(mAdView.getRootView());
        String placementId = getAdParams().getPlacementId();
        // One ad per request; 640 by 320 is the image size asked of the SDK.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(1)
                .build();
        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(mCtx);
        ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                onFailed(index);
                Log.e(TAG, "onError " + i + " " + s);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // A null list is treated the same as an empty one.
                if (list == null || list.isEmpty()) {
                    onFailed(index);
                    Log.e(TAG, "on FeedAdLoaded: ad is null!");
                    return;
                }
                // Success is reported before the validity check, so a stale index still reports
                // success but changes neither the view nor mData.
                onSucceed(index);
                if (!isValid(index)) {
                    return;
                }
                mData = list.get(0);
                // The first image is used only when the image list has one; video ads may have none.
                if (mData.getImageList() != null && !mData.getImageList().isEmpty()) {
                    mAdView.mImage.setImageURI(mData.getImageList().get(0).getImageUrl());
                }
                mAdView.mDesc.setText(mData.getDescription());

                // The ad tag is made visible only after a valid load.
                mAdView.mAdTag.setVisibility(View.VISIBLE);
                // 5: video image mode
                if (mData.getImageMode() == 5) {
                    View view = mData.getAdView();
                    //防止出现多个播放器的情况，添加被复用的情况
                    if (view != null && view.getParent() == null) {
                        mAdView.mTTVideoContainer.addView(view);
                    }
                }

                // The root view is the only click view and the creative list is empty, so creative
                // clicks are only logged, never reported.
                List<View> clickView = new ArrayList<>();
                clickView.add(mAdView.getRootView());
                List<View> creativeView = new ArrayList<>();
                mData.registerViewForInteraction((ViewGroup) mAdView.getRootView(), clickView, creativeView, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        // A null ad is ignored in each callback, so nothing is reported for it.
                        if (ad != null) {
                            AdManager.get().reportAdEventClick(getAdParams());
                            Log.i(TAG, "广告" + ad.getTitle() + "被点击");
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        if (ad != null) {
                            Log.i(TAG, "广告" + ad.getTitle() + "被创意按钮被点击");
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        if (ad != null) {
                            AdManager.get().reportAdEventImpression(getAdParams());
                            Log.i(TAG, "广告" + ad.getTitle() + "展示");
                        }
                    }
                });
            }
        });
        // The request is reported as soon as loadFeedAd returns, not when its callback runs.
        AdManager.get().reportAdEventRequest(getAdParams());
    }

    @Override
    public void requestAd(int index) {
        Log.i(TAG, "requestAd index = " + index);
        initTTSplashAd(index);
    }

}
