/*
 * Each getter opens the same private file, so values written through one name are read back
 * through any other.
 */
package com.evrovex.hmq.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The module's one preference store (PreferenceUtils, SpUtil, SPUtils all read and write it). */
public class PrefsUtils {
    public static final String PREFS_NAME = "hmsq_prefs";

    public static SharedPreferences getPrefs(Context context) {
        // Going through the application context ties the store to the process and not to the
        // calling screen.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences(Context context) {
        return getPrefs(context);
    }

    public static SharedPreferences getUserPrefs(Context context) {
        return getPrefs(context);
    }

    public static SharedPreferences getSettingPrefs(Context context) {
        return getPrefs(context);
    }
}
