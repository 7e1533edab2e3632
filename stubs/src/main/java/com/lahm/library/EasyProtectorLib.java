// Stand-in for EasyProtector (com.lahm.library): plain emulator / root / Xposed / debuggable checks from build properties and files.
package com.lahm.library;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.io.File;

public class EasyProtectorLib {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su", "/su/bin/su"};

    /**
     * A single matching Build field is enough here, while EasyProtector counts several suspect
     * traits, such as baseband, sensors and camera flash, before deciding.
     */
    public static boolean checkIsRunningInEmulator(Context context, EmulatorCheckCallback callback) {
        String info = "fingerprint=" + Build.FINGERPRINT + ", model=" + Build.MODEL + ", hardware=" + Build.HARDWARE;
        boolean emulator = String.valueOf(Build.FINGERPRINT).startsWith("generic")
                || String.valueOf(Build.FINGERPRINT).contains("robolectric")
                || String.valueOf(Build.MODEL).contains("google_sdk")
                || String.valueOf(Build.MODEL).contains("Emulator")
                || String.valueOf(Build.MODEL).contains("Android SDK built for")
                || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE)
                || String.valueOf(Build.PRODUCT).contains("sdk");
        if (emulator && callback != null) callback.findEmulator(info);
        return emulator;
    }

    public static boolean checkIsRoot() {
        for (String path : SU_PATHS) if (new File(path).exists()) return true;
        return false;
    }

    public static boolean checkIsXposedExist() {
        try {
            Class.forName("de.robv.android.xposed.XposedHelpers", false, ClassLoader.getSystemClassLoader());
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean checkIsDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
