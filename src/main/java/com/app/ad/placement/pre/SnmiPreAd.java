/*
 * Requests one image splash ad from the Snmi controller for the unit's placement and provider,
 * after reporting the request to AdManager. A reply with a usable icon becomes a static PreAd
 * through PreAd.parse(SnmiAd, true) and goes to onSuccess with the event's index, while errors,
 * null replies or a missing icon go to onFailed. The received ad is kept so the later click and
 * show calls can report against it.
 */
package com.app.ad.placement.pre;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.app.ad.bean.SnmiAd;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.snmi.SnmiAdController;
import com.app.ad.utils.AdUtils;

/**
 * @desc SnmiPreAd是快米渠道的
 */
public class SnmiPreAd extends BasePreAd {
    public SnmiAd snmiAd;

    public SnmiPreAd(AdParams params,
                     PreAdManager.AdStateListener listener,
                     Context context) {
        // 12 is passed to the base class as this event's provider id.
        super(params, 12, listener, context);
    }

    @Override
    public void requestAd(final int index) {
        AdManager.get().reportAdEventRequest(getAdParams());
        SnmiAdController.getInstance()
                .requestAdData(getAdParams().getPlacementId(),
                        getAdParams().getProviderId(),
                        new SnmiAdController.SnmiAdResponseListener() {
                    @Override
                    public void onError(String s) {
                        onFailed(index);
                    }

                    @Override
                    public void onReceiveAd(SnmiAd ad) {
                        // Stored before validation, so the field also holds a reply that is then
                        // rejected for lacking an icon.
                        snmiAd = ad;
                        if(ad == null || TextUtils.isEmpty(AdUtils.getAdIcon(ad))){
                            onFailed(index);
                        } else {
                            onSuccess(PreAd.parse(ad, true), index);
                        }
                    }
                });
    }

    @Override
    public void onAdClick(View view) {
        // A click before any reply does nothing and reports no click.
        if(snmiAd == null){
            return;
        }
        AdUtils.loadAdClickEvent(snmiAd, mContext,view);
        AdManager.get().reportAdEventClick(getAdParams());
    }

    @Override
    public void onAdShow(View view) {
        AdUtils.reportAdShowEvent(snmiAd);
        AdManager.get().reportAdEventImpression(getAdParams());
    }
}
