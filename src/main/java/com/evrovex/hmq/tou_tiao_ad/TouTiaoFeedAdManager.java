/*
 * Keeps a shared queue of feed ads: preload asks for three ads asynchronously and appends whatever
 * arrives, and getAd takes ads off the front in arrival order. Both sides lock the same list, so
 * the SDK callback and callers on other threads do not interleave.
 */
package com.evrovex.hmq.tou_tiao_ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Preloaded TouTiao feed ads, handed out one by one under a use key (e.g. "ad_type_home_back"). */
public class TouTiaoFeedAdManager {
    /**
     * Each ad is removed when it is handed out, so no ad is given out twice.
     */
    private static final List<TTFeedAd> ads = new ArrayList<>();
    /**
     * Holds the most recent ad handed out for each key; a later getAd with the same key replaces
     * the entry.
     */
    private static final Map<String, TTFeedAd> lastByType = new HashMap<>();

    public static void preload(Context context) {
        AdSlot slot = new AdSlot.Builder().setCodeId(TouTiaoAdManager.FEED_CODE_ID).setAdCount(3).build();
        TouTiaoAdManager.get().createAdNative(context).loadFeedAd(slot, new TTAdNative.FeedAdListener() {
            // A failed load leaves the queue as it is, so getAd keeps returning null until some
            // load succeeds.
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                synchronized (ads) {
                    // Repeated preloads add up rather than replace what is already queued.
                    ads.addAll(list);
                }
            }
        });
    }

    /** The next preloaded ad, or null when none is loaded. */
    public static TTFeedAd getAd(String type) {
        synchronized (ads) {
            if (ads.isEmpty()) return null;
            // First in, first out: after loading A, B and C, the first getAd returns A and leaves
            // B and C.
            TTFeedAd ad = ads.remove(0);
            lastByType.put(type, ad);
            return ad;
        }
    }
}
