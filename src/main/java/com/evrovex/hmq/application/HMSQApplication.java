/*
 * Keeps the hmq module's shared state in statics: a main-thread handler, the server config map,
 * location, account, ad-free and ready flags, and storage paths. One instance wraps the
 * application context. init builds it once, attaches that context and derives the storage
 * directories. getInstance and the context accessors call init lazily with the running
 * application. The config entry points all delegate to AdReportUtil.requestInit.
 */
package com.evrovex.hmq.application;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The hmq module's application state. The running Application is com.app.TvApplication, so this class is never
 * instantiated by the system: its statics initialise lazily from the running application (or from init(Context)).
 */
public class HMSQApplication extends Application {

    public static class LocationInfo {
        public String address;
        public String coordinate;
        public String locationType;
        public String province;
        public String city;
    }

    public static class ConfigInfo {
        public String areaInfo;
        public String area;
        public String key;
        public String value;
        public String userToken;
        public String userInfo;
    }

    public static class Account {
        public String uid;
        public String token;
    }

    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The same Handler object as handler, so posting through either name is equivalent.
     */
    public static final Handler mainHandler = handler;
    public static final Map<String, Object> configMap = new HashMap<>();
    /**
     * The same map as configMap, so a write under one name is seen under the other.
     */
    public static final Map<String, Object> serverConfig = configMap;
    public static final List<Object> historyList = new ArrayList<>();
    public static LocationInfo locationInfo;
    /**
     * requestLocation points this at locationInfo, so after that call both names share one object.
     */
    public static LocationInfo location;
    public static ConfigInfo configInfo;
    public static Account account;
    public static String currentUser = "";
    public static boolean isReady;
    public static boolean isAdFree;
    public static String storagePath = "";
    public static String externalStoragePath = "";
    public static String hmsqPath = "";
    public static String hmsqDownloadDir = "";
    public static String downloadPath = "";
    public static String musicDir = "";
    public static String musicDownloadPath = "";
    public static String danmuDownloadDir = "";

    /**
     * Set at most once, by init. Until then every accessor tries to create it.
     */
    private static HMSQApplication instance;
    private Object channelData;

    /** Binds the module to the running application; called lazily by every accessor. */
    public static synchronized HMSQApplication init(Context context) {
        // A null context leaves instance null. Later calls return the existing instance and ignore
        // their context.
        if (instance == null && context != null) {
            HMSQApplication app = new HMSQApplication();
            // Prefers the application-wide context, so the module does not hold on to an activity
            // passed in by a caller.
            app.attachBaseContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            instance = app;
            // Runs after instance is set, using the attached context for the files directories.
            initPaths(app);
        }
        return instance;
    }

    /**
     * Example: if the external files dir is /E, hmsqPath is /E/hmsq/ and the downloads go to
     * /E/hmsq/download/. With no external storage, everything falls back under the internal files
     * dir.
     */
    private static void initPaths(Context context) {
        File internal = context.getFilesDir();
        File external = context.getExternalFilesDir(null);
        storagePath = internal.getAbsolutePath();
        externalStoragePath = external != null ? external.getAbsolutePath() : storagePath;
        hmsqPath = externalStoragePath + "/hmsq/";
        hmsqDownloadDir = hmsqPath + "download/";
        downloadPath = hmsqDownloadDir;
        musicDir = hmsqPath + "music/";
        musicDownloadPath = musicDir;
        danmuDownloadDir = hmsqPath + "danmu/";
        // The mkdirs results are ignored; directories that already exist are left as they are.
        for (String dir : new String[]{hmsqDownloadDir, musicDir, danmuDownloadDir}) {
            new File(dir).mkdirs();
        }
    }

    public static HMSQApplication getInstance() {
        if (instance == null) {
            // Not synchronized itself; the synchronized init decides which call creates the
            // instance.
            init(currentApplication());
        }
        return instance;
    }

    public static Context getAppContext() {
        return getInstance();
    }

    public static Context getContext() {
        return getInstance();
    }

    public static Context c() {
        return getInstance();
    }

    private static Context currentApplication() {
        try {
            // Reflectively calls the platform's ActivityThread.currentApplication. Any exception
            // yields null, so init creates nothing and getInstance returns null.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getScreenWidth() {
        // Pixel size from the application context's current display metrics.
        DisplayMetrics dm = getAppContext().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics dm = getAppContext().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /** Asks for the device location; the module keeps none (no location provider), so locationInfo stays as is. */
    public static void requestLocation() {
        if (locationInfo == null) {
            locationInfo = new LocationInfo();
        }
        location = locationInfo;
    }

    public void setChannelData(Object data) {
        channelData = data;
    }

    @SuppressWarnings("unchecked")
    public <T> T getChannelData() {
        // An unchecked cast to the caller's type. A mismatched type fails with ClassCastException
        // where the caller uses the result.
        return (T) channelData;
    }

    /** Starts the module's platform services: loads the server config (AdReportUtil init call). */
    public static void initPlatformServices() {
        // Passes null to requestInit.
        com.evrovex.hmq.util.AdReportUtil.requestInit(null);
    }

    /** A screen opened from a push: the app may not have loaded the server config yet. */
    public static void fetchServerConfig() {
        // Same work as initPlatformServices.
        initPlatformServices();
    }

    public static void reloadConfig() {
        initPlatformServices();
    }

    public static void onStartFromPush() {
        initPlatformServices();
    }
}
