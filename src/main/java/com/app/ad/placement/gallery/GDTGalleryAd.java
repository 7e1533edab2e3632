/*
 * Loads one native ad through the NativeUnifiedAD SDK for a gallery slot and binds it to an
 * inflated GalleryAdView. requestAd builds the loader, reports the request, adds the view to the
 * container and asks for one ad. The load callback reports success or failure for its index. Only
 * while that index is still valid does it replace the shared static ad, fill in the text and
 * image, bind the image as the click view and report clicks and impressions.
 */
package com.app.ad.placement.gallery;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.ad.common.AdManager;
import com.app.ad.placement.splash.SplashAdParams;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class GDTGalleryAd extends BaseGalleryAd {

    public static final String TAG = "GDTGalleryAd";
    /**
     * Static, so one loaded ad is shared by every instance. A newer load destroys the previous ad
     * unless it is the same object, and GalleryAd.onDestroy releases it through destroy().
     */
    public static NativeUnifiedADData adNative;
    public NativeUnifiedAD mAdManager;
    public final GalleryAdView mAdView;

    /**
     * 初始化
     *
     * @param aParams       广告参数
     * @param aRelativeLayout 显示容器
     */
    public GDTGalleryAd(SplashAdParams aParams, RelativeLayout aRelativeLayout) {
        // 2 is the provider id that the base constructor writes into the params.
        super(aParams, aRelativeLayout, 2);
        mAdView = new GalleryAdView(aRelativeLayout.getContext());
    }

    /**
     * This does nothing if no ad is held. The released ad is cleared, so it is not destroyed
     * again when the next one loads.
     */
    public static void destroy() {
        if (adNative != null) {
            adNative.destroy();
            adNative = null;
        }
    }

    public void initGDTSplashAd(int index) {
        String placementId = getAdParams().getPlacementId();
        mAdManager = new NativeUnifiedAD(mCtx,
                AdManager.get().getAdKey(getAdParams().getProviderId()), placementId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                Log.i(TAG, "onADLoaded " + list.size());
                // An empty list counts as a failure for this index, the same as onNoAD.
                if (list.size() > 0) {
                    onSucceed(index);
                    // Success is reported before the validity check, so a load for an index that
                    // is no longer valid still reports success but leaves the shared ad and the
                    // view contents untouched.
                    if (!isValid(index)) {
                        return;
                    }
                    // The identity check keeps the same object from being destroyed and then
                    // stored again as the current ad.
                    if (adNative != null && adNative != list.get(0)) {
                        adNative.destroy();
                    }
                    adNative = list.get(0);
                    mAdView.mDesc.setText(adNative.getDesc());
                    mAdView.mImage.setImageURI(adNative.getImgUrl());

                    List<View> views = new ArrayList<>();
                    views.add(mAdView.mImage);
                    // Only the image is passed as a clickable view. The null argument is the
                    // layout params for the SDK's own views.
                    adNative.bindAdToView(mCtx, mAdView.mGDTAdContainer, null, views);
                    adNative.setNativeAdEventListener(new NativeADEventListener() {
                        @Override
                        public void onADClicked() {
                            Log.d(TAG, "广告被点击");
                            AdManager.get().reportAdEventClick(getAdParams());
                        }

                        @Override
                        public void onADError(AdError error) {
                            Log.d(TAG, "错误回调 error code :" + error.getErrorCode() + "  error msg: " + error.getErrorMsg());
                        }

                        @Override
                        public void onADExposed() {
                            Log.d(TAG, "广告曝光");
                            AdManager.get().reportAdEventImpression(getAdParams());
                        }

                        @Override
                        public void onADStatusChanged() {
                            Log.d(TAG, "广告状态变化");
                        }
                    });
                } else {
                    onFailed(index);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "onNoAD " + adError.getErrorMsg() + " code " + adError.getErrorCode());
                onFailed(index);
            }
        });
        // The view is attached before loading starts, so its text and image are filled in place
        // when onADLoaded runs.
        AdManager.get().reportAdEventRequest(getAdParams());
        mRootView.addView(mAdView.getRootView());
        // Asks for a single ad, and the listener uses only the first entry.
        mAdManager.loadData(1);
    }

    @Override
    public void requestAd(int index) {
        Log.i(TAG, "requestAd index = " + index);
        initGDTSplashAd(index);
    }
}
