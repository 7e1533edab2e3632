// Stand-in for Xiaomi (MiMo) ad SDK: SDK-wide settings; the SDK is never initialised here, so it holds no context.
package com.xiaomi.ad.common;

import android.content.Context;

public final class SdkConfig {
    private SdkConfig() {
    }

    public static Context getContext() {
        return null;
    }
}
