/*
 * Collects request parameters in insertion order, seeded with device and app identifiers, and
 * turns them into a JSON request body for the services. Callers chain add or addAll, then call
 * getRequestBody, which serialises the copy from build with Gson and logs it in debug builds. The
 * companion also flattens a map into a key=value string and stamps a server-time timestamp in
 * seconds.
 */
package com.app.service;

import com.app.Config;
import com.app.extended.ExtendedKt;
import com.app.util.AppUtils;
import com.app.util.Log;
import com.app.util.SharedPreferencesUtils;
import com.app.ad.utils.PhoNetInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class ParamsBuilder {
    public static final Companion Companion = new Companion();
    /**
     * Keys are compared by string equality, so adding an existing key overwrites its value but
     * keeps its original position.
     */
    public final LinkedHashMap<String, Object> params = new LinkedHashMap();

    /**
     * Every builder starts with the same six default entries, so a request with no extra
     * parameters still carries them.
     */
    public ParamsBuilder() {
        params.put("os_type", Config.INSTANCE.getOS_TYPE());
        params.put("app_key", Config.INSTANCE.getAPP_KEY());
        String androidId =PhoNetInfo.getAndroidId(com.app.TvApplication.Companion.getApplication());
        params.put("android_id", androidId);
        String appVersion = PhoNetInfo.getAppVersion(com.app.TvApplication.Companion.getApplication());
        params.put("app_version", appVersion );
        params.put("device_id" , SharedPreferencesUtils.INSTANCE.getInstallationId());
        String marketId = PhoNetInfo.getMarketId(com.app.TvApplication.Companion.getApplication());
        params.put("channel", marketId );
    }

    public final ParamsBuilder add(String key, String value) {
        // Null becomes an empty string, so the key is still sent.
        params.put(key, value == null ? "" : value);
        return this;
    }

    public final ParamsBuilder addAll(String key, List<?> value) {
        params.put(key, value);
        return this;
    }

    public final ParamsBuilder add(String key, int value) {
        params.put(key, value);
        return this;
    }

    public final ParamsBuilder add(String key, long value) {
        params.put(key, value);
        return this;
    }

    public final ParamsBuilder add(String key, boolean value) {
        params.put(key, value);
        return this;
    }

    public final ParamsBuilder add(String key, double value) {
        params.put(key, value);
        return this;
    }

    /**
     * Null values are skipped, unlike in the String overload, so an earlier value for the key
     * stays.
     */
    public final ParamsBuilder add(String key, Object value) {
        if (value != null) {
            params.put(key, value);
        }
        return this;
    }

    public final ParamsBuilder addAll(Map<String,?> map) {
        // Entries from the map overwrite same-named defaults.
        params.putAll(map);
        return this;
    }

    public final RequestBody getRequestBody() {
        Gson gson = new Gson();
        String jsonString = gson.toJson(build());
        if (AppUtils.INSTANCE.isDebug(ExtendedKt.context())) {
            Log.INSTANCE.i("ParamsBuilder", jsonString);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString);
        return body;
    }

    /**
     * Copies into an IdentityHashMap. The keys are already unique by equality, so the entries
     * match, but iteration order is no longer guaranteed to follow insertion.
     */
    public final IdentityHashMap<String,Object> build() {
        IdentityHashMap<String, Object> map = new IdentityHashMap();
        Iterator it = params.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> mapEntry = (Map.Entry<String, Object>) it.next();
            map.put(mapEntry.getKey(), mapEntry.getValue());
        }
        return map;
    }

    /**
     * Adds the timestamp entry to this builder's own params, so later build or getRequestBody
     * calls include it.
     */
    public final Map<String,Object> encrypt() {
        return Companion.encrypt(params);
    }
    public static String encrypt(long timestamp, String content) { return Companion.encrypt(timestamp, content); }

    public static String getJsonString(Map<String,?> jsonMap) { return Companion.getJsonString(jsonMap); }

    public static final class Companion {
        public Companion() {
        }

        public final String encrypt(long timestamp, String content) {
            return "";
        }

        public final Map<String,Object> encrypt(Map<String,Object> jsonMap) {
            // Server time in milliseconds divided by 1000, so 12345678 ms is stored as 12345.
            jsonMap.put("timestamp", TimeManager.INSTANCE.getServerTimeStamp() / (long) 1000);
            getJsonString(jsonMap);
            return jsonMap;
        }

        /**
         * Joins entries as key=value separated by &, expanding each List into one pair per item:
         * a=1 and b=[x,y] give a=1&b=x&b=y, and an empty map gives an empty string.
         */
        public final String getJsonString(Map<String,?> jsonMap) {
            StringBuilder sb = new StringBuilder();
            List<String> keys = new ArrayList();
            keys.addAll(jsonMap.keySet());
            Iterator<String> it = keys.iterator();
            while (it.hasNext()) {
                String key = it.next();
                if (jsonMap.get(key) instanceof List) {
                    Iterable entrys = (Iterable)jsonMap.get(key);
                    for (Object item : entrys) {
                        sb.append("&").append(key).append("=").append(item);
                    }
                }
                else {
                    sb.append("&").append(key).append("=").append(jsonMap.get(key));
                }
            }
            // Removes the & that was added before the first pair.
            if (sb.length() > 1) {
                sb.deleteCharAt(0);
            }
            String string = sb.toString();
            return string;
        }
    }
}
