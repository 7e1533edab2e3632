package com.app.play;

import android.app.Activity;

import com.app.TvApplication;
import com.app.data.entity.ChannelVod;
import com.app.play.view.TvPlayerView;
import com.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A VOD item: TvApplication.playVideo opens PlayActivity, which loads the episode list and plays episode 1. */
@RunWith(RobolectricTestRunner.class)
public class PlayVodTest {

    @Test
    public void vodItemOpensPlayActivityAndStartsItsMedia() {
        StubServer server = AppHost.server();
        PlayTesting.registerMedia(server, "ep201.wav", "ep202.wav", "ep203.wav");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChannelVod vod = new ChannelVod();
        vod.showId = 2;          // "星河长夜", three episodes
        vod.playType = 1;
        TvApplication.Companion.getApplicationInstance().playVideo(from, vod);

        Activity play = AppHost.follow(from);
        assertTrue(play instanceof PlayActivity);
        assertTrue("episode list", AppHost.waitUntil(() -> {
            List<ChannelVod> eps = ChannelManager.INSTANCE.getVodProgrammes();
            return eps != null && eps.size() == 3;
        }));
        TvPlayerView player = PlayTesting.find(play.getWindow().getDecorView(), TvPlayerView.class);
        assertTrue("media started", AppHost.waitUntil(player::isPlaying));
        assertEquals(server.baseUrl() + "/media/ep201.wav", player.getUri());
        play.finish();
    }
}
