/*
 * getNetworkType() without arguments reads the application context, then asks ConnectivityManager
 * for the active network.
 */
package com.evrovex.hmq.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evrovex.hmq.application.HMSQApplication;

/** The active network, as ConnectivityManager.TYPE_* (0 mobile, 1 wifi, ...), -1 when offline. */
public class NetworkUtils {

    public static int getNetworkType() {
        return getNetworkType(HMSQApplication.getAppContext());
    }

    public static int getNetworkType(Context context) {
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not connected yet, such as one still connecting, counts as
        // offline (-1), as does a null context.
        return info != null && info.isConnected() ? info.getType() : -1;
    }
}
