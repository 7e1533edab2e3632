/*
 * Shows a banner from the app's own server config without a third-party SDK. The unit's custom
 * bean supplies the image URL, the tracking URLs and the jump target, and the whole request
 * resolves synchronously inside requestAd.
 */
package com.app.ad.placement.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.app.R;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.protocol.AdBeanX;
import com.app.ad.utils.AdUtils;
import com.app.ad.view.DraweeContentView;

public class CustomBannerAd extends BaseBannerAd {
    public ViewGroup mBottomAdContainer;
    public Context mContext;
    public AdBeanX.ConfigsBean.AdBean.UnitsBean mUnitsBean;

    public CustomBannerAd(AdBeanX.ConfigsBean.AdBean.UnitsBean config, AdParams adParams, Context context, RelativeLayout adContainer, OnBannerAdListener onBannerAdListener) {
        mUnitsBean = config;
        // Provider code 0 marks these params as the app's own ads.
        adParams.setProvider(0);
        setAdParams(adParams);
        mContext = context;
        mBottomAdContainer = adContainer;
        mOnBannerAdListener = onBannerAdListener;
    }

    @Override
    public void requestAd(int index) {
        initCustomAd(index);
    }

    private void initCustomAd(int index) {
        AdManager.get().reportAdEventRequest(getAdParams());
        View customBanner = View.inflate(mContext, R.layout.fg_ry_head_ad, null);
        DraweeContentView dContentView = customBanner.findViewById(R.id.tad_banner_view);


        AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean customBean = mUnitsBean.getCustomBean();
        // A missing bean or an empty content URL is reported as a failure, and nothing is handed
        // to the host.
        if (customBean == null || TextUtils.isEmpty(customBean.getContent_url())) {
            onFailed(index);
        } else {
            // Success is reported before the isValid check, so an index that isValid rejects still
            // counts as succeeded but is neither shown nor tracked.
            onSucceed(index);
            if (isValid(index)) {
                dContentView.loadImage(customBean.getContent_url());
                AdManager.get().reportAdEventImpression(getAdParams());
                // Impressions go both to AdManager and to the config's own show URLs.
                AdUtils.reportAdShowEvent(customBean.getShow_urls());
                
                if (mOnBannerAdListener != null) {
                    // Unlike the SDK providers, this one hands the view to the host only once its
                    // content is known, followed at once by onShow.
                    mOnBannerAdListener.onGetView(customBanner);
                    mOnBannerAdListener.onShow();
                }

                dContentView.setOnClickListener(v -> {
                    // Taps do nothing, and no click is reported, when the jump URL is empty.
                    if (!TextUtils.isEmpty(customBean.getJump_url())) {
                        AdUtils.loadLandUrl(customBean.getJump_url(), customBean.getJump_type(), mContext);
                        AdManager.get().reportAdEventClick(getAdParams());
                        AdUtils.reportAdClickEvent(customBean.getClick_urls());
                    }
                });
            }
        }
    }
}
