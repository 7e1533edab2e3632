package com.app.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.app.mine.setting.AboutActivity;
import com.app.mine.setting.SettingActivity;
import com.app.play.live.LivePlayActivity;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;
import com.evrovex.hmsq.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The live-channel launcher shortcut (extra channelId) plays its channel when the program starts cold
 * (SplashActivity hands it to MainActivity) and when MainActivity runs already (onNewIntent); hjsq:// links open
 * their screen both ways too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeepLinkTest {

    @Test
    public void shortcutAndLinksOpenTheirScreensColdAndWarm() throws Exception {
        StubServer server = AppHost.server();
        Activity splash = AppHost.launch(SplashActivity.class, shortcut(SplashActivity.class, "51"));
        // MainActivity is built from the intent SplashActivity started, so it receives whatever
        // extras Splash passed on.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, AppHost.started(MainActivity.class)).setup();
        Intent live = AppHost.started(LivePlayActivity.class);
        assertEquals("cold shortcut plays its channel", "51", live.getStringExtra(LivePlayActivity.ID));
        Activity player = Robolectric.buildActivity(LivePlayActivity.class, live).setup().get();
        // String.valueOf compares the recorded id as text whatever type it was parsed to, and the
        // non-empty texts show the player has drawn its screen.
        assertTrue("its stream asked for", AppHost.waitUntil(() -> server.lastParams("/cms/v1.0/stream") != null
                && "51".equals(String.valueOf(server.lastParams("/cms/v1.0/stream").get("id"))) && !AppHost.texts(player).isEmpty()));
        CommunityTesting.layout(player);
        AppHost.screenshot(player, "shortcut-live");
        player.finish();

        main.newIntent(shortcut(MainActivity.class, "52"));
        assertEquals("warm shortcut", "52", AppHost.started(LivePlayActivity.class).getStringExtra(LivePlayActivity.ID));
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("hjsq://about")));
        AppHost.started(AboutActivity.class);

        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("hjsq://setting"))).setup();
        AppHost.started(SettingActivity.class);
        // Splash has finished itself after handing the shortcut on to MainActivity.
        assertTrue(splash.isFinishing());
    }

    private static Intent shortcut(Class<?> to, String channelId) {
        return new Intent(RuntimeEnvironment.getApplication(), to).putExtra("channelId", channelId);
    }
}
