/*
 * Collects request parameters into an ordered map seeded with device and app identity fields.
 * Callers chain typed additions, then the map is serialised as a JSON request body. Building
 * stamps a seconds-based timestamp into the shared map and copies it into an identity map before
 * Gson turns it into JSON.
 */
package com.app.ad.network;

import com.app.ad.AdEnvironment;
import com.google.gson.Gson;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class ParamsBuilder {

    public final LinkedHashMap<String, Object> params = new LinkedHashMap<>();

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final Map<String, Object> encrypt(Map<String, Object> jsonMap) {

            // Mutates the passed map in place and overwrites any earlier timestamp; milliseconds
            // become whole seconds, e.g. 12,345,678 ms gives 12345.
            jsonMap.put("timestamp", System.currentTimeMillis() / 1000);
            return jsonMap;
        }
    }

    public ParamsBuilder() {
        // Default fields are read from the AdEnvironment singleton once, at construction, and
        // os_type is fixed at 1.
        String androidId = AdEnvironment.getInstance().getAndroidId();
        params.put("android_id", androidId);
        params.put("os_type", 1);
        String appKey = AdEnvironment.getInstance().getAppKey();
        params.put("app_key", appKey);
        String appVersion = AdEnvironment.getInstance().getAppVersion();
        params.put("app_version", appVersion);
        String installationId = AdEnvironment.getInstance().getInstallationId();
        params.put("device_id", installationId);
        String marketChannel = AdEnvironment.getInstance().getMarketChannel();
        params.put("channel", marketChannel);
    }

    public final RequestBody getRequestBody() {
        String jsonString = new Gson().toJson(build());
        return RequestBody.create(MediaType.parse("application/json"), jsonString);
    }

    public final ParamsBuilder add(String key, boolean value) {
        params.put(key, Boolean.valueOf(value));
        return this;
    }

    public final ParamsBuilder add(String key, int value) {
        params.put(key, Integer.valueOf(value));
        return this;
    }

    public final ParamsBuilder add(String key, long value) {
        params.put(key, Long.valueOf(value));
        return this;
    }

    public final ParamsBuilder add(String key, double value) {
        params.put(key, Double.valueOf(value));
        return this;
    }

    public final ParamsBuilder add(String key, String value) {
        // A null string is sent as an empty value rather than dropping the key.
        if (value == null) {
            value = "";
        }
        params.put(key, value);
        return this;
    }

    public final ParamsBuilder addAll(String key, List<?> values) {

        params.put(key, values);
        return this;
    }

    public final ParamsBuilder addAll(Map<String, ?> map) {

        // Entries whose key matches a default field, such as channel, replace its value.
        params.putAll(map);
        return this;
    }

    public final IdentityHashMap<String, Object> build() {
        // Runs before copying, so every build, and so each getRequestBody, refreshes the timestamp
        // in params itself.
        encrypt();
        // IdentityHashMap compares keys by reference; since the source keys are already unique the
        // copy keeps every entry, but its iteration order, and so the JSON key order, is not the
        // insertion order.
        IdentityHashMap<String, Object> identityHashMap = new IdentityHashMap<>();
        for (Map.Entry entry : params.entrySet()) {
            identityHashMap.put((String) entry.getKey(), entry.getValue());
        }
        return identityHashMap;
    }

    public final Map<String, Object> encrypt() {
        return Companion.encrypt(params);
    }

}
