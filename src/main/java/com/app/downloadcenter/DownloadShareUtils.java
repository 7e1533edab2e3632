/*
 * Reads and writes small integer, boolean and string settings in two private SharedPreferences
 * files through the shared INSTANCE. Integers live in the barrage_switch_view file. The boolean
 * scan flags and the SD card path strings both live in the scanning file, so those two kinds of
 * key share one namespace. Every public method rejects a null context or key before touching
 * storage.
 */
package com.app.downloadcenter;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadShareUtils {
    public static final DownloadShareUtils INSTANCE = new DownloadShareUtils();

    public final int getBarrageValue(Context context, String key) {
        Intrinsics.checkParameterIsNotNull(context,"context");
        Intrinsics.checkParameterIsNotNull(key,"key");
        // A key that was never stored reads as 2.
        return getBarrageSharePreference(context).getInt(key, 2);
    }
    public final void setBarrageValue(Context context, String key, int value) {
        Intrinsics.checkParameterIsNotNull(context,"context");
        Intrinsics.checkParameterIsNotNull(key,"key");
        SharedPreferences.Editor editor = getBarrageSharePreference(context).edit();
        editor.putInt(key, value);
        // commit writes to disk synchronously on the calling thread and returns whether it
        // succeeded, and that result is ignored here.
        editor.commit();
    }

    private SharedPreferences getBarrageSharePreference(Context context) {
        return context.getSharedPreferences("barrage_switch_view", Context.MODE_PRIVATE);
    }

    public final boolean getFirstScannValue(Context context, String key) {
        Intrinsics.checkParameterIsNotNull(context,"context");
        Intrinsics.checkParameterIsNotNull(key,"key");
        // Defaults to false, so a flag reads as unset until setFirstScannValue stores true.
        return getFirstSharePreference(context).getBoolean(key, false);
    }

    public final  void setFirstScannValue(Context context, String key, boolean value) {
        Intrinsics.checkParameterIsNotNull(context,"context");
        Intrinsics.checkParameterIsNotNull(key,"key");
        SharedPreferences.Editor editor =
                getFirstSharePreference(context).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
    private static SharedPreferences getFirstSharePreference(Context context) {
        return context.getSharedPreferences("scanning", Context.MODE_PRIVATE);
    }

    public static String getSdcardPathScannValue(Context context, String key) {
        Intrinsics.checkParameterIsNotNull(context,"context");
        Intrinsics.checkParameterIsNotNull(key,"key");
        // Returns an empty string when the key has not been written.
        return String.valueOf(getFirstSharePreference(context).getString(key, ""));
    }

    public final  void setSdcardPathValue(Context context, String key, String value) {
        Intrinsics.checkParameterIsNotNull(context,"context");
        Intrinsics.checkParameterIsNotNull(key,"key");
        Intrinsics.checkParameterIsNotNull(value,"value");
        SharedPreferences.Editor editor =
                getFirstSharePreference(context).edit();
        editor.putString(key, value);
        // Unlike the other setters, this uses apply, which updates the in-memory values at once
        // and writes to disk in the background, so an immediate read still sees the new path.
        editor.apply();
    }

}
