/*
 * Loads a banner through a BaseAdController for the slot at a given index and hands the inflated
 * layout to the banner listener once usable material arrives. requestAd delegates to
 * initAdNoMessageData, which builds the view and its click handler, fills PlatformAdParams from
 * AdManager and the slot's AdParams, installs a controller listener, reports the request and only
 * then starts the load. The listener reports onFailed for the index on finish and onSucceed when
 * material is received. The view is delivered and the impression counted only while isValid(index)
 * holds and the ad carries impression URLs.
 */
package com.app.ad.placement.portraitbanner;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.app.R;
import com.app.ad.PlatformAdParams;
import com.app.adkit.Ad;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.controller.BaseAdController;
import com.app.ad.controller.BaseAdControllerListener;
import com.app.ad.utils.AdUtils;
import com.app.ad.utils.Utils;
import com.app.ad.view.AdFinishEvent;
import com.app.ad.view.DraweeContentView;

public class PlatformPortraitBannerAd extends BasePortraitBannerAd {
    public static final String TAG = "SSPPortraitBannerAd";

    /**
     * Tags the shared AdParams with provider 4, so every later AdManager report for this ad
     * carries that provider.
     */
    public PlatformPortraitBannerAd(Context mContext, AdParams mAdParams,OnBannerAdListener mOnBannerAdListener) {
        super(mContext, mAdParams,mOnBannerAdListener);
        getAdParams().setProvider(4);
    }

    /**
     * The index is passed unchanged to onFailed, onSucceed and isValid, which is how the base
     * class ties this load to its slot.
     */
    public void initAdNoMessageData(int index) {
        View mAdNoMessageView = View.inflate(mContext, R.layout.fg_ry_head_ad, null);
        final BaseAdController mAdController = new BaseAdController(mContext);
        final DraweeContentView tadBannerView = ((DraweeContentView) mAdNoMessageView.findViewById(R.id.tad_banner_view));
        final ImageView adLogo = ((ImageView) mAdNoMessageView.findViewById(R.id.ad_logo));


        // The ad is read from the controller at click time, so the handler acts on the material
        // last loaded. For isGdt ads the click position is written into the URL from the view
        // before the click trackers run.
        tadBannerView.setOnClickListener(v -> {
            Ad ad = mAdController.getAdData();

            if(AdUtils.isGdt(ad)) {
                AdUtils.inflateUrlWithPosition(ad, v);
            }

            AdUtils.reportAdClickEvent(ad);
            AdUtils.loadAdClickEvent(ad, mContext);
            AdManager.get().reportAdEventClick(getAdParams());

        });
        // The content view and params must be set on the controller before requestData at the end
        // of this method.
        mAdController.setContentView(tadBannerView);
        final PlatformAdParams mPlatformAdParams = new PlatformAdParams();
        // The app key is looked up by this slot's provider id, so each provider can use its own
        // key.
        mPlatformAdParams.appKey = AdManager.get().getAdKey(getAdParams().getProviderId());
        mPlatformAdParams.adPlacementId = getAdParams().getPlacementId();
        mPlatformAdParams.adType = "banner";
        mPlatformAdParams.html5 = true;
        mPlatformAdParams.gdt = true;
        mPlatformAdParams.isSupportDeeplink = true;

        mAdController.setPlatformAdParams(mPlatformAdParams);
        mAdController.setControllerListener(new BaseAdControllerListener<Ad>() {
            @Override
            public void onFinish(AdFinishEvent mAdFinishEvent) {
                Log.d(TAG, "[banner onFinish]");
                // A finish event is counted as a failure for this index, whatever the event holds.
                onFailed(index);
            }

            @Override
            public void onReceiveMaterial() {
                Log.d(TAG, "[banner onReceiveMaterial]");
                onSucceed(index);
                // onSucceed has already been reported at this point. This check only decides
                // whether the result is still wanted before the view is touched.
                if (isValid(index)) {
                    Ad mAd = mAdController.getAdData();
                    if (AdUtils.isGdt(mAd)) {
                        adLogo.setVisibility(View.VISIBLE);
                        adLogo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.gdt_logo));
                    }

                    // A null ad, or one with no impression URLs, leaves the view undelivered and
                    // reports no impression.
                    if (mAd != null && !Utils.isCollectionEmpty(mAd.getImprUrls())) {
                        if (mOnBannerAdListener != null){
                            mOnBannerAdListener.onGetView(mAdNoMessageView);
                            mOnBannerAdListener.onShow();
                        }
                        AdManager.get().reportAdEventImpression(getAdParams());
                        AdUtils.reportAdShowEvent(mAd);
                    }

                }
            }
        });
        // The request is counted before requestData is called, so it is counted even if the load
        // later finishes without material.
        AdManager.get().reportAdEventRequest(getAdParams());
        mAdController.requestData();
    }


    @Override
    public void requestAd(int index) {
        initAdNoMessageData(index);
    }
}
