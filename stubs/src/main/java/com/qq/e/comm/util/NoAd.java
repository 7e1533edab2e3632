// Stand-in for Tencent GDT ad SDK: posts the "no ad" answer on the main thread, as the SDK's async loader would.
package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;

public final class NoAd {
    public static final int CODE = 5004;
    public static final String MSG = "No ad (stand-in SDK)";

    private NoAd() {
    }

    public static AdError error() {
        return new AdError(CODE, MSG);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
