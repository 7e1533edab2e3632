/*
 * Reads the screen's pixel size from a context's display metrics, either directly or as a snapshot
 * object built by load.
 */
package com.evrovex.hmq.util;

import android.content.Context;

/** Screen size of the device. */
public class DeviceInfo {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The device's screen, read at start. */
    public static DeviceInfo cachedInfo;
    public int screenWidth;
    public int screenHeight;

    /**
     * The snapshot holds the values at call time; load does not set cachedInfo, so storing it
     * there is up to the caller.
     */
    public static DeviceInfo load(Context context) {
        DeviceInfo info = new DeviceInfo();
        info.screenWidth = getScreenWidth(context);
        info.screenHeight = getScreenHeight(context);
        return info;
    }
}
