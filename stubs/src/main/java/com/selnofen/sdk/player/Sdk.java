// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): SDK singleton holding the application context.
package com.selnofen.sdk.player;

import android.content.Context;

public class Sdk {
    private static final Sdk INSTANCE = new Sdk();
    private static Context appContext;

    public static Sdk getInstance() { return INSTANCE; }
    public static Context getAppContext() { return appContext; }
    static void init(Context context) { appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context; }
}
