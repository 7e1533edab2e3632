/*
 * Shows a splash ad in a standalone activity that finishes itself when the ad is done, without
 * starting another screen. onCreate inflates the splash layout, builds a SplashView on its ad
 * container and calls loadSplashAd. Lifecycle calls are forwarded to the SplashView, Back is
 * swallowed, and a result with request code 1 also finishes the activity. The static
 * timeoutSeconds and customTimeout values are shared by every instance and reached through
 * Companion or the static accessors.
 */
package com.evrovex.hmsq;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.ad.placement.splash.SplashView;
import com.app.base.activity.BaseFragmentActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.app.util.AppUtils;
import com.app.util.Log;

public final class SplashActivity2 extends BaseFragmentActivity {

    public static int requestCode = 0x01;

    public SplashView splashView;

    /**
     * 防止多次load
     */
    public boolean adLoading;
    /**
     * Uses SplashActivity's simple name, so finish logs from both activities appear under one tag.
     */
    public static String logTag = SplashActivity.class.getSimpleName();

    public static final Companion Companion = new Companion(null);


    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final int getTimeoutSeconds() {
            return SplashActivity2.readTimeoutSeconds();
        }

        public final int getCustomTimeout() {
            return SplashActivity2.readCustomTimeout();
        }

        public final void setCustomTimeout(int customTimeout) {
            SplashActivity2.writeCustomTimeout(customTimeout);

        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (SplashActivity2.requestCode == requestCode) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT == 26) {
            AppUtils.INSTANCE.fixOrientation(this);
        }
        super.onCreate(savedInstanceState);

        // Inflated without a parent, with the ad container looked up by id, since this class uses
        // no view binding.
        View view = View.inflate(this, R.layout.activity_splash, null);

        setContentView(view);

        splashView = new SplashView(this, (RelativeLayout) view.findViewById(R.id.splash_ad_container));

        loadSplashAd();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (splashView != null) {
            splashView.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == 4 ? true : super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (splashView != null) {
            splashView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (splashView != null) {
            splashView.onResume();
        }
    }


    public final void loadSplashAd() {
        // Prevents a second load for the same instance; the flag is never reset.
        if (adLoading) {
            return;
        }
        adLoading = true;

        if (splashView != null) {
            // Unlike SplashActivity, this passes true to loadAd, and the finish callback only
            // closes this activity.
            splashView.loadAd(true, new SplashView.SplashAdStateListener() {
                @Override
                public final void finish() {
                    SplashActivity2.runFinish(SplashActivity2.this);
                }
            });
        }
    }


    /**
     * Starts at 30; readTimeoutSeconds and Companion.getTimeoutSeconds return it.
     */
    public static int timeoutSeconds = 30;

    /**
     * Starts at 0. setCustomTimeout, writeCustomTimeout and Companion.setCustomTimeout all assign
     * it, and readCustomTimeout and getFirstActivityHash both return it, so a value set through
     * any setter is seen by every getter.
     */
    public static int customTimeout = 0;

    public final void finishActivity() {
        finish();
    }

    @Override
    public void finish() {
        Log.INSTANCE.i(logTag, "[finish]");
        super.finish();
    }

    public static final void runFinish(SplashActivity2 activity) {
        activity.finishActivity();
    }

    public static final int readTimeoutSeconds() {
        return timeoutSeconds;
    }

    public static final int readCustomTimeout() {
        return customTimeout;
    }

    public static int getFirstActivityHash() { return customTimeout; }

    public static void setCustomTimeout(int value) { customTimeout = value; }

    public static final void writeCustomTimeout(int value) {
        customTimeout = value;
    }


}
