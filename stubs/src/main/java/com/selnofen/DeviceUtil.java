// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): device id (ANDROID_ID of the SDK's context).
package com.selnofen;

import android.provider.Settings;
import com.selnofen.sdk.player.Sdk;

public class DeviceUtil {
    public static String getDeviceId() {
        if (Sdk.getAppContext() == null) return "";
        String id = Settings.Secure.getString(Sdk.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
