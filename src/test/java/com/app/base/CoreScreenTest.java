package com.app.base;

import android.app.Activity;
import android.content.Intent;

import com.app.R;
import com.app.base.activity.StatusActivity;
import com.app.mine.setting.AboutActivity;
import com.app.route.RouterManager;
import com.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Core (base screens): a screen built on StatusActivity, opened by its hjsq:// route as the program does
 * (RouterManager -> Router -> ActivityInitializer), shows its title bar (ViewTitleViewModel) and its back button
 * finishes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreScreenTest {

    @Test
    public void routedScreenShowsItsTitleBarAndBackFinishesIt() {
        AppHost.server();
        RouterManager.INSTANCE.handleScheme(RouterManager.SCHEME_ABOUT);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        Activity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertTrue(about instanceof StatusActivity);

        assertTrue("title bar text", AppHost.waitUntil(() -> AppHost.texts(about).contains("关于我们")));
        about.findViewById(R.id.btn_back).performClick();
        assertTrue("back finishes the screen", about.isFinishing());
    }
}
