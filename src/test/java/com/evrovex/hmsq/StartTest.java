package com.evrovex.hmsq;

import android.app.Activity;

import com.app.main.MainActivity;
import com.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The start (README): the program started as a phone starts it — SplashActivity, then MainActivity with the bottom
 * tabs from the server config. Prints the activities and the texts on screen and saves target/start-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void splashLeadsToMainWithTheConfiguredTabs() throws Exception {
        AppHost.server();
        Activity splash = AppHost.launch(SplashActivity.class, null);
        System.out.println("[start] " + splash.getClass().getName());
        Activity main = AppHost.follow(splash);
        assertTrue("MainActivity follows the splash", main instanceof MainActivity);
        System.out.println("[start] " + main.getClass().getName());
        assertTrue("tabs from the config", AppHost.waitUntil(() -> AppHost.texts(main).contains("我的")));
        List<String> texts = AppHost.texts(main);
        System.out.println("[start] texts: " + texts);
        System.out.println("[start] screenshot: " + AppHost.screenshot(main, "start-main").getAbsolutePath());
        assertTrue(texts.contains("首页"));
        assertTrue(splash.isFinishing());
        assertNull("no reward granted at start, no reward toast", ShadowToast.getTextOfLatestToast());
    }
}
