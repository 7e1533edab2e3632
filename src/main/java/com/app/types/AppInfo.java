/*
 * Holds app-wide constants, such as preference key names and home shortcut codes, next to mutable
 * fields filled in at runtime. It has no behaviour of its own.
 */
package com.app.types;

public class AppInfo {
    public static final String AppSharedPreferenceKey = "cooltv.mobile";
    public static final String HEADER_REQUEST = "DopTV/";
    /**
     * Shortcut codes run from 1 to 3, and -1 means none. homeShortcut below starts at -1, the same
     * value as HOME_SHORTCUT_NONE.
     */
    public static final int HOME_SHORTCUT_MY_CHANNEL = 1;
    public static final int HOME_SHORTCUT_NONE = -1;
    public static final int HOME_SHORTCUT_PROGRAMME = 2;
    public static final int HOME_SHORTCUT_RESERVATION = 3;
    public static final String KEY_LOCAL_CP_DATA_VERSION = "localCPVersion";
    public static final String KEY_SPLASH_URL = "cmssplashUrl";
    public static final String KEY_SPLASH_URL_AD = "adsplashUrl";
    public static final String LOCAL_CP_DATA_FILE_NAME = "localCP888888";
    public static final int PACKAGE_CNTV_NEEDED_VERSION_CODE = 3;
    public static final String PACKAGE_CNTV_PACKAGENAME = "dopool.cctv.lepad";
    public static final String SHOW_COLUMN_CONTORLLER_HLEP_TIPS = "showColummControllerHelpTips";
    public int appVersionCode;
    public int cmsDeviceType;
    public String currAudioUrl;
    public String dopoolUserName;
    public String loadingViewAudioUrl;
    public String loadingViewVideoUrl;
    public String path_appdir;
    public int homeShortcut = -1;
    public String mVersionName = "1.0";
    public String mLabel_AppName = "";
    public boolean isPlaying = false;
    /**
     * The user id starts at -1 and credit at 0 until they are assigned.
     */
    public int dopoolUserId = -1;
    public int dopoolUserCredit = 0;
    public String appName;
    public String appVersion;
}
