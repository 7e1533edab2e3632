package com.evrovex.hmq.tou_tiao_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.evrovex.hmq.util.AdReportUtil;

import java.util.List;

/** TouTiao template (express) ads shown in a container of a screen; the container stays hidden without an ad. */
public class TouTiaoAdManager2 {
    public static final String AD_ID = "YOUR_TT_EXPRESS_CODE_ID";

    public static String getAdId() {
        return AD_ID;
    }

    public static String getAdSlotId() {
        return AD_ID;
    }

    public static void showAd(Activity activity, final ViewGroup container, String adId, final String position) {
        loadAd(activity, container, adId, position, null);
    }

    /** A pause ad over a player screen: an express ad in a box over the screen's content, removed when there is none. */
    public static void showAd(Activity activity) {
        final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        final android.widget.FrameLayout box = new android.widget.FrameLayout(activity);
        content.addView(box, new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        loadAd(activity, box, AD_ID, "pause", new Runnable() {
            @Override
            public void run() {
                content.removeView(box);
            }
        });
    }

    /** As showAd; onNoAd (may be null) runs when there is no ad, e.g. to take the container off the screen. */
    public static void loadAd(Activity activity, final ViewGroup container, String adId, final String position, final Runnable onNoAd) {
        AdSlot slot = new AdSlot.Builder().setCodeId(adId).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(activity.getResources().getDisplayMetrics().widthPixels
                        / activity.getResources().getDisplayMetrics().density, 0).build();
        TouTiaoAdManager.get().createAdNative(activity).loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                container.setVisibility(View.GONE);
                AdReportUtil.reportNoAd("toutiao", position, message, code);
                if (onNoAd != null) onNoAd.run();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    onError(0, "no ad");
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        container.setVisibility(View.GONE);
                        if (onNoAd != null) onNoAd.run();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        container.removeAllViews();
                        container.addView(view);
                        container.setVisibility(View.VISIBLE);
                    }
                });
                ad.render();
            }
        });
    }

    public static final String SPLASH_CODE_ID = "YOUR_TT_SPLASH_CODE_ID";

    public static String getSplashCodeId() {
        return SPLASH_CODE_ID;
    }

    /** Readies the ad SDK for the splash (the SDK stand-in serves no ad, so nothing is prefetched). */
    public static void prepare(Activity activity) {
    }
}
