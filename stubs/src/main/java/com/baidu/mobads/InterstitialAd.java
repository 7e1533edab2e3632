// Stand-in for Baidu Mobads SDK: interstitial ad; loading reports onAdFailed (no ad), it is never ready.
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Loading always posts onAdFailed, isAdReady stays false and both show methods do nothing.
 */
public class InterstitialAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String adPlaceId) {
    }

    public InterstitialAd(Context context, AdSize size, String adPlaceId) {
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoAd.post(() -> {
            if (listener != null) {
                listener.onAdFailed(NoAd.REASON);
            }
        });
    }

    public void loadAdForVideoApp(int width, int height) {
        loadAd();
    }

    public boolean isAdReady() {
        return false;
    }

    public void showAd(Activity activity) {
    }

    public void showAdInParentForVideoApp(Activity activity, RelativeLayout parent) {
    }

    public void destroy() {
    }
}
