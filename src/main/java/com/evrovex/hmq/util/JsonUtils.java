/*
 * Every reader first checks for a null object and for a key that is absent or holds JSON null, and
 * returns the caller's default in those cases; otherwise it hands over to the org.json opt*
 * method. The other names (optString, a, getValue, optLong, optBoolean, optJsonObject) only
 * forward to getString, getLong, getBoolean or optJSONObject, so a change made there reaches every
 * alias.
 */
package com.evrovex.hmq.util;

import org.json.JSONArray;
import org.json.JSONObject;

/** Null-safe reads of a JSONObject: the default when the key is absent, null or of another type. */
public class JsonUtils {

    public static String getString(JSONObject json, String key, String def) {
        if (json == null || json.isNull(key)) return def;
        // A present non-string value comes back as its text, so 5 gives "5".
        return json.optString(key, def);
    }

    public static String optString(JSONObject json, String key, String def) {
        return getString(json, key, def);
    }

    public static String a(JSONObject json, String key, String def) {
        return getString(json, key, def);
    }

    public static String getValue(JSONObject json, String key, String def) {
        return getString(json, key, def);
    }

    public static boolean getValue(JSONObject json, String key, boolean def) {
        return getBoolean(json, key, def);
    }

    public static int getInt(JSONObject json, String key, int def) {
        if (json == null || json.isNull(key)) return def;
        // optInt takes numbers and numeric text: 3.7 gives 3, "12" gives 12, and "abc" gives def.
        return json.optInt(key, def);
    }

    public static long getLong(JSONObject json, String key, long def) {
        if (json == null || json.isNull(key)) return def;
        return json.optLong(key, def);
    }

    public static long optLong(JSONObject json, String key, long def) {
        return getLong(json, key, def);
    }

    public static boolean getBoolean(JSONObject json, String key, boolean def) {
        if (json == null || json.isNull(key)) return def;
        Object v = json.opt(key);
        if (v instanceof Boolean) return (Boolean) v;
        // A number 1 prints as "1" and reads as true, but 1.0 prints as "1.0", matches neither
        // branch and falls through to def.
        if (v != null && ("1".equals(v.toString()) || "true".equalsIgnoreCase(v.toString()))) return true;
        if (v != null && ("0".equals(v.toString()) || "false".equalsIgnoreCase(v.toString()))) return false;
        return def;
    }

    public static boolean optBoolean(JSONObject json, String key, boolean def) {
        return getBoolean(json, key, def);
    }

    public static JSONObject optJSONObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }

    public static JSONObject optJsonObject(JSONObject json, String key) {
        return optJSONObject(json, key);
    }

    public static JSONArray optJSONArray(JSONObject json, String key) {
        return json == null ? null : json.optJSONArray(key);
    }

    public static JSONObject optJSONObject(JSONObject json, String key, JSONObject def) {
        // def is returned both when the key is missing and when its value is not an object, for
        // example a string or an array.
        JSONObject v = optJSONObject(json, key);
        return v == null ? def : v;
    }

    public static JSONObject optJsonObject(JSONObject json, String key, JSONObject def) {
        return optJSONObject(json, key, def);
    }

    public static JSONArray optJSONArray(JSONObject json, String key, JSONArray def) {
        JSONArray v = optJSONArray(json, key);
        return v == null ? def : v;
    }
}
