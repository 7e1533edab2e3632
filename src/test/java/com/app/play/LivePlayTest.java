package com.app.play;

import android.app.Activity;

import com.app.data.entity.ChannelLive;
import com.app.play.live.LivePlayActivity;
import com.app.play.live.LiveTvPlayerView;
import com.app.route.RouterManager;
import com.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A live channel: the live_play route opens LivePlayActivity, which gets the channel with its EPG and plays it. */
@RunWith(RobolectricTestRunner.class)
public class LivePlayTest {

    @Test
    public void liveChannelOpensLivePlayActivityWithItsEpg() {
        StubServer server = AppHost.server();
        PlayTesting.registerMedia(server, "live51.m3u8");
        RouterManager.INSTANCE.handleScheme("hjsq://live_play?id=51");

        Activity live = PlayTesting.followFromApp();
        assertTrue(live instanceof LivePlayActivity);
        LiveTvPlayerView player = PlayTesting.find(live.getWindow().getDecorView(), LiveTvPlayerView.class);
        assertTrue("channel with its current programme", AppHost.waitUntil(() ->
                player.mChannelInfo instanceof ChannelLive && ((ChannelLive) player.mChannelInfo).getMCurrEPG() != null));
        ChannelLive channel = (ChannelLive) player.mChannelInfo;
        assertEquals("综合频道", channel.showName);
        assertTrue(channel.getMCurrEPG().getEndTimeAsLong() > channel.getMCurrEPG().getStartTimeAsLong());
        assertTrue("stream playing", AppHost.waitUntil(player::isPlaying));
        assertEquals(server.baseUrl() + "/media/live51.m3u8", player.getUri());
        live.finish();
    }
}
