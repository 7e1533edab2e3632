// Stand-in for Baidu Mobads SDK: splash ad; it reports onAdFailed (no ad) right after creation.
package com.baidu.mobads;

import android.content.Context;
import android.view.ViewGroup;

public class SplashAd {
    public SplashAd(Context context, ViewGroup container, SplashAdListener listener, String adPlaceId, boolean canClick) {
        NoAd.post(() -> {
            if (listener != null) {
                listener.onAdFailed(NoAd.REASON);
            }
        });
    }
}
