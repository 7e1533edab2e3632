// Stand-in for Tencent GDT ad SDK: splash ad; fetching reports "no ad".
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import com.qq.e.comm.util.NoAd;
import java.util.Map;

/**
 * Fetching always posts onNoAD here; the real SDK fetches and shows an ad.
 */
public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Activity activity, View skipView, String appId, String posId, SplashADListener listener,
                    int fetchDelay, Map<String, String> tags) {
        this.listener = listener;
    }

    public SplashAD(Activity activity, ViewGroup container, View skipView, String appId, String posId,
                    SplashADListener listener, int fetchDelay) {
        this.listener = listener;
        fetchAndShowIn(container);
    }

    public void fetchAndShowIn(ViewGroup container) {
        NoAd.post(() -> {
            if (listener != null) {
                listener.onNoAD(NoAd.error());
            }
        });
    }
}
