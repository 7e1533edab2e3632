/*
 * Loads a GDT insert ad for one placement, either as an SDK popup interstitial or as a native ad
 * drawn into an inflated container, chosen in requestAd by the placement type. Both paths report
 * the request through AdManager and send load results to onSucceed or onFailed. Impressions and
 * clicks are reported from the SDK's exposure and click callbacks rather than from the load
 * callbacks. On the native path the listener gets onGetInsertAd then onShow once the view is
 * filled; the popup path never calls the listener itself. closeInsertAd tears down whichever ads
 * are held, clears the root and notifies the listener through the base class.
 */
package com.app.ad.placement.insert;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class GDTInsertAd extends BaseInsertAd {
    public static final String TAG = "GDTInsertAd";
    /**
     * Both fields are static and shared across instances. closeInsertAd destroys and clears both,
     * and release() clears only ad.
     */
    public static UnifiedInterstitialAD ad;
    public static NativeUnifiedADData adNative;
    /**
     * Native loader for this instance, created in initGdtNative and asked for a single ad.
     */
    public NativeUnifiedAD mAdManager;

    public GDTInsertAd(Activity activity, AdParams adParams, RelativeLayout root,
                       OnInsertAdListener listener) {
        super(activity, adParams, root, listener);
        // Set in the constructor so every event this instance reports carries provider 2.
        getAdParams().setProvider(2);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 250 dp at density 2.75 gives
     * 687.5 + 0.5 = 688.
     */
    private int dp2px(float dp) {
        int px = (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
        return px;
    }

    private void initGdt(final int index) {
        // The app key is looked up by provider id through AdManager; each call replaces the static
        // ad.
        ad = new UnifiedInterstitialAD(mActivity, AdManager.get().getAdKey(getAdParams().getProviderId())
                , getAdParams().getPlacementId(), new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                onSucceed(index);
                // ad may already have been cleared by release() before this callback arrives.
                // The popup is shown only while this index is still valid.
                if (isValid(index) && ad != null) {
                    ad.showAsPopupWindow();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                onFailed(index);
            }

            // Open, leave-app, close and video-cache events are ignored, so closing the popup
            // neither runs closeInsertAd nor notifies the listener.
            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {
                AdManager.get().reportAdEventImpression(getAdParams());
            }

            @Override
            public void onADClicked() {
                AdManager.get().reportAdEventClick(getAdParams());
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onVideoCached() {

            }

        });
        // Here the request is reported after loading starts, whereas the native path reports
        // before loadData.
        ad.loadAD();

        AdManager.get().reportAdEventRequest(getAdParams());
    }

    /**
     * The container is inflated hidden and added to the root at AD_WIDTH by AD_HEIGHT dp before
     * loadData(1) asks for one ad; it is filled only when the list is non-empty and isValid(index)
     * holds.
     */
    private void initGdtNative(final int index) {
        final RelativeLayout mPreInsertAd = (RelativeLayout) LayoutInflater
                .from(mContext).inflate(
                        R.layout.preinsert_ad_gdt, null);
        mPreInsertAd.setVisibility(View.GONE);
        mPreInsertAd.findViewById(R.id.ad_close_btn).setOnClickListener(view -> {
            closeInsertAd();
        });

        String posId = getAdParams().getPlacementId();

        mAdManager = new NativeUnifiedAD(mContext, AdManager.get().getAdKey(getAdParams().getProviderId()), posId,
                new NativeADUnifiedListener() {
                    @Override
                    public void onADLoaded(List<NativeUnifiedADData> adList) {
                        Log.i(TAG, "onADLoaded " + adList.size());
                        // An empty list is treated like onNoAD and sent to onFailed.
                        if (adList.size() > 0) {
                            onSucceed(index);
                            if (isValid(index)) {
                                // Kept in the static field so closeInsertAd can destroy it later.
                                adNative = adList.get(0);

                                mPreInsertAd.setVisibility(View.VISIBLE);

                                ((TextView) mPreInsertAd.findViewById(R.id.tv_des)).setText(adNative.getDesc());
                                SimpleDraweeView adImae = mPreInsertAd.findViewById(R.id.ad_image);
                                adImae.setImageURI(adNative.getImgUrl());

                                // Only the image is registered as clickable; bindAdToView ties it
                                // to the gdt_container so the SDK raises the exposure and click
                                // events that the listener below turns into reports.
                                List<View> clickViews = new ArrayList<>();
                                clickViews.add(adImae);
                                NativeAdContainer nativeContainer = ((NativeAdContainer) mPreInsertAd.findViewById(R.id.gdt_container));
                                adNative.bindAdToView(mContext, nativeContainer, null, clickViews);
                                adNative.setNativeAdEventListener(new NativeADEventListener() {
                                    @Override
                                    public void onADExposed() {
                                        Log.d(TAG, "广告曝光");
                                        AdManager.get().reportAdEventImpression(getAdParams());
                                    }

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
                                    public void onADStatusChanged() {
                                        Log.d(TAG, "广告状态变化");
                                    }
                                });
                                if (mOnInsertAdListener != null) {
                                    mOnInsertAdListener.onGetInsertAd(GDTInsertAd.this);
                                    mOnInsertAdListener.onShow();
                                }
                            }
                        } else {
                            onFailed(index);
                        }
                    }

                    @Override
                    public void onNoAD(AdError error) {
                        Log.e(TAG, "onNoAD " + error.getErrorMsg() + " code " + error.getErrorCode());
                        onFailed(index);
                    }
                });

        int size = Utils.dip2px(mContext, AD_WIDTH);
        int showH = Utils.dip2px(mContext, AD_HEIGHT);
        AdManager.get().reportAdEventRequest(getAdParams());

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, showH);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mRootView.addView(mPreInsertAd, lp);

        mAdManager.loadData(1);
    }

    /**
     * Closes and destroys only the popup interstitial; a native ad in adNative stays until
     * closeInsertAd.
     */
    public static void release() {
        if (ad != null) {
            ad.close();
            ad.destroy();
            ad = null;
        }
    }

    @Override
    public void closeInsertAd() {
        if (ad != null) {
            ad.close();
            ad.destroy();
            ad = null;
        }
        if (adNative != null) {
            adNative.destroy();
            adNative = null;
        }
        mRootView.removeAllViews();
        super.closeInsertAd();
    }

    @Override
    public void requestAd(int index) {
        Log.i(TAG, "requestAd index = " + index);
        // Placement type 3 selects the native path; any other value uses the popup interstitial.
        if (getAdParams().getPlacementType() == 3) {
            initGdtNative(index);
        } else {
            initGdt(index);
        }
    }
}
