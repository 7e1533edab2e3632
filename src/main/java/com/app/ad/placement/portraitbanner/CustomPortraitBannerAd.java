/*
 * Shows a banner described by the unit's CustomBean rather than by an ad SDK, deciding success or
 * failure synchronously inside requestAd. It inflates a layout, loads the bean's content image,
 * reports the impression and the bean's show URLs, then gives the view to the listener. A tap
 * opens the jump URL and reports the click along with the bean's click URLs.
 */
package com.app.ad.placement.portraitbanner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.app.R;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.protocol.AdBeanX;
import com.app.ad.utils.AdUtils;
import com.app.ad.view.DraweeContentView;

public class CustomPortraitBannerAd extends BasePortraitBannerAd {
    public AdBeanX.ConfigsBean.AdBean.UnitsBean mUnitsBean;

    public CustomPortraitBannerAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, Context context, AdParams adParams, OnBannerAdListener listener) {
        super(context, adParams,listener);
        mUnitsBean = unitsBean;
    }

    @Override
    public void requestAd(int hashCode) {
        initCustomAd(hashCode);
    }

    private void initCustomAd(int hashCode) {
        AdManager.get().reportAdEventRequest(getAdParams());

        final View adMessageView = View.inflate(mContext, R.layout.fg_ry_head_ad,null);
        DraweeContentView adImageView = (DraweeContentView) adMessageView.findViewById(R.id.tad_banner_view);

        final AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean customBean = mUnitsBean.getCustomBean();
        // A missing bean or empty content URL fails at once and no view is delivered.
        if(customBean==null||TextUtils.isEmpty(customBean.getContent_url())){
            onFailed(hashCode);
        }else {
            // onSucceed runs before the isValid check, so a request that isValid rejects still
            // counts as successful but shows nothing.
            onSucceed(hashCode);
            if(isValid(hashCode)){
                adImageView.loadImage(customBean.getContent_url());

                AdManager.get().reportAdEventImpression(getAdParams());
                AdUtils.reportAdShowEvent(customBean.getShow_urls());
                if(mOnBannerAdListener!=null){
                    mOnBannerAdListener.onGetView(adMessageView);
                    mOnBannerAdListener.onShow();
                }
                adImageView.setOnClickListener(view -> {
                    // With an empty jump URL a tap does nothing; the click is reported only after
                    // the landing URL is opened.
                    if(!TextUtils.isEmpty(customBean.getJump_url())){
                        AdUtils.loadLandUrl(customBean.getJump_url(), customBean.getJump_type(), mContext);
                        AdManager.get().reportAdEventClick(getAdParams());
                        AdUtils.reportAdClickEvent(customBean.getClick_urls());
                    }
                });
            }
        }
    }
}
