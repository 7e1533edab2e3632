/*
 * Wraps the private "tui_user" SharedPreferences file in a lazily created singleton that stores
 * user strings and longs. getInstance uses double-checked locking on the volatile instance and
 * assigns prefs before publishing it, so other threads never see an instance whose prefs are null.
 */
package com.selbevia.midunovel.view.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.selbevia.midunovel.view.FoxSDK;

/**
 * 用户信息本地存储
 */

public class UserPrefs {

    public static volatile UserPrefs instance;
    public SharedPreferences prefs;

    public static UserPrefs getInstance() {
        if (instance == null) {
            synchronized (UserPrefs.class) {
                if (instance == null) {
                    UserPrefs created = new UserPrefs();
                    created.prefs = FoxSDK.getContext().getSharedPreferences("tui_user", Context.MODE_PRIVATE);
                    instance = created;
                }
            }
        }
        return instance;
    }

    /**
     * commit writes synchronously before returning, and returning this lets puts be chained.
     */
    public UserPrefs putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
        return this;
    }

    public UserPrefs putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
        return this;
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }
}
