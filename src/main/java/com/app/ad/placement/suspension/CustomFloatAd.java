/*
 * Shows a self-served float ad from the unit's custom config: requestAd reads the unit from
 * CustomAdParams, fails when there is no content URL, and otherwise loads the image, hands the
 * view to the listener, reports show and impression, and opens the jump URL in WebViewAdActivity
 * on tap.
 */
package com.app.ad.placement.suspension;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.app.R;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.placement.exitad.CustomAdParams;
import com.app.ad.protocol.AdBeanX;
import com.app.ad.utils.AdUtils;
import com.app.ad.view.WebViewAdActivity;
import com.facebook.drawee.view.SimpleDraweeView;

public class CustomFloatAd extends BaseFloatAd {

    public CustomFloatAd(Context context, AdParams adParams, OnFloatAdListener listener) {
        super(context, adParams, listener);
        getAdParams().setProvider(0);
    }

    private void initCustomFloatAd(final int order, final AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, int mAdId){
        final View adCustomView = View.inflate(mContext, R.layout.float_main, null);
        final SimpleDraweeView img = adCustomView.findViewById(R.id.img);
        final AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean customBean = unitsBean.getCustomBean();
        // The request is reported before the content check, so an empty config still counts as a
        // request.
        AdManager.get().reportAdEventRequest(getAdParams());
        if (customBean == null || TextUtils.isEmpty(customBean.getContent_url())) {
            onFailed(order);
            return;
        }
        onSucceed(order);
        setImgUrl(customBean.getContent_url(), img);
        if (mListener != null) {
            mListener.onGetView(adCustomView);
        }
        // The view is delivered whatever isValid returns; only the show pings and the impression
        // report depend on it.
        if (isValid(order)) {
            AdUtils.reportAdShowEvent(customBean.getShow_urls());
            AdManager.get().reportAdEventImpression(getAdParams());
        }
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing without a jump URL; otherwise the click is reported to AdManager
                // and the click URLs are pinged through the same helper used for show URLs.
                if (!TextUtils.isEmpty(customBean.getJump_url())){
                    Intent i_webView = new Intent(mContext, WebViewAdActivity.class);
                    i_webView.putExtra("WebViewActivity", customBean.getJump_url());
                    mContext.startActivity(i_webView);
                    AdManager.get().reportAdEventClick(getAdParams());
                    AdUtils.reportAdShowEvent(customBean.getClick_urls());
                }
            }
        });
    }

    @Override
    public void requestAd(int order) {
        // The cast holds only when the params are a CustomAdParams, as FloatAdView builds them for
        // custom units.
        initCustomFloatAd(order, ((CustomAdParams)getAdParams()).getUnitsBean(), getAdParams().getAdId());
    }
}
