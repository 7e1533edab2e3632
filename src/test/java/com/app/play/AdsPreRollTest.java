/*
 * With a "player/loading" ad placement configured, the test starts PlayActivity using the intent
 * that playVideo sends from a bare activity. It then waits for the ad report request to reach the
 * stub server and for the player view to start playing. Finally it checks that the ad view model
 * ended hidden with the state asserted as stopped, and that playback began at the first episode's
 * URL. The @After method clears the ad configuration so it does not carry into other tests.
 */
package com.app.play;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProviders;

import com.app.TvApplication;
import com.app.ad.AdTesting;
import com.app.ad.AdViewViewModel;
import com.app.data.entity.ChannelVod;
import com.app.play.view.TvPlayerView;
import com.app.testing.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ads (pre-roll): with a "player/loading" ad configured, PlayActivity asks the ad SDK first (the request is
 * reported to the server); the SDK answers "no ad", the pre-roll view model reports it (hidden, stopped) and
 * playback of episode 1 starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsPreRollTest {

    @After
    public void clearAds() {
        AdTesting.clear();
    }

    @Test
    public void preRollWithoutAdGoesOnToPlayback() {
        StubServer server = AppHost.server();
        AdTesting.configure("player", "loading");
        PlayTesting.registerMedia(server, "ep601.wav", "ep602.wav", "ep603.wav");
        // A plain activity only serves as the launch source; its captured intent carries
        // playVideo's extras into PlayActivity.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChannelVod vod = new ChannelVod();
        vod.showId = 6;          // "春日来信", three episodes
        vod.playType = 1;
        TvApplication.Companion.getApplicationInstance().playVideo(from, vod);
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        PlayActivity play = controller.get();

        // ViewModelProviders.of on the activity returns the same instances the activity itself
        // uses, so their state can be read directly.
        AdViewViewModel ad = ViewModelProviders.of(play).get(AdViewViewModel.class);
        PlayerViewModel player = ViewModelProviders.of(play).get(PlayerViewModel.class);
        // Recorded requests include the method prefix, so the entry must match "POST" and the path
        // exactly.
        assertTrue("the pre-roll was requested",
                AppHost.waitUntil(() -> server.requests().contains("POST /cms/v1.0/ad/report")));
        TvPlayerView view = PlayTesting.find(play.getWindow().getDecorView(), TvPlayerView.class);
        assertTrue("playback starts", AppHost.waitUntil(view::isPlaying));
        assertEquals("no ad: the pre-roll stopped", 3, ad.getPlayState());
        assertFalse(ad.getMVisible().getValue());
        assertFalse(player.getMPlayingAd().getValue());
        // Playback is expected on the first of the three registered episodes.
        assertEquals(server.baseUrl() + "/media/ep601.wav", view.getUri());
        // Runs the remaining lifecycle so the player is torn down at the end of the test.
        controller.pause().stop().destroy();
    }
}
