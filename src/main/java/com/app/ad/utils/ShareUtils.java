/*
 * Static helpers that keep small values in SharedPreferences. setParam, getParam, clear and
 * clearSingle all work on the one file returned by getSharePreference, and pick the typed accessor
 * by matching a TYPE_* tag string. Each remaining getter and saver pair uses its own preferences
 * file, whose name equals the key stored in it. The generic writers use commit, which writes
 * synchronously, while the dedicated savers use apply, which writes in the background. The
 * outside-IP pair takes its Context from the AdEnvironment singleton instead of a parameter.
 */
package com.app.ad.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.app.ad.AdEnvironment;
import com.app.ad.protocol.AdBeanX;
import com.google.gson.Gson;

public class ShareUtils {

    public static final String TAG = "ShareUtils";

    public final static String KEY_INSTALLATION_ID = "installation_id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_EXTRA_TIME = "extra_time";
    public static final String KEY_SHOW_WH_TOAST = "show_wh_toast";

    public static final String TYPE_STRING = "String";
    public static final String TYPE_INTEGER = "Integer";
    public static final String TYPE_BOOLEAN = "Boolean";
    public static final String TYPE_FLOAT = "Float";
    public static final String TYPE_LONG = "Long";
    public static final String SHAREPREFERENCES = "share";

    public static final String ISSHOWDIALOG = "isShowDialog";

    public static final String OUTSIDE_NET_IP = "outside_net_ip";
    public static final String DNS_CACHE = "dnsCache";

    /**
     * Returns an empty string until saveOutsideNetIP has stored a value in the outside_net_ip
     * file.
     */
    public static String getOutsideNetIp() {
        return AdEnvironment.getInstance().getContext().getSharedPreferences(OUTSIDE_NET_IP, Context.MODE_PRIVATE).getString(OUTSIDE_NET_IP, "");
    }

    public static void saveOutsideNetIP(String ip) {
        AdEnvironment.getInstance().getContext().getSharedPreferences(OUTSIDE_NET_IP, Context.MODE_PRIVATE)
                .edit().putString(OUTSIDE_NET_IP, ip).apply();
    }

    /**
     * Does nothing when context is null. The object is cast to the boxed class named by type, so a
     * mismatched object throws ClassCastException, and a null Integer, Boolean, Float or Long
     * throws on unboxing. An unknown type puts nothing but still commits.
     */
    public static void setParam(Context context, String type, String key, Object object) {

        if (context == null) {
            return;
        }

        SharedPreferences sp = getSharePreference(context);
        SharedPreferences.Editor editor = sp.edit();

        if (ShareUtils.TYPE_STRING.equals(type)) {
            editor.putString(key, (String) object);
        } else if (ShareUtils.TYPE_INTEGER.equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if (ShareUtils.TYPE_BOOLEAN.equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if (ShareUtils.TYPE_FLOAT.equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if (ShareUtils.TYPE_LONG.equals(type)) {
            editor.putLong(key, (Long) object);
        }

        // commit blocks the calling thread until the write reaches disk.
        editor.commit();
    }


    /**
     * The single file that the generic methods share; the dedicated getters and savers below never
     * touch it.
     */
    public static SharedPreferences getSharePreference(Context context) {
        SharedPreferences sp = context.getSharedPreferences(ShareUtils.SHAREPREFERENCES, Context.MODE_PRIVATE);
        return sp;
    }

    /**
     * The object argument is the default, cast the same way setParam casts. For example,
     * getParam(ctx, TYPE_INTEGER, KEY_USER_ID, 0) returns Integer 0 when the key is absent.
     * Returns null for a null context or an unknown type, so callers must check before unboxing.
     */
    public static Object getParam(Context context, String type, String key, Object object) {
        if (context == null) {
            return null;
        }
        SharedPreferences sp = getSharePreference(context);
        if (ShareUtils.TYPE_STRING.equals(type)) {
            return sp.getString(key, (String) object);
        } else if (ShareUtils.TYPE_INTEGER.equals(type)) {
            return sp.getInt(key, (Integer) object);
        } else if (ShareUtils.TYPE_BOOLEAN.equals(type)) {
            return sp.getBoolean(key, (Boolean) object);
        } else if (ShareUtils.TYPE_FLOAT.equals(type)) {
            return sp.getFloat(key, (Float) object);
        } else if (ShareUtils.TYPE_LONG.equals(type)) {
            return sp.getLong(key, (Long) object);
        }
        return null;
    }


    /**
     * Empties only the shared file; the separately named files keep their values. Unlike setParam
     * there is no null check, so a null context throws.
     */
    public static void clear(Context context) {
        SharedPreferences sp = getSharePreference(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Removes one key from the shared file and commits synchronously.
     */
    public static void clearSingle(Context context, String key) {
        SharedPreferences sp = getSharePreference(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }

    public static final String ALIPAY_CLIP_DATA = "alipay_clip_data";


    /**
     * Returns the raw JSON written by saveAdInfoBean, or an empty string if none was saved; the
     * caller must parse it.
     */
    public static String getAdInfoBean(Context context) {

        return context.getSharedPreferences("ad_info_bean", Context.MODE_PRIVATE).getString("ad_info_bean", "");
    }

    public static final String AD_INFO_BEAN = "ad_info_bean";

    /**
     * Serialises the bean with Gson. Any exception is logged and swallowed, so a failed save
     * leaves the previous value in place.
     */
    public static void saveAdInfoBean(Context context, AdBeanX infoBean) {
        try {
            Gson gson = new Gson();
            context.getSharedPreferences("ad_info_bean", Context.MODE_PRIVATE)
                    .edit()
                    .putString("ad_info_bean", gson.toJson(infoBean))
                    .apply();

        } catch (Exception e) {
            Log.e(TAG, "saveAdInfoBean error");
        }
    }

    public static String getAlipayClipData(Context context) {

        return context.getSharedPreferences(ALIPAY_CLIP_DATA, Context.MODE_PRIVATE).getString(ALIPAY_CLIP_DATA, "");
    }

    /**
     * Stores the string as given; exceptions are logged and not rethrown.
     */
    public static void saveAlipayClipData(Context context, String clipData) {
        try {
            context.getSharedPreferences(ALIPAY_CLIP_DATA, Context.MODE_PRIVATE)
                    .edit()
                    .putString(ALIPAY_CLIP_DATA, clipData)
                    .apply();

        } catch (Exception e) {
            Log.e(TAG, "saveAlipayClipData error");
        }
    }


    public static final String KEY_ALIPACKET_USED_TIME = "key_alipacket_used_time";

    /**
     * Returns 0 when no time has been saved.
     */
    public static long getAlipacketUsedTime(Context context) {
        return context.getSharedPreferences(KEY_ALIPACKET_USED_TIME, Context.MODE_PRIVATE)
                .getLong(KEY_ALIPACKET_USED_TIME, 0);
    }

    /**
     * Despite its name, clipData is the long time value stored under KEY_ALIPACKET_USED_TIME.
     */
    public static void saveAlipacketUsedTime(Context context, long clipData) {

        context.getSharedPreferences(KEY_ALIPACKET_USED_TIME, Context.MODE_PRIVATE)
                .edit()
                .putLong(KEY_ALIPACKET_USED_TIME, clipData)
                .apply();

    }
}
