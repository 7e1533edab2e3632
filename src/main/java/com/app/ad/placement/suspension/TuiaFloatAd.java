/*
 * Loads a float ad through FoxCustomerTm, which returns it as a JSON string; the image comes from
 * img_url, the view goes to the listener, exposure is reported to both AdManager and the SDK, and
 * a tap opens click_url in WebViewAdActivity and reports the click to both.
 */
package com.app.ad.placement.suspension;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.app.R;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.view.WebViewAdActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selbevia.midunovel.view.FoxCustomerTm;
import com.selbevia.midunovel.view.FoxNsTmListener;

import org.json.JSONException;
import org.json.JSONObject;

public class TuiaFloatAd extends BaseFloatAd {
    public static final String TAG = "TuiaFloatAd";

    public TuiaFloatAd(Context context, AdParams adParams, OnFloatAdListener listener) {
        super(context, adParams, listener);
        getAdParams().setProvider(5);
    }

    private void initTuiaFloatAd(final int order) {
        final View adTuiaFloatView = View.inflate(mContext, R.layout.float_main, null);
        final SimpleDraweeView img = adTuiaFloatView.findViewById(R.id.img);
        final FoxCustomerTm nonStandardAd = new FoxCustomerTm(mContext);
        nonStandardAd.setAdListener(new FoxNsTmListener() {
            @Override
            public void onReceiveAd(String s) {
                Log.i(TAG, "initTuiA onReceiveAd()! result = " + s);
                // A reply for an order that is no longer valid is ignored before parsing.
                if (!isValid(order)) {
                    return;
                }
                JSONObject ad = null;
                try {
                    ad = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Unparseable text leaves ad null and is routed to onFailedToReceiveAd, so a
                // malformed reply ends in onFailed just like an SDK failure.
                if (ad != null){
                    onSucceed(order);
                    // optString returns an empty string when img_url is absent, so a missing key
                    // still delivers the view, with an empty URL passed to setImgUrl.
                    setImgUrl(ad.optString("img_url"), img);
                    if (mListener != null) {
                        mListener.onGetView(adTuiaFloatView);
                    }
                    AdManager.get().reportAdEventImpression(getAdParams());
                    nonStandardAd.adExposed();
                    // Copied into a final local because the click listener can only capture
                    // effectively final variables.
                    final JSONObject finalAd = ad;
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap with no click_url does nothing and reports no click.
                            if (!TextUtils.isEmpty(finalAd.optString("click_url"))) {
                                Intent i_webView = new Intent(mContext, WebViewAdActivity.class);
                                i_webView.putExtra("WebViewActivity", finalAd.optString("click_url"));
                                mContext.startActivity(i_webView);
                                nonStandardAd.adClicked();
                                AdManager.get().reportAdEventClick(getAdParams());
                            }
                        }
                    });
                }else {
                    onFailedToReceiveAd();
                }
            }

            @Override
            public void onFailedToReceiveAd() {
                Log.i(TAG, "initTuiA onFailedToReceiveAd()!");
                onFailed(order);
            }
        });
        // The placement id must parse as an integer; a NumberFormatException or any other
        // exception from loadAd calls onFailed, and the request is reported only when loadAd
        // returns normally.
        try {
            nonStandardAd.loadAd(Integer.parseInt(getAdParams().getPlacementId()));
            AdManager.get().reportAdEventRequest(getAdParams());
        } catch (Exception e) {
            onFailed(order);
            Log.d(TAG, "initTuiaFloatAd error : " + e);
        }
    }

    @Override
    public void requestAd(int order) {
        initTuiaFloatAd(order);
    }
}
