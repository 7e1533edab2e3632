// Stand-in for Kuaishou (kwad) ad SDK: ad loader; every load reports onError (no ad) on the main thread.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;
import java.util.List;

/**
 * Each load ignores its KsScene, so the placement and ad count never change the outcome, unlike
 * the SDK, which requests ads for that placement.
 */
public class KsLoadManager {
    static final int NO_AD = 40003;
    static final String NO_AD_MSG = "No ad (stand-in SDK)";

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        post(() -> listener.onError(NO_AD, NO_AD_MSG));
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        post(() -> listener.onError(NO_AD, NO_AD_MSG));
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        post(() -> listener.onError(NO_AD, NO_AD_MSG));
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> list);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list);
    }
}
