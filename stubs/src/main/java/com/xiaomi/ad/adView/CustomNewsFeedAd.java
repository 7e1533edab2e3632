// Stand-in for Xiaomi (MiMo) ad SDK: custom-layout feed ad; a request reports onNativeInfoFail (no ad) on the main thread.
package com.xiaomi.ad.adView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.xiaomi.ad.AdListener;
import com.xiaomi.ad.NativeAdInfoIndex;
import com.xiaomi.ad.NativeAdListener;
import com.xiaomi.ad.common.pojo.AdError;
import org.json.JSONObject;

public class CustomNewsFeedAd {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CustomNewsFeedAd(Context context) {
    }

    public void requestAd(String positionId, int count, NativeAdListener listener) {
        handler.post(() -> listener.onNativeInfoFail(new AdError(-300, "No ad (stand-in SDK)")));
    }

    public void buildViewAsync(NativeAdInfoIndex info, JSONObject layout, AdListener listener) {
        handler.post(() -> listener.onAdError(new AdError(-301, "No ad to build (stand-in SDK)")));
    }
}
