// Stand-in for Xiaomi (MiMo) ad SDK: exception tracker; logs locally, reports nothing remote.
package com.xiaomi.ad.internal.common;

import android.content.Context;
import android.util.Log;

public final class AdTracker {
    private static final AdTracker INSTANCE = new AdTracker();

    private AdTracker() {
    }

    public static AdTracker getInstance() {
        return INSTANCE;
    }

    public void trackException(Context context, String tag, String category, Throwable ex) {
        Log.w(tag, category, ex);
    }
}
