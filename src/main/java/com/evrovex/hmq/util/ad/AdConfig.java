/*
 * Holds ad slot ids as {appId, posId} pairs. Each getter asks the server config for its own key
 * and falls back to a fixed position id. The backup arrays and the useBackup flags are public
 * mutable statics that callers read and change directly. Every pair, fetched or backup, puts
 * APP_ID first.
 */
package com.evrovex.hmq.util.ad;

import android.content.Context;

import com.evrovex.hmq.application.HMSQApplication;

/** GDT ad ids: {appId, posId} per slot, from the server config, with the fixed backup slots. */
public class AdConfig {
    public static final String APP_ID = "YOUR_GDT_APP_ID";
    public static boolean useBackupBackAd;
    public static boolean useBackupFloatAd;
    public static boolean useBackupVideoAd;
    public static boolean useBackupWindowAd;
    /** The player's pause ad is done (shown or none to show). */
    public static boolean adFinished;
    public static String[] backupBackAdIds = {APP_ID, "YOUR_GDT_BACK_POS_ID_2"};
    public static String[] backupVideoAdIds = {APP_ID, "YOUR_GDT_VIDEO_POS_ID_2"};
    public static String[] backupFloatAdIds = {APP_ID, "YOUR_GDT_FLOAT_POS_ID_2"};
    public static String[] backupWindowAdIds = {APP_ID, "YOUR_GDT_WINDOW_POS_ID_2"};

    /**
     * Builds a new two-element array on each call. A key absent from serverConfig, or mapped to
     * null, gives defaultPos; any other value gives its toString(), e.g. a stored number 123
     * becomes "123".
     */
    private static String[] ids(String key, String defaultPos) {
        Object pos = HMSQApplication.serverConfig.get(key);
        return new String[]{APP_ID, pos == null ? defaultPos : pos.toString()};
    }

    public static String[] getBackAdIds(Context context) {
        return ids("gdt_back_pos", "YOUR_GDT_BACK_POS_ID");
    }

    public static String[] getVideoAdIds(Context context) {
        return ids("gdt_video_pos", "YOUR_GDT_VIDEO_POS_ID");
    }

    public static String[] getFloatAdIds(Context context) {
        return ids("gdt_float_pos", "YOUR_GDT_FLOAT_POS_ID");
    }

    public static String[] getWindowAdIds(Context context) {
        return ids("gdt_window_pos", "YOUR_GDT_WINDOW_POS_ID");
    }
}
