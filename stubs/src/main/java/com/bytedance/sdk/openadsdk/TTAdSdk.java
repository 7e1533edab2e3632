// Stand-in for Pangle (ByteDance) ad SDK: entry point handing out the ad manager.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
