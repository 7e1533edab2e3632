package com.app.main;

import android.app.Activity;
import android.view.View;

import com.app.R;
import com.app.testing.AppHost;
import com.evrovex.hmsq.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.ServerSocket;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Started while the server cannot be reached (a loopback port nobody listens on), MainActivity has no config
 * and shows the no-data screen; once the server answers, a tap on that screen loads the config and the tabs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoDataRetryTest {

    @Test
    public void noDataScreenRetriesIntoTabs() throws Exception {
        StubServer server = AppHost.server();
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        AppHost.point("http://127.0.0.1:" + closed);

        Activity main = AppHost.follow(AppHost.launch(SplashActivity.class, null));
        View noData = main.findViewById(R.id.layout_no_data);
        assertTrue("no-data screen", AppHost.waitUntil(() -> noData.getVisibility() == View.VISIBLE));
        assertFalse(AppHost.texts(main).contains("我的"));
        AppHost.screenshot(main, "main-no-data");

        AppHost.point(server.baseUrl());
        noData.performClick();
        assertTrue("tabs after retry", AppHost.waitUntil(() -> AppHost.texts(main).contains("我的")));
        assertEquals(View.GONE, noData.getVisibility());
    }
}
