/*
 * Keeps per-identity timing data for ad requests. Wait times are held in a map persisted as JSON
 * in a private SharedPreferences file, and request start timestamps are held only in memory.
 * getInstance lazily builds one shared instance, whose constructor loads the stored wait times,
 * and storeWaitTime writes them back under the same key. getInitWaitTime gives a built-in default
 * for an identity by matching it against identities that AdManager builds from a page, an ad type
 * and a provider number.
 */
package com.app.ad.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.app.ad.AdEnvironment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * @description 广告请求超时
 */
public class AdRequestTimeManager {

    public static final String TAG = "AdRequestTimeManager";

    /**
     * Used both as the SharedPreferences file name and as the key of the JSON string inside it.
     */
    public static final String WAIT_TIME = "wait_time";

    /**
     * Created on the first getInstance call.
     */
    public static AdRequestTimeManager mInstance;

    /**
     * Start time from System.currentTimeMillis per identity, as recorded by startRequest. It is
     * not persisted.
     */
    public HashMap<String, Long> mRequestDuration = new HashMap<>();
    /**
     * Wait time per identity, loaded in the constructor and written back by storeWaitTime.
     */
    public HashMap<String, Long> mWaitTime = new HashMap<>();

    public AdRequestTimeManager() {
        try {
            // If AdEnvironment has no context yet, the resulting exception is caught and the map
            // starts empty.
            SharedPreferences pref = AdEnvironment.getInstance().getContext().getSharedPreferences(WAIT_TIME, Context.MODE_PRIVATE);
            String data = pref.getString(WAIT_TIME, "");
            // When nothing has been stored, Gson yields null instead of a map, hence the null
            // check below. The TypeToken keeps Long as the value type, so numbers are not read
            // back as Double.
            mWaitTime = new Gson().fromJson(data, new TypeToken<HashMap<String, Long>>() {
            }.getType());
            if (mWaitTime == null) {
                mWaitTime = new HashMap<>();
            }
        } catch (Exception e) {
            // Any read or parse failure, such as malformed JSON, leaves an empty map so that
            // lookups still work.
            Log.e(TAG, "AdRequestTimeManager init error ");
            mWaitTime = new HashMap<>();
        }
    }

    // Default wait time per page, ad type and provider identity
    private long getInitWaitTime(String identity) {
        // Each branch rebuilds an identity through AdManager and compares it with
        // TextUtils.equals, which also treats two nulls as equal. The first match wins, so branch
        // order decides if two triples ever give the same identity.
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "banner", 1))) {
            return 1500;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "banner", 2))) {
            return 1500;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "banner", 4))) {
            return 1000;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "banner", 12))) {
            return 2000;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "feed", 1))) {
            return 2000;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "feed", 2))) {
            return 1500;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "feed", 4))) {
            return 1000;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "feed", 12))) {
            return 1500;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "overlay", 1))) {
            // The player overlay identity for provider 1 gets 4000, the largest default in this
            // list.
            return 4000;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "overlay", 2))) {
            return 2000;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "overlay", 4))) {
            return 1000;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "overlay", 12))) {
            return 1000;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "overlaybanner", 1))) {
            return 1500;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "overlaybanner", 2))) {
            return 2500;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "overlaybanner", 4))) {
            return 1000;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "overlaybanner", 12))) {
            return 2000;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "loading", 1))) {
            return 3000;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "loading", 2))) {
            return 3000;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "loading", 4))) {
            return 2000;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "loading", 12))) {
            return 2000;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "loading", 6))) {
            // Only the app loading and app rebootloading groups list provider 6, and only app
            // loading lists provider 14.
            return 3000;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "loading", 14))) {
            return 2000;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "rebootloading", 1))) {
            return 1500;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "rebootloading", 2))) {
            return 1500;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "rebootloading", 4))) {
            return 1500;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "rebootloading", 12))) {
            return 1500;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "rebootloading", 6))) {
            return 3000;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "exit", 1))) {
            return 500;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "exit", 2))) {
            return 1500;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "exit", 4))) {
            return 1000;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "exit", 12))) {
            return 1000;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "exit", 1))) {
            return 500;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "exit", 2))) {
            return 1500;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "exit", 4))) {
            return 1000;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "exit", 12))) {
            return 1000;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "loading", 1))) {
            return 1000;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "loading", 2))) {
            return 2000;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "loading", 4))) {
            return 1000;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "loading", 12))) {
            return 1000;
        } else if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "loading", 0))) {
        }
        // Any identity that matches no branch gets 1000. This includes the player loading identity
        // for provider 0, whose branch is empty.
        return 1000;
    }

    public static AdRequestTimeManager getInstance() {
        // Built on the first call, so the SharedPreferences read in the constructor runs on
        // whichever thread calls first.
        if (mInstance == null) {
            mInstance = new AdRequestTimeManager();
        }
        return mInstance;
    }

    public void startRequest(String identity) {
        long timeStamp = System.currentTimeMillis();
        // A second start for the same identity overwrites the earlier timestamp.
        mRequestDuration.put(identity, timeStamp);
    }

    public void getResponse(String identity) {
    }

    public void storeWaitTime() {
        // The whole map is serialized each time. apply updates the in-memory preferences at once
        // and writes to disk in the background, so a later constructor in this process reads the
        // new value.
        String data = new Gson().toJson(mWaitTime);
        AdEnvironment.getInstance().getContext().getSharedPreferences(WAIT_TIME, Context.MODE_PRIVATE)
                .edit().putString(WAIT_TIME, data).apply();
    }
}
