/*
 * Starts an update check for the analytics APK, asking ApkUpdater to check against a fixed file in
 * the manager's APK directory.
 */
package com.xiaomi.analytics.update;

import java.io.File;

public class ApkCheckRunnable implements Runnable {
    public final AnalyticsManager2 analytics;
    public ApkCheckRunnable(AnalyticsManager2 analytics) {
        this.analytics = analytics;
    }

    @Override
    public void run() {
        try {
            // An update runs when nothing is loaded yet or the updater asks for one.
            if (AnalyticsManager2.getLocalAnalytics(analytics) != null) {
                // With analytics already loaded, a false from shouldUpdate ends the run before any
                // check.
                if (!ApkUpdater.getInstance(AnalyticsManager2.getContext(analytics)).shouldUpdate()) {
                    return;
                }
            }

            // The target is always analytics.apk inside the manager's APK directory.
            File newApk = new File(AnalyticsManager2.getApkDir(analytics), "analytics.apk");
            ApkUpdater.getInstance(AnalyticsManager2.getContext(analytics)).checkUpdate(newApk.getAbsolutePath());
        } catch (Exception e) {
        }
    }
}
