package com.app.ad;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.app.ad.common.AdManager;
import com.app.ad.placement.exitad.ExitAppAdPanel;
import com.app.main.MainActivity;
import com.app.testing.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ads (exit): back on MainActivity leaves the program for the home screen (MainActivity.onKeyDown starts the
 * launcher; it does not consult the exit panel). The exit panel's own rule: without an "exit" ad it does not
 * take the back press; with one whose SDK answers "no ad" it takes it and then lets the activity close.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExitTest {

    @After
    public void clearAds() {
        AdTesting.clear();
    }

    @Test
    public void backLeavesTheProgramAndTheExitPanelLetsItClose() {
        AppHost.server();
        MainActivity main = AppHost.launch(MainActivity.class, null);
        AppHost.waitUntil(() -> shadowOf(main).getNextStartedActivity() == null);

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue("back goes to the home screen", home.hasCategory(Intent.CATEGORY_HOME));

        ExitAppAdPanel panel = new ExitAppAdPanel(main);
        AppHost.waitUntil(() -> !AdManager.get().mUpdating);
        assertFalse("no exit ad configured: back is not taken", panel.onBackPressed());
        assertFalse(main.isFinishing());
        AdTesting.configure("app", "exit");
        assertTrue("exit ad configured: the panel takes back", panel.onBackPressed());
        assertTrue("no ad comes: the activity closes", AppHost.waitUntil(main::isFinishing));
    }

    @Test
    public void exitAdEventsAreReportedUnderTheAdId() {
        StubServer server = AppHost.server();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdTesting.configure("app", "exit");
        int sent = Collections.frequency(server.requests(), "POST /cms/v1.0/ad/report");
        assertTrue(new ExitAppAdPanel(activity).onBackPressed());
        assertTrue("the failed request is reported", AppHost.waitUntil(
                () -> Collections.frequency(server.requests(), "POST /cms/v1.0/ad/report") >= sent + 2));
        assertEquals(7, ((Number) server.lastParams("/cms/v1.0/ad/report").get("ad_id")).intValue());
    }
}
