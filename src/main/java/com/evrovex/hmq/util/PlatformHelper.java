package com.evrovex.hmq.util;

import com.evrovex.hmq.application.HMSQApplication;

/** Per-resume housekeeping of the module: drops a stale location so the next request refreshes it. */
public class PlatformHelper {
    private static long lastResume;

    public static void onResume() {
        long now = System.currentTimeMillis();
        if (lastResume != 0 && now - lastResume > 30 * 60 * 1000L && HMSQApplication.locationInfo != null
                && HMSQApplication.locationInfo.address == null) {
            HMSQApplication.requestLocation();
        }
        lastResume = now;
    }
}
