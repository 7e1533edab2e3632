/*
 * Shows a float ad drawn by a YGFloatView: requestAd inflates the shared layout, hides its image,
 * places the SDK view over it with the placement id as ad seat, and reports success only on
 * exposure.
 */
package com.app.ad.placement.suspension;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import cn.evrorio.analysis.youguo.view.YGFloatView;

import com.app.AdListener2;
import com.app.R;
import com.app.AdInfo;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.facebook.drawee.view.SimpleDraweeView;

public class TestInFloatAd extends BaseFloatAd {
    public static final String TAG = "TestInFloatAd";

    public TestInFloatAd(Context context, AdParams adParams, OnFloatAdListener listener) {
        super(context, adParams, listener);
        getAdParams().setProvider(15);
    }

    @Override
    public void requestAd(final int order) {
        final RelativeLayout adTestInFloatView = (RelativeLayout)View.inflate(mContext, R.layout.float_main, null);
        final SimpleDraweeView img = adTestInFloatView.findViewById(R.id.img);
        // The image stays hidden because the SDK view draws the ad itself; setImgUrl is never
        // called here.
        img.setVisibility(View.GONE);
        YGFloatView ygFloatView = new YGFloatView(mContext);
        // -1 is MATCH_PARENT for both sides, so the SDK view fills the inflated RelativeLayout.
        ygFloatView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        adTestInFloatView.addView(ygFloatView);
        ygFloatView.setAdSeatId(getAdParams().getPlacementId());
        ygFloatView.setYGAdListener(new AdListener2() {
            @Override
            public void onAdFailed(final String message) {
                // A failure reaches onFailed with no view delivered.
                onFailed(order);
                Log.i(TAG, "onAdFailed, s: " + message);
            }

            // Receiving only logs; success, view delivery and the impression report wait for
            // onAdExposed below.
            @Override
            public void onAdReceived() {
                Log.i(TAG, "onAdReceived");
            }

            @Override
            public void onAdExposed() {
                Log.i(TAG, "onAdExposed");
                onSucceed(order);
                if (mListener != null) {
                    mListener.onGetView(adTestInFloatView);
                }
                AdManager.get().reportAdEventImpression(getAdParams());
            }

            @Override
            public void onAdClosed() {
                Log.i(TAG, "onAdClosed");
            }

            // Both click overloads report the same click, whichever one the SDK invokes.
            @Override
            public void onAdClicked(AdInfo adInfo) {
                Log.i(TAG, "onAdClicked AdInfo");
                AdManager.get().reportAdEventClick(getAdParams());
            }

            @Override
            public void onAdClicked() {
                Log.i(TAG, "onAdClicked");
                AdManager.get().reportAdEventClick(getAdParams());
            }
        });
        ygFloatView.f();
    }
}
