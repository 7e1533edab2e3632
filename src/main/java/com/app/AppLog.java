package com.app;

/** Log tag shared by the app's ad and list diagnostics. */
public final class AppLog {
    public static final String TAG = "AppLog";

    private AppLog() {
    }
}
