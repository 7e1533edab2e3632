package com.app.play;

import androidx.lifecycle.ViewModelProviders;

import com.app.ad.AdTesting;
import com.app.ad.AdViewViewModel;
import com.app.play.view.TvPlayerView;
import com.app.testing.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Ads (pre-roll): with a "player/loading" ad configured, PlayActivity asks the ad SDK first; the SDK answers
 * "no ad", the pre-roll view model reports it (hidden, stopped) and playback of episode 1 starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsPreRollTest {

    @After
    public void clearAds() {
        AdTesting.clear();
    }

    @Test
    public void preRollWithoutAdGoesOnToPlayback() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        StubServer server = AppHost.server();
        AdTesting.configure("player", "loading");
        PlayActivity play = PlayTesting.openVod(server);

        AdViewViewModel ad = ViewModelProviders.of(play).get(AdViewViewModel.class);
        PlayerViewModel player = ViewModelProviders.of(play).get(PlayerViewModel.class);
        assertTrue("the pre-roll was requested", AppHost.waitUntil(() -> server.requests().contains("POST /cms/v1.0/ad/report")));
        TvPlayerView view = PlayTesting.find(play.getWindow().getDecorView(), TvPlayerView.class);
        AppHost.waitUntil(view::isPlaying);
        System.out.println("[pre] playing=" + view.isPlaying() + " state=" + ad.getPlayState() + " visible=" + ad.getMVisible().getValue()
                + " playingAd=" + player.getMPlayingAd().getValue() + " uri=" + view.getUri() + " reqs=" + server.requests());
        assertTrue("playback starts", view.isPlaying());
        assertEquals("no ad: stopped", 3, ad.getPlayState());
        assertFalse(ad.getMVisible().getValue());
        assertFalse(player.getMPlayingAd().getValue());
        assertEquals(server.baseUrl() + "/media/ep201.wav", view.getUri());
        play.finish();
    }
}
