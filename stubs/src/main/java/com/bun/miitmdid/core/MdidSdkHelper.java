// Stand-in for MSA OAID SDK (miitmdid): this device has no OAID provider, so init answers "device not supported".
package com.bun.miitmdid.core;

import android.content.Context;

public final class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
