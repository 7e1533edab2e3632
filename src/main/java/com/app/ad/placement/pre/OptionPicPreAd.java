/*
 * Serves a picture pre-roll ad whose material already sits in the configured unit, so requestAd
 * reports the request and then answers the PreAdManager listener at once through onSuccess or
 * onFailed for the given index. Once the ad is on screen or clicked, onAdShow and onAdClick report
 * the event to AdManager, call the unit's tracking links through AdUtils and, on a click, open the
 * unit's jump target.
 */
package com.app.ad.placement.pre;

import android.content.Context;
import android.view.View;

import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.protocol.AdBeanX;
import com.app.ad.utils.AdUtils;

/**
 * Pre-roll picture ad of the app's own ad server (a custom unit, content type 1): the picture and
 * text come with the ad configuration, so it succeeds at once.
 */
public class OptionPicPreAd extends BasePreAd {
    public static final String TAG = "OptionPicPreAd";
    /**
     * Unit from the ad configuration; its custom bean supplies the content, tracking links and
     * jump target that every method below reads.
     */
    public final AdBeanX.ConfigsBean.AdBean.UnitsBean mUnitsBean;

    public OptionPicPreAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, AdParams params,
                          PreAdManager.AdStateListener listener, Context context) {
        super(params, 0, listener, context);
        mUnitsBean = unitsBean;
    }

    @Override
    public void requestAd(int index) {
        AdManager.get().reportAdEventRequest(getAdParams());
        AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean customBean = mUnitsBean.getCustomBean();
        // A unit with no custom part or no content URL has nothing to show, so the listener gets
        // onFailed for this index and no PreAd is built.
        if (customBean == null || customBean.getContent_url() == null) {
            onFailed(index);
            return;
        }
        onSuccess(PreAd.parse(customBean, true), index);
    }

    @Override
    public void onAdShow(View currentView) {
        AdManager.get().reportAdEventImpression(getAdParams());
        AdUtils.reportAdShowEvent(mUnitsBean.getCustomBean().getShow_urls());
    }

    @Override
    public void onAdClick(View view) {
        AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean customBean = mUnitsBean.getCustomBean();
        AdManager.get().reportAdEventClick(getAdParams());
        AdUtils.reportAdClickEvent(customBean.getClick_urls());
        AdUtils.loadLandUrl(customBean.getJump_url(), customBean.getJump_type(), mContext);
    }
}
