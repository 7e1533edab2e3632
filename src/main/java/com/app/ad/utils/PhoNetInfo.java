/*
 * Reads device identifiers and telephony, network, display and package facts through Android
 * system services for ad requests such as SnmiAdController's. Most getters catch Throwable and
 * turn null or any failure, a missing permission included, into an empty string, 0 or null, so
 * callers can put the result straight into a request. getIntegerNetworkType is the one classifier
 * behind getNetworkType and is3GOr4G. getUUID is the only method that writes state, storing its id
 * in shared preferences.
 */
package com.app.ad.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import org.json.JSONObject;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Phone, network and app facts sent with ad requests, reports and analytics. Every getter answers
 * "" (or 0 / null) when the fact is not available or not permitted.
 */
public class PhoNetInfo {

    /**
     * Used both as the name of the preferences file and as the key inside it.
     */
    public static final String KEY_UUID = "key_uuid";

    /** Manifest meta-data naming the market channel of the build. */
    public static final String META_CHANNEL = "UMENG_CHANNEL";

    /** Network types as numbers: 0 none, 1 wifi, 2 2g, 3 3g, 4 4g, 5 5g, 6 other mobile. */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    public static final int NETWORK_5G = 5;
    public static final int NETWORK_MOBILE = 6;

    /**
     * The service is looked up through the application context, not the passed one.
     */
    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getUserAgent(Context context) {
        // Any Throwable from the WebView user agent falls back to the http.agent system property,
        // and to "" when that is unset too.
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Throwable e) {
            String ua = System.getProperty("http.agent");
            return ua != null ? ua : "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        // getDeviceId needs the phone-state permission and is restricted on newer Android
        // versions; the SecurityException or any other failure gives "".
        try {
            String id = telephony(context).getDeviceId();
            return id != null ? id : "";
        } catch (Throwable e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImsi(Context context) {
        try {
            String id = telephony(context).getSubscriberId();
            return id != null ? id : "";
        } catch (Throwable e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id != null ? id : "";
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : "";
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER != null ? Build.MANUFACTURER : "";
    }

    public static String getDeviceType() {
        return Build.MODEL != null ? Build.MODEL : "";
    }

    /** "widthxheight" in pixels. */
    public static String getResolution(Context context) {
        // Example: widthPixels 1080 and heightPixels 1920 give "1080x1920".
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static String getLocalLanguage() {
        // Only the language code, such as "en", with no country part.
        return Locale.getDefault().getLanguage();
    }

    /** Mobile operator code (MCC+MNC), e.g. "46000". */
    public static String getOperators(Context context) {
        try {
            String op = telephony(context).getSimOperator();
            return op != null ? op : "";
        } catch (Throwable e) {
            return "";
        }
    }

    /** Mobile operator name. */
    public static String getCarrier(Context context) {
        try {
            String name = telephony(context).getSimOperatorName();
            return name != null ? name : "";
        } catch (Throwable e) {
            return "";
        }
    }

    @SuppressLint("MissingPermission")
    public static int getCid(Context context) {
        try {
            // The cast expects a GSM cell location; any other kind makes the cast throw, and the
            // catch turns that into 0 (getLac does the same).
            GsmCellLocation location = (GsmCellLocation) telephony(context).getCellLocation();
            return location != null ? location.getCid() : 0;
        } catch (Throwable e) {
            return 0;
        }
    }

    @SuppressLint("MissingPermission")
    public static int getLac(Context context) {
        try {
            GsmCellLocation location = (GsmCellLocation) telephony(context).getCellLocation();
            return location != null ? location.getLac() : 0;
        } catch (Throwable e) {
            return 0;
        }
    }

    @SuppressLint("MissingPermission")
    public static Location getLocation(Context context) {
        try {
            // Among the enabled providers, the last known fix with the newest timestamp wins; with
            // no fix at all the result is null, and no new fix is requested.
            LocationManager lm = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
            return best;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Null when the service is missing, nothing is active, or the lookup throws; callers treat all
     * three as no connection.
     */
    private static NetworkInfo activeNetwork(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm != null ? cm.getActiveNetworkInfo() : null;
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnect(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Whether the connection in use is Wi-Fi. */
    public static boolean getWiFiState(Context context) {
        return isWifiConnect(context);
    }

    public static int getIntegerNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Checked in order: not connected gives 0 and Wi-Fi gives 1, then any non-mobile type,
        // such as Ethernet, gives NETWORK_MOBILE (6).
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_MOBILE;
        }
        // Mobile subtypes are grouped by generation, e.g. NETWORK_TYPE_HSPAP gives 3 and LTE gives
        // 4; unknown or unlisted subtypes fall to NETWORK_MOBILE.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NETWORK_5G;
            default:
                return NETWORK_MOBILE;
        }
    }

    /** Whether the active connection is a 3G or 4G mobile network. */
    public static boolean is3GOr4G(Context context) {
        int type = getIntegerNetworkType(context);
        return type == NETWORK_3G || type == NETWORK_4G;
    }

    /** "wifi", "2g", "3g", "4g", "5g", "mobile" or "" without a connection. */
    public static String getNetworkType(Context context) {
        // NETWORK_NONE and any value not listed map to "".
        switch (getIntegerNetworkType(context)) {
            case NETWORK_WIFI:
                return "wifi";
            case NETWORK_2G:
                return "2g";
            case NETWORK_3G:
                return "3g";
            case NETWORK_4G:
                return "4g";
            case NETWORK_5G:
                return "5g";
            case NETWORK_MOBILE:
                return "mobile";
            default:
                return "";
        }
    }

    /** Access point name of the mobile connection ("wifi" on Wi-Fi). */
    public static String getApn(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        String extra = info.getExtraInfo();
        // Lower-cased with the root locale, so the result does not depend on the device language;
        // null extra info gives "".
        return extra != null ? extra.toLowerCase(Locale.ROOT) : "";
    }

    @SuppressLint("MissingPermission")
    public static String getWifiSSID(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm != null ? wm.getConnectionInfo() : null;
            String ssid = info != null ? info.getSSID() : null;
            // The quotes Android puts around the SSID are removed, so a returned "\"net\"" becomes
            // net.
            return ssid != null ? ssid.replace("\"", "") : "";
        } catch (Throwable e) {
            return "";
        }
    }

    /** Hardware address of the Wi-Fi interface (wlan0), "" when not readable. */
    public static String getMacAddress(Context context) {
        try {
            // Only the interface named wlan0 is used; a missing interface or a null hardware
            // address gives "".
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Each byte is masked to 0..255 and printed as two upper-case hex digits, so
                    // bytes 0x0A and 0xFF become "0A:FF".
                    sb.append(String.format("%02X", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Throwable e) {
            // fall through
        }
        return "";
    }

    public static String getLocalMacAddress(Context context) {
        return getMacAddress(context);
    }

    /** Market channel of the build (manifest meta-data UMENG_CHANNEL), "" when not set. */
    public static String getMarketId(Context context) {
        try {
            // 128 is PackageManager.GET_META_DATA, without which metaData stays empty; the value
            // goes through String.valueOf, so a numeric channel also comes back as text.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            if (info.metaData != null) {
                Object value = info.metaData.get(META_CHANNEL);
                if (value != null) {
                    return String.valueOf(value);
                }
            }
        } catch (Throwable e) {
            // fall through
        }
        return "";
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (Throwable e) {
            return "";
        }
    }

    /** App key together with the market channel, e.g. "hmsq_android_huawei". */
    public static String getAppKeyNew(Context context) {
        String market = getMarketId(context);
        String key = com.app.Config.INSTANCE.getAPP_KEY();
        // Without a market channel the bare key is returned; otherwise the channel is appended
        // after an underscore.
        return TextUtils.isEmpty(market) ? key : key + "_" + market;
    }

    /** Whether the app is a debuggable build. */
    public static boolean isApkInDebug(Context context) {
        try {
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Throwable e) {
            return false;
        }
    }

    /** A random id made once per installation and kept in the preferences. */
    public static String getUUID(Context context) {
        // An empty or absent stored value counts as no id, so a fresh random UUID is made and
        // saved with apply, which writes in the background.
        android.content.SharedPreferences sp = context.getSharedPreferences(KEY_UUID, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY_UUID, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    /** SIM serial number. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSsn(Context context) {
        try {
            String ssn = telephony(context).getSimSerialNumber();
            return ssn != null ? ssn : "";
        } catch (Throwable e) {
            return "";
        }
    }

    /** Device serial number. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSn() {
        try {
            // Build.getSerial needs the phone-state permission and exists only from API 26; a
            // SecurityException or missing method on older versions is caught and gives "".
            String sn = Build.getSerial();
            return sn != null ? sn : "";
        } catch (Throwable e) {
            return "";
        }
    }

    /** The map as a JSON object text, e.g. {"a":"1"}; null for a null map. */
    public static String convertMapToString(Map<String, ?> map) {
        // Values go through JSONObject, so they are written in JSON form; a null map gives null
        // rather than "{}".
        if (map == null) {
            return null;
        }
        return new JSONObject(map).toString();
    }
}
