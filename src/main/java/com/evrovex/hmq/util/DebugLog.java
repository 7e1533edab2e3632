/*
 * Debug-level Android logging under the tag "hmq" or a given one; a null message logs as "null".
 */
package com.evrovex.hmq.util;

import android.util.Log;

public class DebugLog {
    private static final String TAG = "hmq";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        log(msg);
    }
}
