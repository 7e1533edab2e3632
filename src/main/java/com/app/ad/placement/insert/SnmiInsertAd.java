/*
 * Shows an interstitial image from SnmiAdController inside a dialog layout. The dialog is attached
 * to mRootView right after the request is sent, hidden, and made visible only when onReceiveAd
 * delivers an ad that isValid still accepts. The image, click handler, close button and impression
 * reports are all set up in that callback. An error goes straight to onFailed with the request
 * index. closeInsertAd clears every child of mRootView before delegating to the base class.
 */
package com.app.ad.placement.insert;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.app.R;
import com.app.ad.bean.SnmiAd;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.snmi.SnmiAdController;
import com.app.ad.utils.AdUtils;
import com.app.ad.view.DraweeContentView;

public class SnmiInsertAd extends BaseInsertAd {
    public static final String TAG = "SnmiInsertAd";

    public SnmiInsertAd(Activity activity, AdParams adParams, RelativeLayout rootView, OnInsertAdListener onInsertAdListener) {
        super(activity, adParams, rootView, onInsertAdListener);
        // Provider code 12 is the code PlayingInsertAdView maps to this class.
        getAdParams().setProvider(12);
    }

    private void initSnmiPreInsertAd(int index) {
        // The placement and provider are read once here and passed to the controller.
        String placementId = getAdParams().getPlacementId();
        int provider = getAdParams().getProviderId();
        View mPreInsertAdSnmi = LayoutInflater.from(mContext).inflate(R.layout.dialog_preinsert, null);
        mPreInsertAdSnmi.findViewById(R.id.quit_down).setVisibility(View.GONE);
        // Starts hidden and becomes visible only after a valid response, so a failed or rejected
        // request leaves the dialog hidden.
        mPreInsertAdSnmi.setVisibility(View.GONE);
        SnmiAdController.getInstance().requestAdData(placementId, provider, new SnmiAdController.SnmiAdResponseListener() {
            @Override
            public void onReceiveAd(SnmiAd ad) {
                // onSucceed runs before isValid, so an attempt that is no longer valid is still
                // reported as a success but is not shown.
                onSucceed(index);
                if (!isValid(index)) return;
                mPreInsertAdSnmi.setVisibility(View.VISIBLE);
                DraweeContentView draweeContentView = mPreInsertAdSnmi.findViewById(R.id.ad_content_view);
                draweeContentView.loadImage(AdUtils.getAdSrc(ad));
                AdUtils.reportAdShowEvent(ad);
                // A tap closes first, then hands the click to AdUtils along with the image view,
                // then reports the click.
                draweeContentView.setOnClickListener(view -> {
                    closeInsertAd();
                    AdUtils.loadAdClickEvent(ad, mContext, draweeContentView);
                    AdManager.get().reportAdEventClick(getAdParams());
                });

                ImageButton close = mPreInsertAdSnmi.findViewById(R.id.ad_close_btn);
                // The close button is made visible only once an ad has arrived.
                close.setVisibility(View.VISIBLE);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeInsertAd();
                    }
                });
                // Hands this instance to the listener so PlayingInsertAdView can close it later.
                if (mOnInsertAdListener != null) {
                    mOnInsertAdListener.onGetInsertAd(SnmiInsertAd.this);
                    mOnInsertAdListener.onShow();
                }
                AdManager.get().reportAdEventImpression(getAdParams());
            }

            @Override
            public void onError(String error) {
                onFailed(index);
            }
        });

        AdManager.get().reportAdEventRequest(getAdParams());

        RelativeLayout.LayoutParams layoutParams
                = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Attached hidden and centred, wrapping its content, in the shared root layout.
        mRootView.addView(mPreInsertAdSnmi, layoutParams);
    }

    @Override
    public void closeInsertAd() {
        mRootView.removeAllViews();
        super.closeInsertAd();
    }

    @Override
    public void requestAd(int index) {
        Log.i(TAG, "requestAd index = " + index);
        initSnmiPreInsertAd(index);
    }
}
