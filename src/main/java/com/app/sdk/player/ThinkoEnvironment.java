package com.app.sdk.player;

import android.content.Context;

/**
 * Player SDK environment: holds the application context between setUp and tearDown.
 */
public final class ThinkoEnvironment {

    private static Context sContext;

    private ThinkoEnvironment() {
    }

    public static void setUp(Context context) {
        sContext = context != null ? context.getApplicationContext() : null;
    }

    public static Context getContext() {
        return sContext;
    }

    public static void tearDown() {
        sContext = null;
    }
}
