/*
 * Loads a portrait banner from the Xiaomi SDK in two stages. requestAd fetches native ad info for
 * the placement, then the first entry is built into a view asynchronously using the layout that
 * requestBigPicAd describes. The built view goes to the listener if isValid accepts the hashCode.
 * Clicks and impressions are reported from the SDK's event callback by type code, and failure at
 * either stage goes to onFailed.
 */
package com.app.ad.placement.portraitbanner;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.app.R;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.xiaomi.ad.AdListener;
import com.xiaomi.ad.NativeAdInfoIndex;
import com.xiaomi.ad.NativeAdListener;
import com.xiaomi.ad.adView.CustomNewsFeedAd;
import com.xiaomi.ad.common.pojo.AdError;
import com.xiaomi.ad.common.pojo.AdEvent;
import com.xiaomi.ad.internal.CustomNewsFeedJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MiPortraitBannerAd extends BasePortraitBannerAd {
    public static final String TAG = "MiPortraitBannerAd";

    public MiPortraitBannerAd(Context context, AdParams adParams, OnBannerAdListener listener) {
        super(context, adParams,listener);
        // Tags the params with provider code 13 before any event is reported with them.
        getAdParams().setProvider(13);
    }

    @Override
    public void requestAd(int hashCode) {
        initMiBannerData(hashCode);
    }

    private void initMiBannerData(int hashCode) {
        final CustomNewsFeedAd customNewsFeedAd = new CustomNewsFeedAd(mContext);
        // The request is reported before the fetch starts, so it is counted even if the SDK fails
        // at once.
        AdManager.get().reportAdEventRequest(getAdParams());
        customNewsFeedAd.requestAd(getAdParams().getPlacementId(), 1, new NativeAdListener() {
            @Override
            public void onNativeInfoSuccess(List<NativeAdInfoIndex> list) {
                // Only the first entry is used; an empty list throws IndexOutOfBoundsException.
                final NativeAdInfoIndex nativeAdInfoIndex = list.get(0);
                customNewsFeedAd.buildViewAsync(nativeAdInfoIndex, requestBigPicAd(), new AdListener() {
                    @Override
                    public void onViewCreated(View view) {
                        Log.e("MI", "onViewCreated");
                        // onSucceed runs before the isValid check, so a rejected request is marked
                        // successful but its view is not delivered.
                        onSucceed(hashCode);
                        if(isValid(hashCode)){
                            if(mOnBannerAdListener!=null){
                                mOnBannerAdListener.onGetView(view);
                                mOnBannerAdListener.onShow();
                            }
                        }

                    }

                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdEvent(AdEvent event) {
                        // Only clicks and shows are reported; the close button (type 2) is just
                        // logged.
                        if (event.mType == 1) {
                            // user clicked the ad
                            AdManager.get().reportAdEventClick(getAdParams());
                            final String msg = "ad has been clicked!";
                            Log.d("MI", msg);
                        } else if (event.mType == 2) {
                            // user clicked the X button
                            final String msg = "x button has been clicked!";
                            Log.d("MI", msg);
                        } else if (event.mType == 0) {
                            // ad was shown
                            AdManager.get().reportAdEventImpression(getAdParams());
                            Log.d("MI", "ad has been showed!");
                        }
                    }
                    @Override
                    public void onAdError(AdError error) {
                        Log.e("MI", "error : remove all views");
                        // An error while building the view counts as a failed request even though
                        // ad info was fetched.
                        onFailed(hashCode);
                    }
                });
            }

            @Override
            public void onNativeInfoFail(AdError adError) {
                Log.e("MI", "onNativeInfoFail e : " + adError);
                onFailed(hashCode);
            }
        });
    }

    /**
     * Builds the JSON that maps the SDK's fields onto view ids in custom_mi_banner_ad_view, with
     * one big image id. If building throws, the stack trace is printed and null is returned, and
     * that null is passed to buildViewAsync unchanged.
     */
    private JSONObject requestBigPicAd() {
        JSONObject j = null;
        try {
            ArrayList<Integer> list = new ArrayList<>();
            list.add(R.id.big_image);
            j = new CustomNewsFeedJson.Builder(0)
                    .setTitleId(R.id.title)
                    .setLayoutId(R.layout.custom_mi_banner_ad_view)
                    .setIsInstallApp(true)
                    .setSumaryId(R.id.summary)
                    .setBigImageIds(list)
                    .setPopularizeId(R.id.popularize)
                    .setInstallId(R.id.install)
                    .build().toJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return j;
    }

}
