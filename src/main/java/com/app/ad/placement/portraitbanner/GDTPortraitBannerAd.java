/*
 * Loads a portrait banner from the GDT SDK along one of two paths chosen by placement type. Type 3
 * fetches native ad data and renders it into an inflated layout; any other type loads a
 * UnifiedBannerView that the listener attaches directly. The SDK objects live in static fields
 * shared by all instances, so a new request destroys the object left by the previous one, and
 * release() destroys both. Each path reports a request, then success or failure via onSucceed or
 * onFailed with the hashCode, and impressions and clicks as the SDK signals them.
 * initGDTBannerData builds the older BannerView with the same flow.
 */
package com.app.ad.placement.portraitbanner;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class GDTPortraitBannerAd extends BasePortraitBannerAd {
    public static final String TAG = "GDTPortraitBannerAd";

    /**
     * Static native ad data from the last native load; replaced and destroyed on the next load or
     * by release().
     */
    public static NativeUnifiedADData mAdNative;
    /**
     * Static unified banner; each banner request destroys the previous one before creating its
     * own.
     */
    public static UnifiedBannerView gDTBannerAdView;

    public GDTPortraitBannerAd(Context context, AdParams adParams, OnBannerAdListener listener) {
        super(context, adParams, listener);
        // Tags the params with provider code 2, the same code used below to look up the channel
        // id.
        getAdParams().setProvider(2);
    }

    @Override
    public void requestAd(int hashCode) {
        // Placement type 3 selects native rendering; every other value uses the unified banner.
        if(getAdParams().getPlacementType()== 3){
            initGDTNativeData(hashCode);
        }else {
            initGDTBannerData2(hashCode);
        }
    }

    private void initGDTBannerData(int hashCode) {
        int channelId = AdManager.get().getProviderId(2);
        // mContext must be an Activity here, or the cast throws ClassCastException.
        BannerView bv = new BannerView((Activity) mContext, ADSize.BANNER,
                AdManager.get().getAdKey(channelId), getAdParams().getPlacementId());
        bv.setRefresh(0);
        bv.setADListener(new AbstractBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.i(TAG, "initGDTBannerData onNoAD()!");
                onFailed(hashCode);
            }

            @Override
            public void onADReceiv() {
                onSucceed(hashCode);
                // onSucceed runs before the isValid check; on this path the impression is reported
                // when the ad is received, not on exposure.
                if(isValid(hashCode)){
                    if(mOnBannerAdListener!=null){
                        mOnBannerAdListener.onShow();
                    }
                    AdManager.get().reportAdEventImpression(getAdParams());
                }
            }
        });
        AdManager.get().reportAdEventRequest(getAdParams());
        bv.loadAD();
        if(mOnBannerAdListener!=null){
            // The view is given to the listener right after loadAD, before the ad arrives.
            mOnBannerAdListener.onGetView(bv);
        }
    }

    private void initGDTBannerData2(int hashCode) {
        int channelId = AdManager.get().getProviderId(2);

        if (gDTBannerAdView != null) {
            gDTBannerAdView.destroy();
        }
        // The app key comes from the channel id for provider 2; mContext must be an Activity or
        // the cast fails.
        gDTBannerAdView = new UnifiedBannerView((Activity) mContext, AdManager.get().getAdKey(channelId), getAdParams().getPlacementId(), new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.i(TAG, "initGDTBannerData onNoAD()!");
                onFailed(hashCode);
            }

            @Override
            public void onADReceive() {
                Log.i(TAG, "onADReceive");
                onSucceed(hashCode);
                if(isValid(hashCode)){
                    if(mOnBannerAdListener!=null){
                        mOnBannerAdListener.onShow();
                    }
                }
            }

            @Override
            public void onADExposure() {
                // On this path impressions are counted on exposure, separately from receipt in
                // onADReceive.
                AdManager.get().reportAdEventImpression(getAdParams());
            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onADClicked() {
                AdManager.get().reportAdEventClick(getAdParams());
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {

            }

        });

        // The request is reported after the listener is set up and before loadAD starts loading.
        AdManager.get().reportAdEventRequest(getAdParams());
        gDTBannerAdView.setRefresh(0);
        gDTBannerAdView.loadAD();
        if(mOnBannerAdListener!=null){
            mOnBannerAdListener.onGetView(gDTBannerAdView);
        }
    }

    private void initGDTNativeData(int hashCode) {
        final View adMessageView = View.inflate(mContext, R.layout.gdt_native_render_ad_layout,null);
        // The app key is looked up with the params' provider id, not through getProviderId as the
        // banner paths do.
        NativeUnifiedAD adNative = new NativeUnifiedAD(mContext, AdManager.get().getAdKey(getAdParams().getProviderId()),
                getAdParams().getPlacementId(), new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                Log.i(TAG, "initGDTNativeData, onADLoaded! size = " + list.size()+" threadId "+ Thread.currentThread().getId());
                // An empty list calls neither onSucceed nor onFailed, so this load reports no
                // outcome.
                if(list.size()>0){
                    onSucceed(hashCode);
                    // After onSucceed, a request that isValid rejects is also reported through
                    // onFailed and nothing is shown.
                    if(!isValid(hashCode)){
                        onFailed(hashCode);
                        return;
                    }
                    // The previous native data is destroyed before the static field is
                    // overwritten, so only one stays bound.
                    if (mAdNative != null) {
                        mAdNative.destroy();
                    }
                    mAdNative = list.get(0);

                    TextView titleView = (TextView) adMessageView.findViewById(R.id.tab_banner_title);
                    titleView.setText(mAdNative.getTitle());

                    TextView contentView = (TextView) adMessageView.findViewById(R.id.tab_banner_content);
                    contentView.setText(mAdNative.getDesc());

                    SimpleDraweeView imageView = (SimpleDraweeView) adMessageView. findViewById(R.id.tad_banner_view);
                    imageView.setImageURI(mAdNative.getImgUrl());

                    // Title, description and image are the views passed to the SDK as clickable
                    // inside the container.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(titleView);
                    clickableViews.add(contentView);
                    clickableViews.add(imageView);
                    NativeAdContainer container = (NativeAdContainer) adMessageView.findViewById(R.id.gdt_container);

                    mAdNative.bindAdToView(mContext, container, null, clickableViews);
                    mAdNative.setNativeAdEventListener(new NativeADEventListener() {
                        @Override
                        public void onADExposed() {
                            AdManager.get().reportAdEventImpression(getAdParams());
                            Log.i(TAG, "initGDTNativeData, onADLoaded! onADExposed().");
                        }

                        @Override
                        public void onADClicked() {
                            AdManager.get().reportAdEventClick(getAdParams());
                            Log.i(TAG, "initGDTNativeData, onADLoaded! onADClicked().");
                        }

                        @Override
                        public void onADError(AdError adError) {
                            Log.e(TAG, "initGDTNativeData, onADLoaded! onADError(). msg: " + adError.getErrorMsg() + ", code: " + adError.getErrorCode());
                        }

                        @Override
                        public void onADStatusChanged() {
                            Log.i(TAG, "initGDTNativeData, onADLoaded! onADStatusChanged().");
                        }
                    });
                    // The filled layout is delivered only after the ad is bound and its event
                    // listener set, so exposure and click callbacks are already in place.
                    if(mOnBannerAdListener!=null){
                        mOnBannerAdListener.onGetView(adMessageView);
                        mOnBannerAdListener.onShow();
                    }
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "initGDTNativeData, onNoAD! msg: " + adError.getErrorMsg() + ", code: " + adError.getErrorCode());
                onFailed(hashCode);
            }
        });
        // Requests one ad; here the request is reported after loadData starts, the reverse of the
        // banner paths.
        adNative.loadData(1);
        AdManager.get().reportAdEventRequest(getAdParams());

    }

    /**
     * Destroys and clears both static SDK objects; fields already null are skipped, so repeat
     * calls are harmless.
     */
    public static void release() {
        if(gDTBannerAdView!=null){
            gDTBannerAdView.destroy();
            gDTBannerAdView = null;
        }
        if(mAdNative != null) {
            mAdNative.destroy();
            mAdNative = null;
        }
    }
}
