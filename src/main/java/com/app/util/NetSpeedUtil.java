/*
 * Estimates download speed in KB/s from the change in received bytes between two successive calls,
 * keeping the previous reading in static fields.
 */
package com.app.util;

import android.net.TrafficStats;

import com.app.extended.ExtendedKt;

public final class NetSpeedUtil {

    public static final NetSpeedUtil INSTANCE = new NetSpeedUtil();

    public static long lastTotalRxBytes = 0;
    public static long lastTimeStamp = 0;
    public static final int uid = ExtendedKt.context().getApplicationInfo().uid;

    /**
     * 计算网速 KB/s
     *
     * @return kb/秒
     */
    public static long getNetSpeed() {
        long nowTotalRxBytes = TrafficStats.getUidRxBytes(uid) == -1 ? 0 : TrafficStats.getTotalRxBytes() / 1024;//转为KB
        long nowTimeStamp = System.currentTimeMillis();
        long calculationTime_s = (nowTimeStamp - lastTimeStamp);//毫秒
        // Example: 2048 KB more received over 4000 ms gives 2048 * 1000 / 4000 = 512 KB/s, and the
        // integer division truncates any fraction.
        long speed_kb = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 / calculationTime_s);//KB/s
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxBytes;
        return speed_kb;
    }
}
