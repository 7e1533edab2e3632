// Stand-in for Tencent GDT ad SDK: interstitial ad; loading reports "no ad", nothing is shown.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import com.qq.e.comm.util.NoAd;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        NoAd.post(() -> {
            if (listener != null) {
                listener.onNoAD(NoAd.error());
            }
        });
    }

    public void showAsPopupWindow() {
    }

    public void close() {
    }

    public void destroy() {
    }
}
