package com.evrovex.hmq.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.evrovex.hmq.R;
import com.evrovex.hmq.application.HMSQApplication;

import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/** Helpers of the hmq module: device/network facts and switches read from the server config (HMSQApplication.serverConfig). */
public class CommonUtils {

    static String config(String key) {
        Object v = HMSQApplication.serverConfig.get(key);
        return v == null ? null : v.toString();
    }

    static boolean configOn(String key) {
        return "1".equals(config(key));
    }

    public static String getChannel() {
        try {
            Context context = HMSQApplication.getAppContext();
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null && appInfo.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(appInfo.metaData.get("UMENG_CHANNEL"));
            }
        } catch (Exception ignored) {
        }
        return "official";
    }

    /** Emulator builds are flagged (the "wk" value the server takes). */
    public static boolean isDeviceFlagged(Context context) {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("robolectric")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK");
    }

    public static void applyStatusBarStyle(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.app_theme));
        }
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "none";
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static boolean isNetworkAvailable(Context context) {
        return !"none".equals(getNetworkType(context));
    }

    /** Work kept for wifi: refreshes the server config. */
    public static void runWifiTasks(Context context) {
        AdReportUtil.refresh(context);
    }

    public static String getTodayString() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getImei(Context context) {
        return getDeviceId(context);
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isDiscoverTabEnabled() {
        return configOn("discover_tab");
    }

    public static boolean isAdEnabled(Context context) {
        return !HMSQApplication.isAdFree && configOn("ad_open");
    }

    /** Ad network for a position: "leku", "qq" or else toutiao. */
    public static String getAdSource(int position) {
        String s = config("ad_source_" + position);
        return s == null ? "qq" : s;
    }

    public static boolean shouldLoadAdOnDemand() {
        return configOn("ad_on_demand");
    }

    public static boolean shouldFilterAppAds(Context context) {
        return configOn("filter_app_ad");
    }

    public static void loadImageFile(Context context, String url, com.evrovex.hmq.util.image.ImageLoader.ImageCallback callback) {
        com.evrovex.hmq.util.image.ImageLoader.loadFile(context, url, callback);
    }

    public static boolean isAppInstalled(String packageName) {
        if (packageName == null) return false;
        try {
            HMSQApplication.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Opens the app when installed, else its page in the app market. */
    public static void openAppOrMarket(Activity activity, String packageName) {
        if (packageName == null) return;
        android.content.Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + packageName));
        }
        try {
            activity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    public static boolean isWkMode(Context context) {
        return isDeviceFlagged(context);
    }

    public static String getUserId() {
        return com.evrovex.hmq.util.PrefsUtils.getPrefs(HMSQApplication.getAppContext()).getString("user_openid", "");
    }

    /** 12345 -> "1.2万"; other text is returned as is. */
    public static String formatCount(String count) {
        try {
            long n = Long.parseLong(count.trim());
            if (n >= 100000000L) return String.format(Locale.US, "%.1f亿", n / 100000000.0);
            if (n >= 10000L) return String.format(Locale.US, "%.1f万", n / 10000.0);
            return String.valueOf(n);
        } catch (Exception e) {
            return count;
        }
    }

    // ---- download support (VideoDownloadService, download screens) ----

    private static final String TASKS_PREFS = "hmsq_download_tasks";

    private static SharedPreferences prefs() {
        return PrefsUtils.getPrefs(HMSQApplication.getAppContext());
    }

    private static SharedPreferences taskPrefs() {
        return HMSQApplication.getAppContext().getSharedPreferences(TASKS_PREFS, Context.MODE_PRIVATE);
    }

    public static String getVideoDir() {
        HMSQApplication.getInstance();
        return HMSQApplication.hmsqDownloadDir;
    }

    public static String getMusicDir() {
        HMSQApplication.getInstance();
        return HMSQApplication.musicDir;
    }

    /** Downloaded soundtrack (OST) music lives with the other music downloads. */
    public static String getOstDir() {
        return getMusicDir();
    }

    public static void ensureDownloadDirs() {
        new File(getVideoDir()).mkdirs();
        new File(getMusicDir()).mkdirs();
    }

    public static void deleteFile(File file) {
        if (file == null) return;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteFile(child);
        }
        file.delete();
    }

    public static boolean isWifiConnected() {
        return isWifiConnected(HMSQApplication.getAppContext());
    }

    public static boolean isWifiConnected(Context context) {
        return "wifi".equals(getNetworkType(context));
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** Download over mobile data only when the user allowed it (setting "allow_mobile_download"). */
    public static boolean isMobileDataAllowed(Context context) {
        return PrefsUtils.getPrefs(context).getBoolean("allow_mobile_download", false);
    }

    public static boolean isMobileDownloadEnabled() {
        return isMobileDataAllowed(HMSQApplication.getAppContext());
    }

    /** Folder whose free space the download screens show. */
    public static String getStoragePath() {
        ensureDownloadDirs();
        return getVideoDir();
    }

    public static String getVersionName() {
        Context context = HMSQApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getVersionName(Context context) {
        return getVersionName();
    }

    public static int getAppVersion(Context context) {
        return getVersionCode(context);
    }

    public static int getVersion(Context context) {
        return getVersionCode(context);
    }

    /** A version number as the server sends it ("125", "1.2.5") as one int: its digits. */
    public static int parseVersionNum(String version) {
        return parseIntSafe(version == null ? "" : version.replaceAll("[^0-9]", ""));
    }

    public static boolean isRestrictedMode(Context context) {
        return isWkMode(context);
    }

    public static boolean isLowWk(Context context) {
        return isWkEnabled(context);
    }

    public static boolean isWkEnabled(Context context) {
        return isWkMode(context);
    }

    /** Forgets the signed-in user held in memory (the stored fields are cleared by the caller). */
    public static void clearUserData() {
        HMSQApplication.currentUser = "";
        HMSQApplication.account = null;
        HMSQApplication.historyList.clear();
    }

    /** Page parsing by script is on when the server config says so ("js_parse" = 1). */
    public static boolean isJsEnabled(Context context) {
        return configOn("js_parse");
    }

    /** Name of the settings store SetupActivity edits (the default preferences). */
    public static String getPrefsName() {
        return HMSQApplication.getAppContext().getPackageName() + "_preferences";
    }

    private static SharedPreferences settings() {
        return HMSQApplication.getAppContext().getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
    }

    /** Setting "list_max_down": value i means i + 1 downloads at a time. */
    public static int getMaxConcurrent() {
        return parseIntSafe(settings().getString("list_max_down", "0")) + 1;
    }

    public static int parseIntSafe(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static Map<String, ?> getSavedTasks() {
        return taskPrefs().getAll();
    }

    public static void saveTaskConfig(String name, String config) {
        taskPrefs().edit().putString(name, config).apply();
    }

    public static void removeTaskConfig(String name) {
        taskPrefs().edit().remove(name).apply();
    }

    public static void saveJsInfo(int version, String md5, String url) {
        prefs().edit().putInt("js_version", version).putString("js_md5", md5).putString("js_url", url).apply();
    }

    public static void saveDexInfo(int version, String md5, String url) {
        prefs().edit().putInt("dex_version", version).putString("dex_md5", md5).putString("dex_url", url).apply();
    }

    /** An address trimmed and without trailing slash: still loadable (players, web pages), and two addresses of one page compare equal. */
    public static String normalizeUrl(String url) {
        if (url == null) return "";
        String u = url.trim();
        while (u.endsWith("/")) u = u.substring(0, u.length() - 1);
        return u;
    }

    private static final String[] DEFINITIONS = {"标清", "高清", "超清", "蓝光"};
    private static final String[] DEFINITION_SUFFIXES = {"SD", "HD", "UD", "BD"};

    /** One of the known definitions, or null. */
    public static String normalizeDefinition(String definition) {
        if (definition == null) return null;
        for (int i = 0; i < DEFINITIONS.length; i++) {
            if (DEFINITIONS[i].equals(definition.trim()) || DEFINITION_SUFFIXES[i].equalsIgnoreCase(definition.trim())) {
                return DEFINITIONS[i];
            }
        }
        return null;
    }

    /** Setting "list_def_down": 0 标清, 1 高清, 2 超清. */
    public static String getDefaultDefinition() {
        int i = parseIntSafe(settings().getString("list_def_down", "0"));
        return DEFINITIONS[Math.max(0, Math.min(i, DEFINITIONS.length - 1))];
    }

    /** Two-letter suffix of a definition (download file names end in "-" + suffix). */
    public static String getDefinitionSuffix(String definition) {
        String d = normalizeDefinition(definition);
        for (int i = 0; i < DEFINITIONS.length; i++) {
            if (DEFINITIONS[i].equals(d)) return DEFINITION_SUFFIXES[i];
        }
        return DEFINITION_SUFFIXES[1];
    }

    /** The name without characters file systems refuse. */
    public static String toFileName(String name) {
        return name == null ? "" : name.replaceAll("[\\\\/:*?\"<>|]", "");
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int getAppVersionCode(Context context) {
        return getVersionCode(context);
    }

    public static String getIme(Context context) {
        return getImei(context);
    }

    /** A push message's "extra" opens the module's home screen, with the extra's fields as intent extras. */
    public static void handlePushExtra(JSONObject extra, Context context) {
        Intent intent = new Intent(context, com.evrovex.hmq.activity.HomeTabActivity.class);
        Iterator<String> keys = extra.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            intent.putExtra(key, extra.optString(key));
        }
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isWk(Context context) {
        return isWkMode(context);
    }

    /** Ad network for a position (same as getAdSource). */
    public static String getAdPlatform(int position) {
        return getAdSource(position);
    }

    public static boolean shouldShowAd(Context context) {
        return isAdEnabled(context);
    }

    public static void hideKeyboard(Activity activity) {
        android.view.View focus = activity.getCurrentFocus();
        if (focus == null) return;
        android.view.inputmethod.InputMethodManager imm =
                (android.view.inputmethod.InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static boolean isWifi(Context context) {
        return isWifiConnected(context);
    }

    /** Ad network for a position (same as getAdSource). */
    public static String getChannelType(int position) {
        return getAdSource(position);
    }

    /** Text shown above the share buttons: server config "share_content", else the app introduction. */
    public static String getShareContent(Activity activity) {
        String s = config("share_content");
        return s != null ? s : activity.getString(R.string.app_introduction);
    }

    /** Link of a video's share page on the module server (config "share_url" overrides the base). */
    public static String getShareUrl(String videoId, int videoType, String time) {
        String base = config("share_url");
        if (base == null) base = AdReportUtil.host() + "/app/share/video";
        return base + (base.contains("?") ? "&" : "?") + "id=" + android.net.Uri.encode(videoId) + "&type=" + videoType + "&t=" + time;
    }

    /** A user field kept in the module preferences ("user_nickname", "user_sign", ...). */
    public static String getSavedString(String key) {
        return prefs().getString(key, "");
    }

    public static void saveString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** Opens the soft keyboard for the focused field of the activity. */
    public static void showSoftKeyboard(Activity activity) {
        android.view.View focus = activity.getCurrentFocus();
        android.view.inputmethod.InputMethodManager imm =
                (android.view.inputmethod.InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && focus != null) imm.showSoftInput(focus, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
    }

    /** Badge image of a card tag (one badge drawable for every tag). */
    public static int getTagIcon(String tag) {
        return getTagResource(tag);
    }

    /** A new id for a user who is not signed in (kept by the caller in the preferences). */
    public static long createAnonymousId() {
        return System.currentTimeMillis() * 1000L + new java.util.Random().nextInt(1000);
    }

    /** Text to int; 0 when it is no number. */
    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static String formatCount(int count) {
        return formatCount(String.valueOf(count));
    }

    public static int getTagResource(String tagId) {
        return R.drawable.corner_tag;
    }

    /** The "wk" flag the server takes (same as isWk). */
    public static boolean isBlocked(Context context) {
        return isWkMode(context);
    }

    /** Maker, model and Android version, sent with complaints. */
    public static String getPhoneInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public static int getStatusBarHeight() {
        android.content.res.Resources res = HMSQApplication.getAppContext().getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Reduced mode switched on by the server config ("limit_mode" = 1). */
    public static boolean isLimitedMode(Context context) {
        return configOn("limit_mode");
    }

    /** Work on joining a wifi network (same as runWifiTasks). */
    public static void onWifiConnected(Context context) {
        runWifiTasks(context);
    }

    /** Whether the server config asks to (re)start the platform services on wifi ("init_services" = 1). */
    public static boolean shouldInitServices(Context context) {
        return configOn("init_services");
    }

    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** "yyyy-MM-dd HH:mm:ss" (or seconds since 1970) to ms; 0 when unreadable. */
    public static long parseTime(String time) {
        if (time == null) return 0;
        try {
            return new SimpleDateFormat(TIME_PATTERN, Locale.US).parse(time.trim()).getTime();
        } catch (Exception e) {
            try {
                return Long.parseLong(time.trim()) * 1000L;
            } catch (Exception e2) {
                return 0;
            }
        }
    }

    /** The clock time ("HH:mm") of a time given as parseTime reads it. */
    public static String formatTime(String time) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(parseTime(time)));
    }

    /** Height (px) of the search list's user-info line, kept as text ("user_info_line_data"); 0 when unset. */
    public static int getLineHeight(String data) {
        try {
            return Integer.parseInt(data.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** A download count as the ad rows show it ("1.2万"). */
    public static String formatDownloadCount(long count) {
        return formatCount(String.valueOf(count));
    }

    /** "yyyy-MM-dd" of a moment in ms. */
    public static String formatDate(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(ms));
    }

    /**
     * Callers pass two kinds of ms: a moment (comment/post time, ms since 1970) gives "MM-dd HH:mm"; a play
     * position or length gives "mm:ss", or "HH:mm:ss" from one hour up (125000 gives "02:05", 3725000 "01:02:05").
     * Below 1e11 ms (27777 hours of play; as a moment, March 1973, before any date these screens show) a value
     * is a position.
     */
    public static String formatTime(long ms) {
        if (ms >= 100000000000L) return new SimpleDateFormat("MM-dd HH:mm", Locale.US).format(new Date(ms));
        long s = Math.max(ms, 0) / 1000;
        return s >= 3600 ? String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /**
     * The answer object of the community server: when its "data" came as JSON text, that text is parsed in place;
     * otherwise the object is returned as it is.
     */
    public static JSONObject decodeResponse(JSONObject response) {
        Object data = response.opt("data");
        if (data instanceof String) {
            String s = ((String) data).trim();
            try {
                if (s.startsWith("[")) response.put("data", new org.json.JSONArray(s));
                else if (s.startsWith("{")) response.put("data", new JSONObject(s));
            } catch (Exception ignored) {
            }
        }
        return response;
    }

    /** "今天", "明天" or "M月d日" for a moment in ms. */
    public static String getTimeNode(long ms) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.setTimeInMillis(ms);
        if (day.get(java.util.Calendar.YEAR) == at.get(java.util.Calendar.YEAR)) {
            int diff = at.get(java.util.Calendar.DAY_OF_YEAR) - day.get(java.util.Calendar.DAY_OF_YEAR);
            if (diff == 0) return "今天";
            if (diff == 1) return "明天";
        }
        return new SimpleDateFormat("M月d日", Locale.CHINA).format(new Date(ms));
    }

    // ---- sign-in support (LekuLoginActivity) ----

    public static String getAndroidId(Context context) {
        return getDeviceId(context);
    }

    /** The "ime" request parameter: the device id. */
    public static String getImeId(Context context) {
        return getDeviceId(context);
    }

    public static String join(Collection<String> parts, String separator) {
        return android.text.TextUtils.join(separator, parts);
    }

    public static boolean isNotLoggedIn() {
        return !isLoggedIn();
    }

    public static boolean isLoggedIn() {
        return com.evrovex.hmq.login.LoginManager.isLoggedIn(HMSQApplication.getAppContext());
    }

    // ---- web pages (WebViewActivity, LocWebViewActivity) ----

    /** The module's own pages get the signed-in user's id as parameter "userid" (replaced when present). */
    public static String formatUrl(String url) {
        if (url == null || !com.evrovex.hmq.widget.loc_web_view.H5LinkUtil.isLocLink(url)) return url;
        android.net.Uri uri = android.net.Uri.parse(url);
        android.net.Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if ("userid".equals(name)) continue;
            for (String v : uri.getQueryParameters(name)) builder.appendQueryParameter(name, v);
        }
        builder.appendQueryParameter("userid", getUserId());
        return builder.build().toString();
    }

    /** Opens a url in the system browser. */
    public static void openInBrowser(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /** Last path segment of a url, without its query. */
    public static String getFileName(String url) {
        if (url == null) return "";
        String s = url;
        int queryStart = s.indexOf('?');
        if (queryStart >= 0) s = s.substring(0, queryStart);
        return s.substring(s.lastIndexOf('/') + 1);
    }

    public static String getImagePath(String fileName) {
        return FormatUtils.getImageDir() + fileName;
    }

    /**
     * Saves a picture into the image folder and tells the handler: what 0 = saved, 1 = failed. A web url is
     * downloaded; a local path counts as saved when the file is there.
     */
    public static void downloadImage(android.os.Handler handler, Context context, String source) {
        boolean ok = false;
        try {
            if (source != null && (source.startsWith("http://") || source.startsWith("https://"))) {
                FormatUtils.createDir(FormatUtils.getImageDir());
                File out = new File(getImagePath(getFileName(source)));
                java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(source).openConnection();
                try (java.io.InputStream in = connection.getInputStream(); java.io.OutputStream os = new java.io.FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
                }
                ok = out.length() > 0;
            } else if (source != null) {
                ok = new File(source).isFile();
            }
        } catch (Exception e) {
            ok = false;
        }
        handler.sendEmptyMessage(ok ? 0 : 1);
    }

    // ---- player screens (live/vod players, cast panel): settings, definitions, sign-in check ----

    /** Setting "slide_seek": a horizontal swipe on the player seeks (default on). */
    public static boolean isSlideSeekEnabled() {
        return settings().getBoolean("slide_seek", true);
    }

    /** Setting "danmu_switch": danmaku shown over the player (default on). */
    public static boolean isDanmuOpen() {
        return settings().getBoolean("danmu_switch", true);
    }

    /** Definition names of stream addresses: the SD/HD/UD/BD mark in an address, else by position (标清, 高清, ...). */
    public static java.util.ArrayList<String> getDefinitions(java.util.List<String> urls) {
        java.util.ArrayList<String> names = new java.util.ArrayList<>();
        if (urls == null) return names;
        for (int i = 0; i < urls.size(); i++) {
            String name = null;
            String u = urls.get(i) == null ? "" : urls.get(i).toUpperCase(Locale.US);
            for (int k = DEFINITION_SUFFIXES.length - 1; k >= 0 && name == null; k--) {
                if (u.matches(".*[^A-Z]" + DEFINITION_SUFFIXES[k] + "([^A-Z].*|$)")) name = DEFINITIONS[k];
            }
            names.add(name != null ? name : DEFINITIONS[Math.min(i, DEFINITIONS.length - 1)]);
        }
        return names;
    }

    /** Index of the address of the default definition (setting "list_def_down"), else 0. */
    public static int getDefaultIndex(java.util.List<String> urls) {
        int i = getDefinitions(urls).indexOf(getDefaultDefinition());
        return Math.max(i, 0);
    }

    /** Signed in: true; otherwise opens the sign-in screen and answers false. */
    public static boolean checkLogin(Context context) {
        if (isLoggedIn()) return true;
        android.content.Intent intent = new android.content.Intent(context, com.evrovex.hmq.login.LekuLoginActivity.class);
        if (!(context instanceof android.app.Activity)) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }

    /** Avatar address of the signed-in user ("" when none). */
    public static String getUserAvatar() {
        return prefs().getString("user_icon", "");
    }

    // ---- VideoActivity (leku): player switches from the server config and the settings ----

    /** "mm:ss", or "h:mm:ss" from an hour on, of a time in ms. */
    public static String formatDuration(long ms) {
        long s = Math.max(0, ms / 1000);
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** Danmaku can be drawn on this device (Android 4.1 on). */
    public static boolean isDanmuSupported() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN;
    }

    // ---- full-screen player (IjkVideoActivity, MediaController), clip list (VideoListAdapter) ----

    /** The uploader line under a clip ("" when unknown). */
    public static String formatAuthor(String author) {
        return author == null ? "" : author;
    }

    /** Saves a frame as a PNG in the screenshot folder; handler gets what 0 (saved) or 1 (failed), obj = the path. */
    public static void saveScreenshot(android.os.Handler handler, Context context, android.graphics.Bitmap bitmap) {
        File out = new File(FormatUtils.getScreenshotPath(), System.currentTimeMillis() + ".png");
        boolean ok;
        try (java.io.OutputStream os = new java.io.FileOutputStream(out)) {
            ok = bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, os);
        } catch (Exception e) {
            ok = false;
        }
        handler.sendMessage(handler.obtainMessage(ok ? 0 : 1, out.getAbsolutePath()));
    }

    /** Stores the danmaku switch (setting "danmu_switch", read by isDanmuOpen). */
    public static void setDanmakuOpen(boolean open) {
        settings().edit().putBoolean("danmu_switch", open).apply();
    }

    /** Time between watch reports in ms: config "stat_interval" (s), else 60 s. */
    public static int getStatsInterval() {
        int seconds = parseIntSafe(config("stat_interval"));
        return seconds > 0 ? seconds * 1000 : 60000;
    }

    /** An episode mark that is not a plain number without leading zeros (e.g. "01", "第3集"). */
    public static boolean needConvertEpisode(String episode) {
        return episode != null && !episode.matches("[1-9][0-9]*");
    }

    /** The number in an episode mark ("01" -> "1", "第3集" -> "3"); the mark itself when it has none. */
    public static String convertEpisode(String episode) {
        String digits = episode.replaceAll("[^0-9]", "").replaceFirst("^0+(?=.)", "");
        return digits.length() > 0 ? digits : episode;
    }

    /** Name of an album type: 1 电影, 2 电视剧, 3 综艺, 4 MV, 5 明星, 6 娱乐新闻. */
    public static String getAlbumTypeName(int type) {
        String[] names = {"", "电影", "电视剧", "综艺", "MV", "明星", "娱乐新闻"};
        return type > 0 && type < names.length ? names[type] : "";
    }

    /**
     * The pause ad over a player: a GDT ad when the slot is served, else onNoAd runs (e.g. to try another network).
     */
    public static void showPauseAd(Activity activity, android.view.View player, final Runnable onNoAd) {
        final android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        final android.widget.FrameLayout box = new android.widget.FrameLayout(activity);
        content.addView(box, new android.widget.FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        new com.evrovex.hmq.util.ad.QqAdManager(activity, box, new Runnable() {
            @Override
            public void run() {
                content.removeView(box);
                com.evrovex.hmq.util.ad.AdConfig.adFinished = true;
                if (onNoAd != null) onNoAd.run();
            }
        }).loadAd();
    }

    /** Marks an episode as watched (the mark the player sets when an episode ends). */
    public static void recordAlbumItem(com.evrovex.hmq.adapter.AlbumItem item, Context context) {
        if (item != null && item.title != null) SpUtil.putString(context, item.title, "1");
    }

    /** Opens a source page: in the app's web screen, or the system browser when the config says so. */
    public static void openLink(Activity activity, String url) {
        if (android.text.TextUtils.isEmpty(url)) return;
        if (useInnerBrowser(activity)) {
            activity.startActivity(new Intent(activity, com.evrovex.hmq.activity.WebViewActivity.class).putExtra("h5_link", url));
        } else {
            openInBrowser(activity, url);
        }
    }

    /** Videos play in the app unless the server config says "play_in_web" = 1 (then the source page opens). */
    public static boolean isPlayEnabled() {
        return !configOn("play_in_web");
    }

    /** Source pages open in the app's own web screen unless the config says "outer_browser" = 1. */
    public static boolean useInnerBrowser(Context context) {
        return !configOn("outer_browser");
    }

    /** Ask for a store review on leaving a video: config "haoping" = 1, not reviewed yet, last asked over 3 days ago. */
    public static boolean shouldShowReviewDialog(Context context) {
        if (!configOn("haoping")) return false;
        if (context.getSharedPreferences("comment_pref", Context.MODE_PRIVATE).getBoolean("isCommented", false)) return false;
        long last = ((Number) SpUtil.get("hao_ping_show_time", 0L)).longValue();
        return System.currentTimeMillis() - last > 3L * 24 * 3600 * 1000;
    }

    /** Ads before a video: ads on and config "video_ad" = 1. */
    public static boolean isVideoAdEnabled(Context context) {
        return isAdEnabled(context) && configOn("video_ad");
    }

    /** The ad's skip button is a separate area (config "skip_area" = 1) instead of the countdown text. */
    public static boolean isSkipAreaEnabled() {
        return configOn("skip_area");
    }

    // ---- circles (CircleActivity, circle lists) ----

    /** The star pages show the "行程追踪" (trip) tab when the server config says "star_trace" = 1. */
    public static boolean isTraceEnabled(Context context) {
        return configOn("star_trace");
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPhoneDevice(Context context) {
        return !isTablet(context);
    }

    /** Connected through mobile data (not wifi). */
    public static boolean isMobileNetwork(Context context) {
        String type = getNetworkType(context);
        return !"wifi".equals(type) && !"none".equals(type);
    }

    /** Deletes the files of the app's cache directory (the compressed pictures of an upload). */
    public static void clearCache(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) for (File f : files) deleteFile(f);
    }

    /** The text holds Chinese characters (they are twice as wide, so lists cut such names shorter). */
    public static boolean isChinese(String text) {
        if (text == null) return false;
        for (int i = 0; i < text.length(); i++) {
            Character.UnicodeScript s = Character.UnicodeScript.of(text.codePointAt(i));
            if (s == Character.UnicodeScript.HAN) return true;
        }
        return false;
    }

    public static boolean isWideText(String text) {
        return isChinese(text);
    }

    public static String formatNum(String count) {
        return formatCount(count == null || count.isEmpty() ? "0" : count);
    }

    private static java.util.Set<String> idSet(String key) {
        return new java.util.LinkedHashSet<>(prefs().getStringSet(key, new java.util.LinkedHashSet<>()));
    }

    private static void changeIds(String key, String[] ids, boolean add) {
        java.util.Set<String> set = idSet(key);
        for (String id : ids) {
            if (add) set.add(id); else set.remove(id);
        }
        prefs().edit().putStringSet(key, set).apply();
    }

    /** Push tags of the user: one per joined circle (the push service delivers a circle's news to its tag). */
    public static void addTags(String[] tags) {
        changeIds("push_tags", tags, true);
    }

    public static void removeTags(String[] tags) {
        changeIds("push_tags", tags, false);
    }

    /** The circles the user joined, kept as lists join and leave them. */
    public static void addCaredCircles(String[] ids) {
        changeIds("cared_circles", ids, true);
    }

    public static void removeCaredCircles(String[] ids) {
        changeIds("cared_circles", ids, false);
    }

    public static void setMyCircleIds(String[] ids) {
        prefs().edit().putStringSet("cared_circles", new java.util.LinkedHashSet<>(java.util.Arrays.asList(ids))).apply();
    }

    // ---- theme and reply screens ----

    /** Opens a web link of a theme in the module's web screen. */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(context, com.evrovex.hmq.activity.WebViewActivity.class);
        intent.putExtra("h5_link", url);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    /** Where the pictures of themes are downloaded. */
    public static String getImageCacheDir(Context context) {
        return new File(context.getCacheDir(), "theme_images").getPath();
    }

    public static String formatHotness(String hotness) {
        return formatCount(hotness == null || hotness.isEmpty() ? "0" : hotness);
    }

    /** A theme's "look video" button is offered when videos play in the app. */
    public static boolean isVideoEnabled() {
        return isPlayEnabled();
    }

    /** Link of a theme's share page on the module server (config "share_url" overrides the base). */
    public static String getShareUrl(String themeId, String time) {
        String base = config("share_url");
        if (base == null) base = AdReportUtil.host() + "/app/share/theme";
        return base + (base.contains("?") ? "&" : "?") + "id=" + android.net.Uri.encode(themeId) + "&t=" + time;
    }

    // ---- LekuVideoActivity (leku) ----

    /** The ad's skip button may be used (config "skip_ad" = 1). */
    public static boolean isSkipAdEnabled() {
        return configOn("skip_ad");
    }

    public static void showSoftInput(android.view.View input) {
        input.requestFocus();
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(input, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
    }

    /** Rotation of the screen in degrees (0, 90, 180, 270). */
    public static int getScreenRotation(Activity activity) {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case android.view.Surface.ROTATION_90:
                return 90;
            case android.view.Surface.ROTATION_180:
                return 180;
            case android.view.Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    // ---- start screen (WelcomeActivity) ----

    /** The start screen shows a splash unless the server config says "splash_off" = 1. */
    public static boolean isSplashEnabled() {
        return !configOn("splash_off");
    }

    public static String formatLink(String url) {
        return formatUrl(url);
    }

    /** Opens a video by its id (ad click type 38). */
    public static void openById(String id) {
        com.evrovex.hmq.adapter.VideoDetailLauncher.launch(HMSQApplication.getAppContext(), id);
    }
}
