/*
 * Loads a portrait banner from the Baidu SDK and hands its view to the banner listener. requestAd
 * goes straight to initBaiduAd, which reports a request, destroys any earlier AdView, builds a new
 * one and gives it to the listener before the ad has loaded. The SDK callbacks then report
 * impressions and clicks and call onSucceed or onFailed with the request's hashCode. The AdView
 * lives in a static field shared by every instance, so each new request replaces the last view,
 * and release() tears it down. initBaiduAdFromFeeds instead fills an inflated layout from a native
 * feeds response and wires its click and impression itself.
 */
package com.app.ad.placement.portraitbanner;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.app.ad.AdEnvironment;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.utils.AdUtils;
import com.app.ad.view.DraweeContentView;
import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import java.util.List;

import org.json.JSONObject;

public class BaiduPortraitBannerAd extends BasePortraitBannerAd {
    public static final String TAG = "BaiduPortraitBannerAd";

    /**
     * Static, so one AdView is shared across all instances: a request from any instance destroys
     * the view an earlier one created, and release() clears it.
     */
    public static AdView mBaiduAdView;

    public BaiduPortraitBannerAd(Context context, AdParams adParams, OnBannerAdListener listener) {
        super(context, adParams, listener);
        // Tags the params with provider code 1 before any request, impression or click is reported
        // with them.
        getAdParams().setProvider(1);
    }

    @Override
    public void requestAd(int hashCode) {
        initBaiduAd(hashCode);
    }


    /**
     * Every call builds a fresh AdView, so the listener must attach the view it receives in
     * onGetView to get the ad on screen.
     */
    private void initBaiduAd(int hashCode) {
        AdManager.get().reportAdEventRequest(getAdParams());
        // Drop the previous view before creating a new one
        if(mBaiduAdView != null) {
            if(mOnBannerAdListener != null) {
                // The listener first gets null so the host can drop the old view before destroy()
                // is called on it.
                mOnBannerAdListener.onGetView(null);
            }
            mBaiduAdView.destroy();
        }

        mBaiduAdView = new AdView(mContext, getAdParams().getPlacementId());
        mBaiduAdView.setListener(new AdViewListener() {
            public void onAdSwitch() {
                Log.i(TAG, "baidu ad onAdSwitch!");
            }

            public void onAdShow(JSONObject info) {
                Log.i(TAG, "baidu ad onAdShow!");
                // Returns early when isValid rejects the hashCode, so no impression, success or
                // onShow is reported for this view.
                if(!isValid(hashCode)) return;
                AdManager.get().reportAdEventImpression(getAdParams());
                onSucceed(hashCode);
                if(mOnBannerAdListener!=null){
                    mOnBannerAdListener.onShow();
                }
            }

            public void onAdReady(AdView adView) {
                Log.i(TAG, "baidu ad onAdReady!");
            }

            public void onAdFailed(String reason) {
                Log.i(TAG, "baidu ad onAdFailed! " + reason);
                // Failure is reported without an isValid check, unlike onAdShow.
                onFailed(hashCode);
            }

            public void onAdClick(JSONObject info) {
                AdManager.get().reportAdEventClick(getAdParams());
                Log.i(TAG, "baidu ad onAdClick!");
            }

            public void onAdClose(JSONObject info) {
                Log.i(TAG, "baidu ad onAdClose!");
            }
        });

        if(mOnBannerAdListener!=null){
            // The view is handed over at once, before any ad is shown; onShow from onAdShow later
            // marks that an ad is actually displayed.
            mOnBannerAdListener.onGetView(mBaiduAdView);
        }
    }

    /**
     *  使用feeds流
     */
    private void initBaiduAdFromFeeds(int hashCode) {
        // The layout is inflated before the request so the load callback can fill it.
        final View adMessageView = View.inflate(mContext, R.layout.fg_ry_head_ad_message,null);
        BaiduNative baiduNative = new BaiduNative(AdEnvironment.getInstance().getContext(), getAdParams().getPlacementId(), new BaiduNative.BaiduNativeNetworkListener() {
            @Override
            public void onNativeFail(NativeErrorCode nativeErrorCode) {
                Log.i(TAG, "baidu ad onAdFailed!,code = " + nativeErrorCode);
                onFailed(hashCode);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // When isValid rejects the hashCode the request is still marked successful, but no
                // view is built or delivered.
                if(!isValid(hashCode)){
                    onSucceed(hashCode);
                    return;
                }
                // Takes the response at index 0 through AdUtils; a null result goes to the failure
                // path below.
                final NativeResponse nativeResponse = AdUtils.getBaiduNativeResponse(list,0);
                if(nativeResponse!=null){
                    onSucceed(hashCode);
                    TextView titleView = (TextView) adMessageView.findViewById(R.id.tab_banner_title);
                    titleView.setText(nativeResponse.getTitle());

                    TextView contentView = (TextView) adMessageView.findViewById(R.id.tab_banner_content);
                    contentView.setText(nativeResponse.getDesc());
                    DraweeContentView imageView = (DraweeContentView) adMessageView. findViewById(R.id.tad_banner_view);
                    imageView.loadImage(nativeResponse.getImageUrl());

                    ImageView adLogo = (ImageView) adMessageView.findViewById(R.id.ad_logo);
                    adLogo.setVisibility(View.VISIBLE);
                    adLogo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.baidu_logo));

                    adMessageView.findViewById(R.id.ad_layout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            nativeResponse.handleClick(view);
                            AdManager.get().reportAdEventClick(getAdParams());
                        }
                    });
                    if(mOnBannerAdListener!=null){
                        mOnBannerAdListener.onGetView(adMessageView);
                        mOnBannerAdListener.onShow();
                    }
                    // The impression is recorded on ad_layout, the same view that carries the
                    // click handler.
                    nativeResponse.recordImpression(adMessageView.findViewById(R.id.ad_layout));
                    AdManager.get().reportAdEventImpression(getAdParams());
                }else {
                    // A missing response reuses onNativeFail with UNKNOWN, so it is logged and
                    // reported through onFailed like an SDK failure.
                    onNativeFail(NativeErrorCode.UNKNOWN);
                }
            }
        });
        RequestParameters requestParameters = new RequestParameters.Builder().downloadAppConfirmPolicy(2).build();
        // The request is reported after the listener is built and just before makeRequest sends
        // it.
        AdManager.get().reportAdEventRequest(getAdParams());
        baiduNative.makeRequest(requestParameters);
    }

    /**
     * Destroys and clears the shared AdView; a second call does nothing because the field is then
     * null.
     */
    public static void release() {
        if(mBaiduAdView != null) {
            mBaiduAdView.destroy();
            mBaiduAdView = null;
        }
    }
}
