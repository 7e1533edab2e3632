/*
 * Checks network availability by passing straight through to CommonUtils.
 */
package com.evrovex.hmq.util;

import android.content.Context;

public class Utils {
    public static boolean isNetworkAvailable(Context context) {
        return CommonUtils.isNetworkAvailable(context);
    }
}
