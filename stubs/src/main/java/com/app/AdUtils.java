// Stand-in for the Testin "youguo" ad SDK (relocated to com.app): small helpers.
package com.app;

import android.os.Looper;

public class AdUtils {
    public static boolean isGif(String url) {
        return url != null && url.toLowerCase().split("\\?")[0].endsWith(".gif");
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
