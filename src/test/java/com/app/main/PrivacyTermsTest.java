/*
 * Goes from SplashActivity to MainActivity, finds the terms dialog by its agree button and accepts
 * it. It then checks the stored agreement, the tabs and that MainActivity stays open. Next it
 * clears the stored flag, launches MainActivity directly and declines, which must finish it and
 * leave the flag false. Both halves share the preferences in SharedPreferencesUtils, so the reset
 * between them is what makes the dialog appear a second time.
 */
package com.app.main;

import android.app.Activity;
import android.app.Dialog;

import com.app.R;
import com.app.testing.AppHost;
import com.app.util.SharedPreferencesUtils;
import com.evrovex.hmsq.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * On a first start MainActivity shows the privacy terms; agreeing stores the agreement and the app goes on,
 * declining (on a start without agreement) closes MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivacyTermsTest {

    @Test
    public void agreeContinuesDeclineCloses() throws Exception {
        AppHost.server();
        Activity main = AppHost.follow(AppHost.launch(SplashActivity.class, null));
        Dialog terms = terms();
        AppHost.screenshot(terms.getWindow().getDecorView(), "privacy-terms");
        terms.findViewById(R.id.positive).performClick();
        assertFalse(terms.isShowing());
        assertTrue("agreement stored", SharedPreferencesUtils.getUserAgreement());
        assertTrue("tabs", AppHost.waitUntil(() -> AppHost.texts(main).contains("我的")));
        assertFalse(main.isFinishing());

        // Without clearing the flag, the second launch would count as already agreed and no dialog
        // would appear to decline.
        SharedPreferencesUtils.setUserAgreement(false);
        MainActivity again = AppHost.launch(MainActivity.class, null);
        terms().findViewById(R.id.negative).performClick();
        assertTrue("declined: closed", again.isFinishing());
        assertFalse(SharedPreferencesUtils.getUserAgreement());
    }

    /** The terms dialog on screen (the one holding the agree button). */
    private static Dialog terms() {
        // A one-element array lets the lambda hand back the dialog it finds, since a captured
        // local must be effectively final.
        Dialog[] found = new Dialog[1];
        assertTrue("terms shown", AppHost.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Other dialogs may have been shown; only one still showing and holding the
                // positive button counts as the terms dialog.
                if (d.isShowing() && d.findViewById(R.id.positive) != null) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        }));
        return found[0];
    }
}
