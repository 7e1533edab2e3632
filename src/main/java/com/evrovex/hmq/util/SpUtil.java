/*
 * Every method resolves the store through prefs(), which falls back to the application context
 * when none is given. Writes go through apply(), so memory is updated at once and the disk later.
 */
package com.evrovex.hmq.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.evrovex.hmq.application.HMSQApplication;

/** Typed key/value access to PrefsUtils' store; the type of the default picks the stored type. */
public class SpUtil {

    private static SharedPreferences prefs(Context context) {
        // A null context is allowed; it selects the application context.
        return PrefsUtils.getPrefs(context != null ? context : HMSQApplication.getAppContext());
    }

    public static void put(String key, Object value) {
        put(null, key, value);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor e = prefs(context).edit();
        // The runtime type of value picks the setter. Any other type, for example a Double such as
        // 2.5, is stored as its text "2.5", and a null value is stored as a null string.
        if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else e.putString(key, value == null ? null : value.toString());
        // apply() makes the value visible in memory at once and writes the file in the background,
        // without a result.
        e.apply();
    }

    public static Object get(String key, Object defaultValue) {
        return get(null, key, defaultValue);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences p = prefs(context);
        // The default's type has to match what was stored: SharedPreferences throws
        // ClassCastException when, say, getInt meets a stored string. The caller casts the Object
        // result back to that type.
        if (defaultValue instanceof Integer) return p.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Long) return p.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Boolean) return p.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Float) return p.getFloat(key, (Float) defaultValue);
        // A null or non-primitive default reads the key as a string, with the default's text as
        // the fallback.
        return p.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean hasFlag(Context context, String key) {
        // A missing key reads as false.
        return prefs(context).getBoolean(key, false);
    }

    /** Same as get(key, def) / put(key, value), under the names the player screen uses. */
    public static Object getValue(String key, Object defaultValue) {
        // Without a context, so the application context's store is used.
        return get(key, defaultValue);
    }

    public static void putValue(String key, Object value) {
        put(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        // prefs(null) selects the application context.
        return prefs(null).getInt(key, defaultValue);
    }
}
