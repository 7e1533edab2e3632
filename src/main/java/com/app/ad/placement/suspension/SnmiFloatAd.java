/*
 * Fetches a float ad from SnmiAdController with the params' placement and provider ids; on reply
 * it shows the ad image, hands the view to the listener and reports the impression, and a tap
 * forwards to AdUtils.loadAdClickEvent and reports the click.
 */
package com.app.ad.placement.suspension;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.app.R;
import com.app.ad.bean.SnmiAd;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.snmi.SnmiAdController;
import com.app.ad.utils.AdUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class SnmiFloatAd extends BaseFloatAd {
    public static final String TAG = "SnmiFloatAd";

    public SnmiFloatAd(Context context, AdParams adParams, OnFloatAdListener listener) {
        super(context, adParams, listener);
        getAdParams().setProvider(12);
    }

    private void initSnmiFloatAd(final int order) {
        final View adSnmiFloatView = View.inflate(mContext, R.layout.float_main, null);
        final SimpleDraweeView img = adSnmiFloatView.findViewById(R.id.img);
        // Reported before the async call, so a request is counted even when onError follows.
        AdManager.get().reportAdEventRequest(getAdParams());
        SnmiAdController.getInstance().requestAdData(getAdParams().getPlacementId(), getAdParams().getProviderId(), new SnmiAdController.SnmiAdResponseListener() {
            @Override
            public void onReceiveAd(final SnmiAd snmiAd) {
                Log.i(TAG, "initSnmiFloatAd onReceiveAd!");
                // Replies for an order that is no longer valid are dropped before onSucceed, so a
                // late answer neither replaces the view nor reports an impression.
                if (!isValid(order)) {
                    return;
                }
                onSucceed(order);
                setImgUrl(AdUtils.getAdSrc(snmiAd), img);
                if (mListener != null) {
                    mListener.onGetView(adSnmiFloatView);
                }
                AdManager.get().reportAdEventImpression(getAdParams());
                AdUtils.reportAdShowEvent(snmiAd);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdUtils.loadAdClickEvent(snmiAd, mContext, img);
                        AdManager.get().reportAdEventClick(getAdParams());
                    }
                });
            }

            @Override
            public void onError(String message) {
                Log.i(TAG, "initSnmiFloatAd onError! msg = " + message);
                // An error only logs and calls onFailed; no view is delivered.
                onFailed(order);
            }
        });
    }

    @Override
    public void requestAd(int order) {
        initSnmiFloatAd(order);
    }
}
