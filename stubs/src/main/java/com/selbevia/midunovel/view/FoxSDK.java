// Stand-in for Tuia (Fox) ad SDK: holds the application context the SDK works with.
package com.selbevia.midunovel.view;

import android.content.Context;

public final class FoxSDK {
    private static Context context;

    private FoxSDK() {
    }

    static void attach(Context ctx) {
        if (context == null && ctx != null) {
            context = ctx.getApplicationContext();
        }
    }

    public static Context getContext() {
        return context;
    }
}
