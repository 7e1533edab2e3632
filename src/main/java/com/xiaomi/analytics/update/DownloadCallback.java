/*
 * Handles a finished analytics APK download for AnalyticsManager2. If no local analytics is loaded
 * yet, it loads the new one, initializes it and applies it at once. If one is already loaded and
 * the update is mandatory, it kills the current process unless FileUtils2 says the process should
 * be kept.
 */
package com.xiaomi.analytics.update;

import android.os.Process;

import com.xiaomi.analytics.local.LocalAnalytics;
import com.xiaomi.analytics.update.util.AnalyticsLog;
import com.xiaomi.analytics.update.util.FileUtils2;

public class DownloadCallback implements ApkUpdater.DownloadListener2 {
    public final AnalyticsManager2 analytics;
    public DownloadCallback(AnalyticsManager2 analytics) {
        this.analytics = analytics;
    }

    @Override
    public void onDownloadFinished(String path, boolean mandatory) {
        if (AnalyticsManager2.getLocalAnalytics(analytics) == null) {
            AnalyticsLog.e("Analytics-sdk", "download finished, use new analytics.");
            // This local name hides the field; this.analytics still refers to the manager.
            LocalAnalytics analytics = AnalyticsManager2.loadLocalAnalytics(this.analytics);
            if (analytics != null) {
                analytics.init();
            }
            // Stored even when loading returned null, so a failed load leaves the manager with no
            // local analytics.
            AnalyticsManager2.setLocalAnalytics(this.analytics, analytics);
            AnalyticsManager2.applyAnalytics(this.analytics, AnalyticsManager2.getLocalAnalytics(this.analytics));
        } else if (mandatory && !FileUtils2.shouldKeepProcess(AnalyticsManager2.getContext(this.analytics))) {
            Process.killProcess(Process.myPid());
         }
    }
}
