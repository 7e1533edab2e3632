/*
 * Drives one VOD playback through its control bar in a fixed order: once the player reports
 * playing, the full-screen control is clicked, then the speed, definition and episode menus are
 * each opened and a row picked. Each step is awaited before the next, so every switch starts from
 * the state the previous one left. Results are read from the activity's requested orientation, the
 * player's speed and URI, and the stored definition preference.
 */
package com.app.play;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.app.databinding.PlayerControllerVodBindingImpl;
import com.app.play.menu.definition.DefinitionMenuAdapter;
import com.app.play.menu.episode.EpisodeMenuAdapter;
import com.app.play.menu.speed.SpeedMenuAdapter;
import com.app.play.view.TvPlayerView;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;
import com.app.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The player's controls: full screen, then speed 1.5x, the 标清 line, and episode 2 from the episode menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerControlsTest {

    @Test
    public void fullScreenSpeedDefinitionEpisode() throws Exception {
        StubServer server = AppHost.server();
        // Only the _sd files are registered, so picking definition row 1 is expected to move
        // playback to ep201_sd.wav, and episode 2 to an ep202 file.
        PlayTesting.registerMedia(server, "ep201_sd.wav", "ep202_sd.wav");
        CommunityTesting.login(server, "13900000015");
        AppHost.launch(com.app.main.MainActivity.class, null);   // the program's start (it records the screen size the player is sized by)
        PlayActivity play = PlayTesting.openVod(server);
        View root = play.getWindow().getDecorView();
        TvPlayerView player = PlayTesting.find(root, TvPlayerView.class);
        assertTrue("playing", AppHost.waitUntil(player::isPlaying));
        PlayerControllerVodBindingImpl controls = PlayTesting.controls(play);

        // mboundView15 is the control that must put the activity in sensor landscape, as the next
        // assertion checks.
        controls.mboundView15.performClick();
        assertTrue("full screen", AppHost.waitUntil(() ->
                play.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE));

        controls.btnSpeed.performClick();
        // The fifth row (index 4) of the speed menu is the one expected to set 1.5x; the click
        // goes to its tv_speed child, not the row itself.
        PlayTesting.row(root, SpeedMenuAdapter.class, 4).findViewById(com.app.R.id.tv_speed).performClick();
        assertTrue("1.5x", AppHost.waitUntil(() -> player.getSpeed() == 1.5f));

        controls.playDefinition.performClick();
        PlayTesting.row(root, DefinitionMenuAdapter.class, 1).performClick();
        assertTrue("标清 plays", AppHost.waitUntil(() -> (server.baseUrl() + "/media/ep201_sd.wav").equals(player.getUri())));
        // The chosen definition is also kept in shared preferences, read back here as the string
        // 2_0.
        assertEquals("2_0", SharedPreferencesUtils.getDefinition());

        controls.mboundView24.performClick();
        PlayTesting.row(root, EpisodeMenuAdapter.class, 1).performClick();
        // A contains check rather than equals, so it holds whatever definition suffix the second
        // episode's URI carries.
        assertTrue("episode 2 plays", AppHost.waitUntil(() -> String.valueOf(player.getUri()).contains("/media/ep202")));
        AppHost.screenshot(play, "player-controls");
        play.finish();
    }
}
