package com.app.utils;

import android.content.Context;

/** Push registration id, as kept in the preferences by the push service; "" before any registration. */
public class PushUtils {
    private static final String PREF_NAME = "push";
    private static final String KEY_PUSH_USER_ID = "push_user_id";

    public static String getPushUserId(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_PUSH_USER_ID, "");
    }
}
