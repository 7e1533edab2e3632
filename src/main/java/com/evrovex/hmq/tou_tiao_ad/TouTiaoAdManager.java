/*
 * Gives one shared entry point to the ad SDK: each call fetches the SDK's manager again and
 * delegates to it. It also exposes the feed code id used by feed-ad requests and reports.
 */
package com.evrovex.hmq.tou_tiao_ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/** Access to the TouTiao (Pangle) SDK's manager. */
public class TouTiaoAdManager {
    public static final String FEED_CODE_ID = "YOUR_TT_FEED_CODE_ID";

    private static final TouTiaoAdManager INSTANCE = new TouTiaoAdManager();

    public static TouTiaoAdManager get() {
        return INSTANCE;
    }

    public static String getCodeId() {
        return FEED_CODE_ID;
    }

    private TTAdManager manager() {
        // The manager is not cached; it is looked up on every call.
        return TTAdSdk.getAdManager();
    }

    public void requestPermissionIfNecessary(Context context) {
        manager().requestPermissionIfNecessary(context);
    }

    public TTAdNative createAdNative(Context context) {
        // Each call returns a new TTAdNative bound to the given context.
        return manager().createAdNative(context);
    }
}
