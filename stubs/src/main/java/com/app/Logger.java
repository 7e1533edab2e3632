// Stand-in for the Testin "youguo" ad SDK (relocated to com.app): logging to logcat.
package com.app;

import android.util.Log;

public class Logger {
    public static final String TAG = "youguo";

    public static void exception(Throwable t) {
        Log.w(TAG, t);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
