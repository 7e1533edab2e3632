/*
 * Static helpers with no state: dp-to-pixel conversion, screen width and height from the display
 * metrics, a null-tolerant emptiness check, lower-case hex MD5 hashing and a ROM check that reads
 * a system property through reflection.
 */
package com.app.ad.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collection;

/**
 * Small helpers of the ad code: sizes, collections, hashes, ROM check.
 */
public class Utils {

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values: 10
        // dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px rather than 27.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(Context context, int dpValue) {
        // Delegates to the float overload, so both overloads round the same way.
        return dip2px(context, (float) dpValue);
    }

    public static int getWinWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getWinHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** Lower-case hex MD5 of the UTF-8 bytes of str ("" for null). */
    public static String MD5(String str) {
        if (str == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0..255 so %02x prints exactly two
                // digits: byte -1 becomes 255, printed "ff", and 10 prints "0a"; the 16 digest
                // bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // A failure returns the same "" as a null input, so callers cannot tell the two apart.
            return "";
        }
    }

    public static String stringToMD5(String str) {
        // Alias of MD5 with the same result.
        return MD5(str);
    }

    /** Whether the device runs Xiaomi's MIUI (the system property ro.miui.ui.version.name is set). */
    public static boolean isMIUI() {
        // A matching manufacturer name returns true without reading the property.
        if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        try {
            // SystemProperties is not public API, so it is reached by reflection; any lookup or
            // invoke failure makes the method return false.
            Class<?> props = Class.forName("android.os.SystemProperties");
            Method get = props.getMethod("get", String.class);
            Object value = get.invoke(null, "ro.miui.ui.version.name");
            // A missing or empty property value counts as not set.
            return value != null && !"".equals(value);
        } catch (Exception e) {
            return false;
        }
    }
}
