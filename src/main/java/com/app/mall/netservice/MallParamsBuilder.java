/*
 * Builds the JSON body for mall network requests. The constructor seeds a set of common fields:
 * shop, OS type, app key, device and install identifiers, version and channel. Callers then chain
 * add and addAll calls, each of which writes into the shared params map and returns the same
 * builder. getRequestBody turns the map into JSON through build and Gson and wraps it as an OkHttp
 * body with the application/json media type, logging the JSON only in debug builds.
 */
package com.app.mall.netservice;

import com.app.TvApplication;
import com.app.data.source.AppConfigManager;
import com.app.extended.ExtendedKt;
import com.app.util.AppUtils;
import com.app.util.Log;
import com.app.util.SharedPreferencesUtils;
import com.app.ad.utils.PhoNetInfo;
import com.google.gson.Gson;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MallParamsBuilder {
    /**
     * Keys are kept in insertion order and are unique, so a later add with an existing key, such
     * as shop_id, replaces the seeded value but keeps its first position.
     */
    public final LinkedHashMap<String, Object> params = new LinkedHashMap<>();

    public MallParamsBuilder() {
        this.params.put("shop_id", AppConfigManager.Companion.getInstance().getShopId());
        this.params.put("os_type", 1);
        this.params.put("app_key", "YOUR_APP_KEY");
        String androidId = PhoNetInfo.getAndroidId(TvApplication.Companion.getApplication());
        // Throws an exception if the platform lookup returns null, so no body is ever built
        // without this identifier.
        Intrinsics.checkExpressionValueIsNotNull(androidId, "PhoNetInfo.getAndroidId(TvApplication.application)");
        this.params.put("android_id", androidId);
        this.params.put("app_version", "1.0.1");
        this.params.put("device_id", SharedPreferencesUtils.INSTANCE.getInstallationId());
        String marketId = PhoNetInfo.getMarketId(TvApplication.Companion.getApplication());
        Intrinsics.checkExpressionValueIsNotNull(marketId, "PhoNetInfo.getMarketId(TvApplication.application)");
        this.params.put("channel", marketId);
    }

    public final MallParamsBuilder add(@NotNull String key, @Nullable String value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        LinkedHashMap<String, Object> linkedHashMap = this.params;
        // A null string is sent as an empty string, so the key is always present, unlike the
        // Object overload, which drops null values.
        if (value != null) {
            linkedHashMap.put(key, value);
        } else {
            linkedHashMap.put(key, "");
        }
        return this;
    }

    @NotNull
    public final MallParamsBuilder add(@NotNull String key, long value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        this.params.put(key, Long.valueOf(value));
        return this;
    }

    @NotNull
    public final MallParamsBuilder add(@NotNull String key, @Nullable Object value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // Null values are skipped entirely, and any value already stored under the key is left in
        // place.
        if (value != null) {
            this.params.put(key, value);
        }
        return this;
    }

    @NotNull
    public final MallParamsBuilder add(@NotNull String key, int value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        this.params.put(key, Integer.valueOf(value));
        return this;
    }

    @NotNull
    public final MallParamsBuilder add(@NotNull String key, boolean value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        this.params.put(key, Boolean.valueOf(value));
        return this;
    }

    @NotNull
    public final MallParamsBuilder add(@NotNull String key, double value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        this.params.put(key, Double.valueOf(value));
        return this;
    }

    @NotNull
    public final MallParamsBuilder addAll(@NotNull String key, @NotNull List<?> values) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(values, "values");
        // Stores the list itself as one value, which Gson writes as a JSON array.
        this.params.put(key, values);
        return this;
    }

    @NotNull
    public final MallParamsBuilder addAll(@NotNull Map<String, ? extends Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        // Writes every entry over the current ones, so keys in map win over the defaults and over
        // earlier adds.
        this.params.putAll(map);
        return this;
    }

    @NotNull
    public final IdentityHashMap<String, Object> build() {
        // The copy is an IdentityHashMap, which compares keys by reference and does not keep the
        // insertion order of params, so the JSON field order can differ from the order of the add
        // calls.
        IdentityHashMap<String, Object> hash_map = new IdentityHashMap<>();
        for (Map.Entry<String, Object> param : this.params.entrySet()) {
            hash_map.put(param.getKey(), param.getValue());
        }
        return hash_map;
    }

    @NotNull
    public final RequestBody getRequestBody() {
        String jsonString = new Gson().toJson((Object) build());
        if (AppUtils.INSTANCE.isDebug(ExtendedKt.context())) {
            Intrinsics.checkExpressionValueIsNotNull(jsonString, "jsonString");
            Log.INSTANCE.i("ParamsBuilder", jsonString);
        }
        RequestBody request_body = RequestBody.create(MediaType.parse("application/json"), jsonString);
        Intrinsics.checkExpressionValueIsNotNull(request_body, "RequestBody.create(Media…ation/json\"), jsonString)");
        return request_body;
    }
}
