package com.app.mine;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.R;
import com.app.main.MainActivity;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Shared steps of the account tests: MainActivity's Mine tab, views by text. */
final class AccountTesting {
    private AccountTesting() {
    }

    /** MainActivity (kept as a controller so it can be paused/resumed like the system does) showing its Mine tab. */
    static ActivityController<MainActivity> mainOnMine() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertTrue("tabs", AppHost.waitUntil(() -> AppHost.texts(main).contains("我的")));
        View tab = AppHost.find(main.getWindow().getDecorView(), t -> "我的".contentEquals(t.getText()));
        assertNotNull(tab);
        ((View) tab.getParent()).performClick();
        tab.performClick();
        assertTrue("Mine tab shown", AppHost.waitUntil(() -> mine(main) != null));
        return controller;
    }

    static MineFragment mine(MainActivity main) {
        main.getSupportFragmentManager().executePendingTransactions();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content_container);
        return shown instanceof MineFragment && shown.getView() != null ? (MineFragment) shown : null;
    }

    /** Waits until the text is on screen (laying the window out while waiting) and returns its view. */
    static View waitForText(android.app.Activity activity, String text) {
        View[] found = new View[1];
        AppHost.waitUntil(() -> (found[0] = CommunityTesting.find(activity, text)) != null);
        assertNotNull("on screen: " + text + " in " + AppHost.texts(activity), found[0]);
        return found[0];
    }
}
