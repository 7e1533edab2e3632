// Stand-in for the Testin "youguo" ad SDK (relocated to com.app): its second logger, to logcat.
package com.app;

import android.util.Log;

public class Logger3 {
    public static final String TAG = "youguo";

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(Throwable t) {
        Log.e(TAG, "", t);
    }
}
