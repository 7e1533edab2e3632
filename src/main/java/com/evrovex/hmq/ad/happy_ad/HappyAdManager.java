package com.evrovex.hmq.ad.happy_ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The "happy" ad network (app download ads). Its ad server is not part of this build: init loads no ads, so nextAd
 * answers null ("no ad") and the screens fall back to their next ad source. open hands an ad's app to
 * HappyAdDownloadService; report sends an impression/click address.
 */
public class HappyAdManager {
    private static final Deque<HappyAd> ads = new ArrayDeque<>();

    public static void init() {
    }

    /** The next ad to show, or null when none is loaded. */
    public static synchronized HappyAd nextAd() {
        return ads.pollFirst();
    }

    public static void report(String url) {
        if (TextUtils.isEmpty(url)) return;
        new com.loopj.android.http.AsyncHttpClient().get(com.evrovex.hmq.application.HMSQApplication.getAppContext(), url, new com.loopj.android.http.AsyncHttpResponseHandler());
    }

    /** Downloads and opens the ad's app. */
    public static void open(Activity activity, HappyAd ad) {
        Intent intent = new Intent(activity, HappyAdDownloadService.class);
        intent.putExtra("app_name", ad.appName);
        intent.putExtra("url", ad.downloadUrl);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(intent);
        } else {
            activity.startService(intent);
        }
    }
}
