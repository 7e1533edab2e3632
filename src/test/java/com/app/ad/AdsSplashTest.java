package com.app.ad;

import android.content.Intent;

import com.app.main.MainActivity;
import com.app.testing.AppHost;
import com.evrovex.hmsq.SplashActivity2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ads (splash): MainActivity coming back after more than 30 s in the background (real time: the program reads
 * System.currentTimeMillis) opens the foreground splash SplashActivity2 for the configured "rebootloading" ad;
 * its SDK answers "no ad", so the splash closes and MainActivity stays. A short stay in the background shows none.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsSplashTest {

    @After
    public void clearAds() {
        AdTesting.clear();
    }

    @Test
    public void foregroundSplashAfter30sInBackgroundClosesWhenNoAdComes() throws InterruptedException {
        AppHost.server();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertTrue("ad config asked at start", AppHost.waitUntil(() -> AppHost.server().requests().contains("GET /cms/v1.0/ad/config")));
        AppHost.waitUntil(() -> shadowOf(main).getNextStartedActivity() == null);
        AdTesting.configure("app", "rebootloading");

        controller.pause().stop();
        Thread.sleep(31_000);
        // restart() runs onRestart and onStart as the system does: one stop, one start per stay in the background
        controller.restart().resume();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity2.class.getName(), next.getComponent().getClassName());
        // the splash covers MainActivity, closes, and MainActivity shows again (the app stays in the foreground)
        ActivityController<SplashActivity2> splash = Robolectric.buildActivity(SplashActivity2.class, next).setup();
        controller.pause().stop();
        assertTrue("no ad: the splash closes", AppHost.waitUntil(splash.get()::isFinishing));
        splash.pause();
        controller.restart().resume();
        splash.stop().destroy();
        assertFalse(main.isFinishing());

        controller.pause().stop();
        controller.restart().resume();
        assertNull("short stay: no splash", shadowOf(main).getNextStartedActivity());
    }
}
