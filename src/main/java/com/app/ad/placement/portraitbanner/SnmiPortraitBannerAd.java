/*
 * Requests a banner from the SnmiAdController singleton using this slot's placement and provider
 * ids. On success it fills an inflated layout's image and delivers it to the banner listener.
 * requestAd calls initSnmiAdBannerData. An error reports onFailed for the index. A received ad is
 * used only while isValid(index) holds: it reports onSucceed, sets the image and click handler,
 * delivers the view, then counts the impression in AdManager and with the ad's own trackers.
 */
package com.app.ad.placement.portraitbanner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.app.R;
import com.app.ad.bean.SnmiAd;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.snmi.SnmiAdController;
import com.app.ad.utils.AdUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class SnmiPortraitBannerAd extends BasePortraitBannerAd {
    public static final String TAG = "SnmiPortraitBannerAd";

    public SnmiPortraitBannerAd(Context mContext, AdParams mAdParams, BasePortraitBannerAd.OnBannerAdListener mOnBannerAdListener) {
        super(mContext, mAdParams,mOnBannerAdListener);
        // Tags the shared AdParams with provider 12 for later AdManager reports.
        getAdParams().setProvider(12);
    }


    public void initSnmiAdBannerData(final int index) {
        final View adSnmiBannerView = View.inflate(mContext, R.layout.ad_banner_view_snmi, null);
        final SimpleDraweeView snmiAdView = ((SimpleDraweeView) adSnmiBannerView.findViewById(R.id.snmi_ad_view));
        SnmiAdController.getInstance().requestAdData(getAdParams().getPlacementId(), getAdParams().getProviderId(), new SnmiAdController.SnmiAdResponseListener() {
            @Override
            public void onError(String message) {
                onFailed(index);
            }

            @Override
            public void onReceiveAd(final SnmiAd snmiAd) {
                // Unlike the other banner classes, onSucceed is only reported when the index is
                // still valid. A stale response is neither counted nor shown.
                if (isValid(index)) {
                    onSucceed(index);
                    String imgUrl = AdUtils.getAdIcon(snmiAd);
                    String url = AdUtils.getAdSrc(snmiAd);
                    // TextUtils.isEmpty is true for both null and "", so the src URL is used
                    // whenever the icon URL is missing.
                    snmiAdView.setImageURI(TextUtils.isEmpty(imgUrl) ? url : imgUrl);
                    snmiAdView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AdUtils.loadAdClickEvent(snmiAd, mContext, snmiAdView);
                            AdManager.get().reportAdEventClick(getAdParams());
                        }
                    });

                    if (mOnBannerAdListener != null){
                        mOnBannerAdListener.onGetView(adSnmiBannerView);
                        mOnBannerAdListener.onShow();
                    }

                    AdManager.get().reportAdEventImpression(getAdParams());
                    AdUtils.reportAdShowEvent(snmiAd);

                }
            }
        });
        // Counted right after the request is issued. The callbacks may arrive later, on either
        // side of this report.
        AdManager.get().reportAdEventRequest(getAdParams());

    }

    @Override
    public void requestAd(int index) {
        initSnmiAdBannerData(index);
    }
}
