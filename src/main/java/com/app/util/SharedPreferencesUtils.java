/*
 * Stores app settings and cached values in Android SharedPreferences through static and instance
 * helpers, with the instance ones reached through INSTANCE. Two layouts are in use. The generic
 * readers and writers share one file named CONFIG_NAME, opened once when the class loads. Most
 * named setting pairs instead open a file whose name equals the key and keep that one key in it. A
 * value must be read through the same path that wrote it, because a key kept in its own file is
 * not visible in the shared config file.
 */
package com.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.app.TvApplication;
import com.app.ad.protocol.AdBeanX;
import com.app.extended.ExtendedKt;
import com.app.service.response.RspAdSwitch;
import com.google.gson.Gson;

/**
 * Holds no per-instance state; every method resolves its preferences either through the
 * application object, the shared config field or a caller-supplied Context.
 */
public final class SharedPreferencesUtils {

    public static final SharedPreferencesUtils INSTANCE = new SharedPreferencesUtils();
    /**
     * Tag passed to Log.INSTANCE.e when the ad-bean savers fail.
     */
    public static String TAG = "SharedPreferencesUtils";
    /**
     * The key strings are mutable statics that every getter and saver reads at call time, so
     * reassigning one redirects all later reads and writes of that setting to another file or key.
     */
    public static String BARRAGE_SWITCH_VIEW = "barrage_switch_view";
    public static String BARRAGE_SWITCH_NUMBER = "barrage_number";
    /**
     * Used unchanged, trailing underscore included, as both the file name and the key by
     * getCommentDraft and saveCommentDraft.
     */
    public static String KEY_COMMENT_DRAFT_ID = "key_comment_draft_id_";
    public static String KEY_DANMAKU_SHOW_SWITCH = "key_danmaku_show_switch";

    public static String AD_RATE_RESPONSE_BEAN = "ad_rate_response_bean";
    public static String KEY_DISPLAY_HEIGHT = "key_display_height";
    public static String KEY_DISPLAY_WIDTH = "key_display_width";
    public static String KEY_DANMAKU_COLOR = "key_danmaku_color";
    public static String KEY_INSTALL_TIME = "key_intall_time";
    public static String KEY_USED_TIME = "key_used_time";
    public static String KEY_ALIPACKET_USED_TIME = "key_alipacket_used_time";
    public static String KEY_MARKED = "key_marked";
    public static String USER_SESSION_ID = "user_session_id";
    public static String USER_TOKEN = "user_token";
    public static String USER_UNAUTHENTICATED = "user_unauthenticated";
    public static String KEY_SHOWMENU_INFO = "key_showmenu_info";
    public static String KEY_LIVE_SHOW_MENU_INFO = "key_live_show_menu_info";
    public static String KEY_HIDEMENU_INFO = "key_hidemenu_info";
    public static String KEY_MOBILE_DOWNLOAD = "key_mobile_download";
    public static String KEY_MOBILE_PLAY = "key_mobile_play";
    public static String AD_INFO_BEAN = "ad_info_bean";
    public static String KEY_SERVER_NAME = "key_server_name";
    public static String KEY_TEST_SERVER_NAME = "key_test_server_name";
    public static String KEY_SHOW_SERVER = "key_show_server";
    public static String KEY_UPGRATE_VERSION = "key_upgrate_version";
    public static String KEY_WAIT_TIME = "key_wait_time";
    public static String KEY_CHANGSHI_TIP_TIME = "key_changshi_tip_time";
    public static String KEY_EXTRA_MILS = "key_extra_mils";
    public static String KEY_RED_PACKET_TITLE = "key_red_packet_title";
    public static String KEY_SCORE_RULE = "key_score_rule";
    public static String OUTSIDE_NET_IP = "outside_net_ip";
    public static String IS_MOBILE_TRAFFIC_ALARM = "is_mobile_traffic_alarm";
    public static String MOBILE_TRAFFIC_TIP_TIME = "mobile_traffic_tip_time";
    public static String ADDRESS_MAC = "address_mac";
    public static String KEY_DEFINITON = "key_definition";
    public static String KEY_FULL_SCREEN_USER_GUIDE = "key_full_screen_user_guide";
    public static String KEY_SCRIPT_CONTENT = "key_script_content";
    public static String KEY_SCRIPT_TIME = "key_script_time";
    public static String KEY_INSTALLATION_ID = "key_installation_id";
    public static String KEY_PLAY_SPEED = "key_play_speed";
    public static String KEY_MEDIA_CODEC = "key_media_codec";
    public static String KEY_CHECK_NOTIFICATION_DATE = "key_check_notification_date";
    // 是否是审核状态， false 默认为审核完成，true 为正在审核
    public static String IN_REVIEW = "in_review";
    public static String KEY_SEARCH_INDEX = "key_search_index";
    public static String USER_AGREEMENT = "user_agreement";
    /**
     * Name of the shared file opened by sharedPreferences; the field is initialized once, so
     * changing CONFIG_NAME after the class has loaded does not move the file.
     */
    public static String CONFIG_NAME = "config";

