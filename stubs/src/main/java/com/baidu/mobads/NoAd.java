// Stand-in for Baidu Mobads SDK: posts the "no ad" answer on the main thread, as the SDK's async loader would.
package com.baidu.mobads;

import android.os.Handler;
import android.os.Looper;

public final class NoAd {
    public static final String REASON = "No ad (stand-in SDK)";

    private NoAd() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