    /**
     * Created during class initialization, so TvApplication must already hold its application
     * object before any member of this class is first used.
     */
    public static final SharedPreferences sharedPreferences =
            TvApplication.Companion.getApplication().getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);

    /**
     * Holds the last value passed to setTestServer; getTestServer reads the stored preference, not
     * this field.
     */
    public static String testServer = "";

    /**
     * Private so that INSTANCE is the only instance.
     */
    private SharedPreferencesUtils(){

    }

    /**
     * The getters named after key constants return the current key string, not the stored value.
     */
    public final String getADDRESS_MAC() {
        return ADDRESS_MAC;
    }

    public final String getAD_INFO_BEAN() {
        return AD_INFO_BEAN;
    }

    public final String getAD_RATE_RESPONSE_BEAN() {
        return AD_RATE_RESPONSE_BEAN;
    }

    public final String getBARRAGE_SWITCH_NUMBER() {
        return BARRAGE_SWITCH_NUMBER;
    }

    public final String getBARRAGE_SWITCH_VIEW() {
        return BARRAGE_SWITCH_VIEW;
    }

    /**
     * Reads only the shared config file and gives false when the key is absent, so keys saved by
     * the per-key-file savers (for example the danmaku switch) are not found here.
     */
    public final static boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public final String getCONFIG_NAME() {
        return CONFIG_NAME;
    }

    /**
     * Gives "" when unset; setCheckNotificationDate also stores "" for a null date, so "never set"
     * and "set to null" read the same.
     */
    public final static String getCheckNotificationDate() {
        return sharedPreferences.getString(KEY_CHECK_NOTIFICATION_DATE, "");
    }

    /**
     * Defaults to true, so danmaku count as shown until saveDanmakuSwitch(false) writes to this
     * same per-key file.
     */
    public final static boolean getDanmakuSwitch() {
        return TvApplication.Companion.getApplication().getSharedPreferences(KEY_DANMAKU_SHOW_SWITCH, Context.MODE_PRIVATE)
                .getBoolean(KEY_DANMAKU_SHOW_SWITCH, true);
    }

    /** Danmaku display settings (0..100 seek-bar positions of the danmaku settings menu); 50 until set. */
    public final static int getDanmakuSize() { return TvApplication.Companion.getApplication().getSharedPreferences("key_danmaku_size", Context.MODE_PRIVATE).getInt("key_danmaku_size", 50); }
    /**
     * Each of these opens a file named after its literal key and reads that key from it, falling
     * back to 50.
     */
    public final static int getDanmakuLines() { return TvApplication.Companion.getApplication().getSharedPreferences("key_danmaku_lines", Context.MODE_PRIVATE).getInt("key_danmaku_lines", 50); }
    public final static int getDanmakuAlpha() { return TvApplication.Companion.getApplication().getSharedPreferences("key_danmaku_alpha", Context.MODE_PRIVATE).getInt("key_danmaku_alpha", 50); }
    public final static int getDanmakuSpeed() { return TvApplication.Companion.getApplication().getSharedPreferences("key_danmaku_speed", Context.MODE_PRIVATE).getInt("key_danmaku_speed", 50); }

    /**
     * getString yields the "" default when the key is absent, and the null check still turns any
     * null into "", so callers always get a non-null string.
     */
    public final static String getDefinition() {
        String value = TvApplication.Companion.getApplication().getSharedPreferences(KEY_DEFINITON, Context.MODE_PRIVATE)
                .getString(KEY_DEFINITON, "");
        return value != null ? value : "";
    }

    /**
     * Zero until saveExtraMils writes to the same per-key file.
     */
    public final long getExtraMils() {
        return TvApplication.Companion.getApplication().getSharedPreferences(KEY_EXTRA_MILS, Context.MODE_PRIVATE)
                .getLong(KEY_EXTRA_MILS, 0L);
    }

    /**
     * Defaults to true, so the guide counts as pending until saveFullScreenUserGuide(false) stores
     * otherwise.
     */
    public final boolean getFullScreenUserGuide() {
        return TvApplication.Companion.getApplication().getSharedPreferences(KEY_FULL_SCREEN_USER_GUIDE, Context.MODE_PRIVATE)
                .getBoolean(KEY_FULL_SCREEN_USER_GUIDE, true);
    }

    public final String getIN_REVIEW() {
        return IN_REVIEW;
    }

    public final String getIS_MOBILE_TRAFFIC_ALARM() {
        return IS_MOBILE_TRAFFIC_ALARM;
    }

    /**
     * Goes through the shared config file, which is also where setInReview writes, so the pair
     * stays consistent.
     */
    public final static boolean getInReview() {
        return getBoolean(IN_REVIEW);
    }

    /**
     * Zero until setInstallationId stores a value through writeLong into the shared config file.
     */
    public final static long getInstallationId() {
        return getLong(KEY_INSTALLATION_ID);
    }

    /**
     * Shared config file only; 0 when the key is absent.
     */
    public final static int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public final String getKEY_ALIPACKET_USED_TIME() {
        return KEY_ALIPACKET_USED_TIME;
    }

    public final String getKEY_CHANGSHI_TIP_TIME() {
        return KEY_CHANGSHI_TIP_TIME;
    }

    public final String getKEY_CHECK_NOTIFICATION_DATE() {
        return KEY_CHECK_NOTIFICATION_DATE;
    }

    public final String getKEY_COMMENT_DRAFT_ID() {
        return KEY_COMMENT_DRAFT_ID;
    }

    public final String getKEY_DANMAKU_COLOR() {
        return KEY_DANMAKU_COLOR;
    }

    public final String getKEY_DANMAKU_SHOW_SWITCH() {
        return KEY_DANMAKU_SHOW_SWITCH;
    }

    public final String getKEY_DEFINITON() {
        return KEY_DEFINITON;
    }

    public final String getKEY_DISPLAY_HEIGHT() {
        return KEY_DISPLAY_HEIGHT;
    }

    public final String getKEY_DISPLAY_WIDTH() {
        return KEY_DISPLAY_WIDTH;
    }

    public final String getKEY_EXTRA_MILS() {
        return KEY_EXTRA_MILS;
    }

    public final String getKEY_FULL_SCREEN_USER_GUIDE() {
        return KEY_FULL_SCREEN_USER_GUIDE;
    }

    public final String getKEY_HIDEMENU_INFO() {
        return KEY_HIDEMENU_INFO;
    }

    public final String getKEY_INSTALLATION_ID() {
        return KEY_INSTALLATION_ID;
    }

    public final String getKEY_INSTALL_TIME() {
        return KEY_INSTALL_TIME;
    }

    public final static String getKEY_LIVE_SHOW_MENU_INFO() {
        return KEY_LIVE_SHOW_MENU_INFO;
    }

    public final String getKEY_MARKED() {
        return KEY_MARKED;
    }

    public final String getKEY_MEDIA_CODEC() {
        return KEY_MEDIA_CODEC;
    }

    public final String getKEY_MOBILE_DOWNLOAD() {
        return KEY_MOBILE_DOWNLOAD;
    }

    public final String getKEY_MOBILE_PLAY() {
        return KEY_MOBILE_PLAY;
    }

    public final String getKEY_PLAY_SPEED() {
        return KEY_PLAY_SPEED;
    }

    public final String getKEY_RED_PACKET_TITLE() {
        return KEY_RED_PACKET_TITLE;
    }

    public final String getKEY_SCORE_RULE() {
        return KEY_SCORE_RULE;
    }

    public final String getKEY_SCRIPT_CONTENT() {
        return KEY_SCRIPT_CONTENT;
    }

    public final String getKEY_SCRIPT_TIME() {
        return KEY_SCRIPT_TIME;
    }

    public final String getKEY_SEARCH_INDEX() {
        return KEY_SEARCH_INDEX;
    }

    public final String getKEY_SERVER_NAME() {
        return KEY_SERVER_NAME;
    }

    public final String getKEY_SHOWMENU_INFO() {
        return KEY_SHOWMENU_INFO;
    }

    public final String getKEY_SHOW_SERVER() {
        return KEY_SHOW_SERVER;
    }

    public final String getKEY_TEST_SERVER_NAME() {
        return KEY_TEST_SERVER_NAME;
    }

    public final String getKEY_UPGRATE_VERSION() {
        return KEY_UPGRATE_VERSION;
    }

    public final String getKEY_USED_TIME() {
        return KEY_USED_TIME;
    }

    public final String getKEY_WAIT_TIME() {
        return KEY_WAIT_TIME;
    }

    /**
     * Shared config file only; 0L when the key is absent.
     */
    public final static long getLong(String key) {
        return sharedPreferences.getLong(key, 0L);
    }

    public final String getMOBILE_TRAFFIC_TIP_TIME() {
        return MOBILE_TRAFFIC_TIP_TIME;
    }

    /**
     * Both this and setMediaCodec use the shared config file, so the value reads false until set
     * to true.
     */
    public final boolean getMediaCodec() {
        return getBoolean(KEY_MEDIA_CODEC);
    }

    /**
     * False until saveMobileDownloadSwitch(true) writes to this per-key file.
     */
    public final static boolean getMobileDownloadSwitch() {
        return TvApplication.Companion.getApplication().getSharedPreferences(KEY_MOBILE_DOWNLOAD, Context.MODE_PRIVATE)
                .getBoolean(KEY_MOBILE_DOWNLOAD, false);
    }

    /**
     * False until saveMobilePlaySwitch(true) writes to this per-key file.
     */
    public final static boolean getMobilePlaySwitch() {
        return TvApplication.Companion.getApplication().getSharedPreferences(KEY_MOBILE_PLAY, Context.MODE_PRIVATE)
                .getBoolean(KEY_MOBILE_PLAY, false);
    }

    /**
     * Defaults to true. saveMobileTrafficAlarm skips null, so passing null never resets a stored
     * value.
     */
    public final boolean getMobileTrafficAlarm() {
        return TvApplication.Companion.getApplication().getSharedPreferences(IS_MOBILE_TRAFFIC_ALARM, Context.MODE_PRIVATE)
                .getBoolean(IS_MOBILE_TRAFFIC_ALARM, true);
    }

    public final String getOUTSIDE_NET_IP() {
        return OUTSIDE_NET_IP;
    }

    /**
     * Delegates to getFloat, so it returns 0f until setPlaySpeed has stored a value.
     */
    public final float getPlaySpeed() {
        return getFloat(KEY_PLAY_SPEED);
    }

    /**
     * The same escaped literal serves as both the getString default and the null replacement, so
     * an unset or null title still yields that literal.
     */
    public final static String getRedPacketTitle() {
        String value = TvApplication.Companion.getApplication()
                .getSharedPreferences(KEY_RED_PACKET_TITLE, Context.MODE_PRIVATE).getString(KEY_RED_PACKET_TITLE, "\u7ea2\u5305");
        return value != null ? value : "\u7ea2\u5305";
    }

    /**
     * Gives "" when unset; saveScoreRule ignores null, so a null rule leaves the previous one in
     * place.
     */
    public final String getScoreRule() {
        String value = TvApplication.Companion.getApplication().getSharedPreferences(KEY_SCORE_RULE, Context.MODE_PRIVATE)
                .getString(KEY_SCORE_RULE, "");
        return value != null ? value : "";
    }

    /**
     * Gives "" until saveScript writes to this per-key file.
     */
    public final String getScript() {
        String value = TvApplication.Companion.getApplication().getSharedPreferences(KEY_SCRIPT_CONTENT, Context.MODE_PRIVATE)
                .getString(KEY_SCRIPT_CONTENT, "");
        return value != null ? value : "";
    }

    /**
     * Zero until saveScriptTime writes to this per-key file.
     */
    public final long getScriptTime() {
        return TvApplication.Companion.getApplication().getSharedPreferences(KEY_SCRIPT_TIME, Context.MODE_PRIVATE)
                .getLong(KEY_SCRIPT_TIME, 0L);
    }

    /**
     * Shared config file, paired with setSearchIndex; 0 when never set.
     */
    public final static int getSearchIndex() {
        return getInt(KEY_SEARCH_INDEX);
    }

    /**
     * Lives in its own file, separate from the test server name, which is kept in the shared
     * config file.
     */
    public static final String getServer() {
        String value = TvApplication.Companion.getApplication().getSharedPreferences(KEY_SERVER_NAME, Context.MODE_PRIVATE)
                .getString(KEY_SERVER_NAME, "");
        return value != null ? value : "";
    }

    /**
     * False until saveShowServer(true) writes to this per-key file.
     */
    public final static boolean getShowServer() {
        return TvApplication.Companion.getApplication().getSharedPreferences(KEY_SHOW_SERVER, Context.MODE_PRIVATE)
                .getBoolean(KEY_SHOW_SERVER, false);
    }

    /**
     * Shared config file; the "" default plus the null check mean the result is never null, which
     * getTestServer relies on when it calls length().
     */
    public final static String getString(String key) {
        String value = sharedPreferences.getString(key, "");
        return value != null ? value : "";
    }

    /**
     * Resolution order: a non-empty stored name wins (a stored "x" returns "x" at once), otherwise
     * the manifest meta-data entry is tried, otherwise "". The manifest value is not written back,
     * so every call made while the preference is empty repeats the package-manager lookup.
     */
    public final static String getTestServer() {
        String serverName = getString(KEY_TEST_SERVER_NAME);
        if (serverName.length() == 0) {
            // Fall back to the SERVER_TEST meta-data entry of the manifest
            try {
                PackageManager pm = ExtendedKt.context().getPackageManager();
                // Without GET_META_DATA applicationInfo.metaData is left null and the fallback
                // never finds the entry.
                ApplicationInfo applicationInfo = pm.getApplicationInfo(ExtendedKt.context().getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    Bundle bundle = applicationInfo.metaData;
                    if (bundle != null) {
                        // Bundle.getString returns null when the entry is missing, and that case
                        // falls through to the "" result.
                        String metaServerName = bundle.getString("SERVER_TEST");
                        if (metaServerName != null) {
                            return metaServerName;
                        }
                    }
                }
                // Both failure paths end with "": a missing bundle or entry reaches this line, and
                // NameNotFoundException leaves serverName as the empty value read above.
                serverName = "";
            } catch (PackageManager.NameNotFoundException e) {
                // Only the trace is printed; serverName still holds the empty string read from
                // preferences, so the method returns "".
                e.printStackTrace();
            }
        }
        return serverName;
    }

    public final String getUSER_AGREEMENT() {
        return USER_AGREEMENT;
    }

    public final String getUSER_SESSION_ID() {
        return USER_SESSION_ID;
    }

    public final String getUSER_TOKEN() {
        return USER_TOKEN;
    }

    public final String getUSER_UNAUTHENTICATED() {
        return USER_UNAUTHENTICATED;
    }

    /**
     * Gives "" until saveUpgradeVersion writes to the same per-key file.
     */
    public final static String getUpgrateVersion() {
        String value = TvApplication.Companion.getApplication().getSharedPreferences(KEY_UPGRATE_VERSION, Context.MODE_PRIVATE)
                .getString(KEY_UPGRATE_VERSION, "");
        return value != null ? value : "";
    }

    /**
     * Shared config file; false until setUserAgreement(true).
     */
    public final static boolean getUserAgreement() {
        return getBoolean(USER_AGREEMENT);
    }

    /**
     * The token lives in a file named USER_TOKEN, not in the shared config file, so
     * getString(USER_TOKEN) would not see it.
     */
    public final String getUserToken() {
        String value = TvApplication.Companion.getApplication().getSharedPreferences(USER_TOKEN, Context.MODE_PRIVATE)
                .getString(USER_TOKEN, "");
        return value != null ? value : "";
    }

    /**
     * Kept as a string; gives "" until saveWaitTime writes to the same per-key file.
     */
    public final String getWaitTime() {
        String value = TvApplication.Companion.getApplication().getSharedPreferences(KEY_WAIT_TIME, Context.MODE_PRIVATE)
                .getString(KEY_WAIT_TIME, "");
        return value != null ? value : "";
    }

    /**
     * Serializes the bean to JSON with Gson into its own file. Any exception from serializing or
     * from storage is logged and swallowed, so the caller is not told that nothing was saved.
     * getAdInfoBean returns this JSON raw.
     */
    public final void saveAdInfoBean(Context context, AdBeanX adBeanX) {
        try {
            SharedPreferences sp = context.getSharedPreferences(AD_INFO_BEAN, Context.MODE_PRIVATE);
            String strJson = (new Gson()).toJson(adBeanX);
            sp.edit().putString(AD_INFO_BEAN, strJson).apply();
        } catch (Exception e) {
            Log.INSTANCE.e(TAG, "saveAdInfoBean error");
        }
    }

    /**
     * Same flow as saveAdInfoBean, into the AD_RATE_RESPONSE_BEAN file; getAdRateBean returns the
     * JSON unparsed.
     */
    public final void saveAdRateBean(Context context, RspAdSwitch rspAdSwitch) {
        try {
            SharedPreferences sp = context.getSharedPreferences(AD_RATE_RESPONSE_BEAN, Context.MODE_PRIVATE);
            String strJson = (new Gson()).toJson(rspAdSwitch);
            sp.edit().putString(AD_RATE_RESPONSE_BEAN, strJson).apply();
        } catch (Exception e) {
            Log.INSTANCE.e(TAG, "saveAdRateBean error");
        }
    }

    /**
     * Writes the per-key file that getDanmakuSwitch reads.
     */
    public final static void saveDanmakuSwitch(boolean show) {
        TvApplication.Companion.getApplication().getSharedPreferences(KEY_DANMAKU_SHOW_SWITCH, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_DANMAKU_SHOW_SWITCH, show).apply();
    }

    /**
     * Under the Android editor contract, putString with null removes the key, so a null definition
     * makes getDefinition return "" again.
     */
    public final static void saveDefinition(String definition) {
        TvApplication.Companion.getApplication().getSharedPreferences(KEY_DEFINITON, Context.MODE_PRIVATE).edit()
                .putString(KEY_DEFINITON, definition).apply();
    }

    public final void saveExtraMils(long extraMils) {
        TvApplication.Companion.getApplication().getSharedPreferences(KEY_EXTRA_MILS, Context.MODE_PRIVATE).edit()
                .putLong(KEY_EXTRA_MILS, extraMils).apply();
    }

    public final void saveFullScreenUserGuide(boolean show) {
        TvApplication.Companion.getApplication().getSharedPreferences(KEY_FULL_SCREEN_USER_GUIDE, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_FULL_SCREEN_USER_GUIDE, show).apply();
    }

    public final void saveMobileDownloadSwitch(boolean enabled) {
        TvApplication.Companion.getApplication().getSharedPreferences(KEY_MOBILE_DOWNLOAD, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_MOBILE_DOWNLOAD, enabled).apply();
    }

    public final static void saveMobilePlaySwitch(boolean enabled) {
        TvApplication.Companion.getApplication().getSharedPreferences(KEY_MOBILE_PLAY, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_MOBILE_PLAY, enabled).apply();
    }

    /**
     * A null alarm writes nothing, leaving the stored value or the default true.
     */
    public final void saveMobileTrafficAlarm(Boolean alarm) {
        if (alarm != null) {
            boolean enabled = alarm.booleanValue();
            TvApplication.Companion.getApplication().getSharedPreferences(IS_MOBILE_TRAFFIC_ALARM, Context.MODE_PRIVATE).edit()
                    .putBoolean(IS_MOBILE_TRAFFIC_ALARM, enabled).apply();
        }
    }

    /**
     * A null ip writes nothing, so the last stored address stays.
     */
    public final void saveOutsideNetIP(String ip) {
        if (ip != null) {
            TvApplication.Companion.getApplication().getSharedPreferences(OUTSIDE_NET_IP, Context.MODE_PRIVATE).edit()
                    .putString(OUTSIDE_NET_IP, ip).apply();
        }
    }

    /**
     * Storing null removes the key, after which getRedPacketTitle falls back to its default
     * literal.
     */
    public final static void saveRedPacketTitle(String title) {
        TvApplication.Companion.getApplication().getSharedPreferences(KEY_RED_PACKET_TITLE, Context.MODE_PRIVATE).edit()
                .putString(KEY_RED_PACKET_TITLE, title).apply();
    }

    /**
     * Null is skipped, so the previous rule survives.
     */
    public final void saveScoreRule(String rule) {
        if (rule != null) {
            TvApplication.Companion.getApplication().getSharedPreferences(KEY_SCORE_RULE, Context.MODE_PRIVATE).edit()
                    .putString(KEY_SCORE_RULE, rule).apply();
        }
    }

    public final void saveScript(String script) {
        TvApplication.Companion.getApplication().getSharedPreferences(KEY_SCRIPT_CONTENT, Context.MODE_PRIVATE).edit()
                .putString(KEY_SCRIPT_CONTENT, script).apply();
    }

    public final void saveScriptTime(long time) {
        TvApplication.Companion.getApplication().getSharedPreferences(KEY_SCRIPT_TIME, Context.MODE_PRIVATE).edit()
                .putLong(KEY_SCRIPT_TIME, time).apply();
    }

    /**
     * Pairs with getServer through the KEY_SERVER_NAME file.
     */
    public final static void saveServer(String server) {
        TvApplication.Companion.getApplication().getSharedPreferences(KEY_SERVER_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_SERVER_NAME, server).apply();
    }

    public final static void saveShowServer(boolean show) {
        TvApplication.Companion.getApplication().getSharedPreferences(KEY_SHOW_SERVER, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_SHOW_SERVER, show).apply();
    }

    public final static void saveUpgradeVersion(String version) {
        TvApplication.Companion.getApplication().getSharedPreferences(KEY_UPGRATE_VERSION, Context.MODE_PRIVATE).edit()
                .putString(KEY_UPGRATE_VERSION, version).apply();
    }

    public final void saveUserToken(String token) {
        TvApplication.Companion.getApplication().getSharedPreferences(USER_TOKEN, Context.MODE_PRIVATE).edit()
                .putString(USER_TOKEN, token).apply();
    }

    public final void saveWaitTime(String waitTime) {
        TvApplication.Companion.getApplication().getSharedPreferences(KEY_WAIT_TIME, Context.MODE_PRIVATE).edit()
                .putString(KEY_WAIT_TIME, waitTime).apply();
    }

    /**
     * Null becomes "", which getCheckNotificationDate also returns for an unset date.
     */
    public final static void setCheckNotificationDate(String date) {
        if (date == null) {
            date = "";
        }
        writeString(KEY_CHECK_NOTIFICATION_DATE, date);
    }

    public final static void setInReview(boolean inReview) {
        writeBoolean(IN_REVIEW, inReview);
    }

    public final static void setInstallationId(long installationId) {
        writeLong(KEY_INSTALLATION_ID, installationId);
    }

    public final void setMediaCodec(boolean enabled) {
        writeBoolean(KEY_MEDIA_CODEC, enabled);
    }

    public final void setPlaySpeed(float speed) {
        writeFloat(KEY_PLAY_SPEED, speed);
    }

    public final static void setSearchIndex(int index) {
        writeInt(KEY_SEARCH_INDEX, index);
    }

    /**
     * Updates both the static field and the shared config entry; storing "" makes getTestServer
     * fall back to the manifest meta-data again.
     */
    public final static void setTestServer(String value) {
        testServer = value;
        writeString(KEY_TEST_SERVER_NAME, value);
    }

    public final static void setUserAgreement(boolean agreed) {
        writeBoolean(USER_AGREEMENT, agreed);
    }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so a read
     * right after this call already sees the value.
     */
    public final static void writeBoolean(String name, boolean value) {
        sharedPreferences.edit().putBoolean(name, value).apply();
    }

    /**
     * Private and only reached through setPlaySpeed.
     */
    private final void writeFloat(String name, float value) {
        sharedPreferences.edit().putFloat(name, value).apply();
    }

    public final static void writeInt(String name, int value) {
        sharedPreferences.edit().putInt(name, value).apply();
    }

    /**
     * Private; only setInstallationId writes longs through it.
     */
    private final static void writeLong(String name, long value) {
        sharedPreferences.edit().putLong(name, value).apply();
    }

    public final static void writeString(String name, String value) {
        sharedPreferences.edit().putString(name, value).apply();
    }

    /**
     * Shared config file; 0f when the key is absent.
     */
    public final float getFloat(String key) {
        return sharedPreferences.getFloat(key, 0f);
    }

    /**
     * Reads any caller key from the single barrage file, defaulting to 2 when that key was never
     * set.
     */
    public final int getBarrageValue(Context context, String key) {
        return getBarrageSharePreference(context).getInt(key, 2);
    }

    /**
     * Reads from the "VOD_SEEKPOS" file and returns -1 when absent, a value that stays distinct
     * from a stored position of 0.
     */
    public final static int getLastPlayPosition(Context context, String key) {
        return context.getSharedPreferences("VOD_SEEKPOS", Context.MODE_PRIVATE).getInt(key, -1);
    }

    /**
     * A null context yields "" instead of throwing. The key names both the file and the entry,
     * matching saveShowMenusInfo, where menuTAg plays both roles.
     */
    public final String getShowMenusInfo(Context context, String key) {
        String info = "";
        if (context != null) {
            String value = context.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, "");
            if (value != null){
                info = value;
            }
        }
        return info;
    }

    /**
     * Zero until saveAlipacketUsedTime writes to the same file through the caller's context.
     */
    public final long getAlipacketUsedTime(Context context) {
        return context.getSharedPreferences(KEY_ALIPACKET_USED_TIME, Context.MODE_PRIVATE).getLong(KEY_ALIPACKET_USED_TIME, 0L);
    }

    /**
     * Gives "" until saveHideMenusInfo stores a value.
     */
    public final String getHideMenusInfo(Context context) {
        String value = context.getSharedPreferences(KEY_HIDEMENU_INFO, Context.MODE_PRIVATE).getString(KEY_HIDEMENU_INFO, "");
        return value != null ? value : "";
    }

    /**
     * Zero means saveInstallTime has never run for this file.
     */
    public final static long getInstallTime(Context context) {
        return context.getSharedPreferences(KEY_INSTALL_TIME, Context.MODE_PRIVATE).getLong(KEY_INSTALL_TIME, 0L);
    }

    /**
     * Height and width are both kept in the file named KEY_DISPLAY_HEIGHT, under their own keys.
     */
    public final int getDisplayHeight(Context context) {
        return context.getSharedPreferences(KEY_DISPLAY_HEIGHT, Context.MODE_PRIVATE).getInt(KEY_DISPLAY_HEIGHT, 0);
    }

    /**
     * Opens the KEY_DISPLAY_HEIGHT file, the same one saveDisplayWidth writes, so a width stored
     * there is found; a file named KEY_DISPLAY_WIDTH would not hold it.
     */
    public final int getDisplayWidth(Context context) {
        return context.getSharedPreferences(KEY_DISPLAY_HEIGHT, Context.MODE_PRIVATE).getInt(KEY_DISPLAY_WIDTH, 0);
    }

    /**
     * The same literal serves as the default and the null replacement, so the result is never
     * null.
     */
    public final static String getDanmakuColor(Context context) {
        String value = context.getSharedPreferences(KEY_DANMAKU_COLOR, Context.MODE_PRIVATE).getString(KEY_DANMAKU_COLOR, "ffffff");
        return value != null ? value : "ffffff";
    }

    /**
     * Holds a single draft; each saveCommentDraft call overwrites the previous one.
     */
    public final String getCommentDraft(Context context) {
        String value = context.getSharedPreferences(KEY_COMMENT_DRAFT_ID, Context.MODE_PRIVATE).getString(KEY_COMMENT_DRAFT_ID, "");
        return value != null ? value : "";
    }

    public final String getAdRateBean(Context context) {
        String value = context.getSharedPreferences(AD_RATE_RESPONSE_BEAN, Context.MODE_PRIVATE).getString(AD_RATE_RESPONSE_BEAN, "");
        return value != null ? value : "";
    }

    public final String getAdInfoBean(Context context) {
        String value = context.getSharedPreferences(AD_INFO_BEAN, Context.MODE_PRIVATE).getString(AD_INFO_BEAN, "");
        return value != null ? value : "";
    }

    /**
     * Zero until saveUsedTime stores a timestamp through the caller's context.
     */
    public final static long getUsedTime(Context context) {
        return context.getSharedPreferences(KEY_USED_TIME, Context.MODE_PRIVATE).getLong(KEY_USED_TIME, 0L);
    }

    /**
     * menuTAg is used as both the file name and the key, so getShowMenusInfo must be called with
     * that same string to read the value back.
     */
    public final void saveShowMenusInfo(Context context, String arr, String menuTAg) {
        context.getSharedPreferences(menuTAg, Context.MODE_PRIVATE).edit().putString(menuTAg, arr).apply();
    }

    public final void saveAlipacketUsedTime(Context context, long currentTime) {
        context.getSharedPreferences(KEY_ALIPACKET_USED_TIME, Context.MODE_PRIVATE).edit().putLong(KEY_ALIPACKET_USED_TIME, currentTime).apply();
    }

    public final void saveHideMenusInfo(Context context, String arr) {
        context.getSharedPreferences(KEY_HIDEMENU_INFO, Context.MODE_PRIVATE).edit().putString(KEY_HIDEMENU_INFO, arr).apply();
    }

    public final void saveInstallTime(Context context, long currentTime) {
        context.getSharedPreferences(KEY_INSTALL_TIME, Context.MODE_PRIVATE).edit().putLong(KEY_INSTALL_TIME, currentTime).apply();
    }

    public final static void saveUsedTime(Context context, long currentTime) {
        context.getSharedPreferences(KEY_USED_TIME, Context.MODE_PRIVATE).edit().putLong(KEY_USED_TIME, currentTime).apply();
    }

    public final void saveCommentDraft(Context context, String content) {
        context.getSharedPreferences(KEY_COMMENT_DRAFT_ID, Context.MODE_PRIVATE).edit().putString(KEY_COMMENT_DRAFT_ID, content).apply();
    }

    public final void saveDisplayHeight(Context context, int height) {
        context.getSharedPreferences(KEY_DISPLAY_HEIGHT, Context.MODE_PRIVATE).edit().putInt(KEY_DISPLAY_HEIGHT, height).apply();
    }

    /**
     * Writes into the KEY_DISPLAY_HEIGHT file, the file getDisplayWidth reads.
     */
    public final void saveDisplayWidth(Context context, int width) {
        context.getSharedPreferences(KEY_DISPLAY_HEIGHT, Context.MODE_PRIVATE).edit().putInt(KEY_DISPLAY_WIDTH, width).apply();
    }

    public final static void saveDanmakuColor(Context context, String color) {
        context.getSharedPreferences(KEY_DANMAKU_COLOR, Context.MODE_PRIVATE).edit().putString(KEY_DANMAKU_COLOR, color).apply();
    }

    /**
     * Paired with isMarked, which reads false until this stores true.
     */
    public final static void setMarked(Context context, boolean marked) {
        context.getSharedPreferences(KEY_MARKED, Context.MODE_PRIVATE).edit().putBoolean(KEY_MARKED, marked).apply();
    }

    /**
     * Writes the caller's key into the file that getBarrageValue reads; any key name is accepted.
     */
    public final void setBarrageValue(Context context, String key, int value) {
        SharedPreferences.Editor editor = getBarrageSharePreference(context).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public final static boolean isMarked(Context context) {
        return context.getSharedPreferences(KEY_MARKED, Context.MODE_PRIVATE).getBoolean(KEY_MARKED, false);
    }

    /**
     * The one file shared by getBarrageValue and setBarrageValue, named by BARRAGE_SWITCH_VIEW.
     */
    private final SharedPreferences getBarrageSharePreference(Context context) {
        return context.getSharedPreferences(BARRAGE_SWITCH_VIEW, Context.MODE_PRIVATE);
    }
}
