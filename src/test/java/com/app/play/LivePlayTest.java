/*
 * Covers two scenarios behind the live_play route from MainActivity. The first waits for
 * LiveTvPlayerView to hold a ChannelLive with a current EPG entry, then checks the channel name,
 * the entry's time order and the stub's m3u8 URL. It goes on to the comment pane's header and
 * slice list, and sends a comment through the edit field's send action, which must be saved for
 * content id 51 and then listed. It ends by checking the play key's place after a tap. The second,
 * without logging in, hands a validated cellular NetworkCapabilities to each registered network
 * callback and expects the mobile-data dialog.
 */
package com.app.play;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.app.R;
import com.app.data.entity.ChannelLive;
import com.app.main.MainActivity;
import com.app.play.live.LivePlayActivity;
import com.app.play.live.LivePlayerViewPanel;
import com.app.play.live.LiveTvPlayerView;
import com.app.route.RouterManager;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A live channel: the live_play route opens LivePlayActivity, which gets the channel with its EPG and plays it; the
 * comment pane's header names the video and episode on air, its slice list the clips cut from it, and a comment
 * sent from its bar is listed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LivePlayTest {

    @Test
    public void liveChannelOpensLivePlayActivityWithItsEpg() throws Exception {
        StubServer server = AppHost.server();
        // The shadow MediaPlayer must know the m3u8 URL before the channel starts playing.
        PlayTesting.registerMedia(server, "live51.m3u8");
        Activity main = AppHost.launch(MainActivity.class, null);
        // Logging in comes after MainActivity launches but before the route opens the channel, so
        // the comment pane has a session.
        CommunityTesting.login(server, "13900000051");
        RouterManager.INSTANCE.handleScheme("hjsq://live_play?id=51");

        Activity live = AppHost.follow(main);
        assertTrue(live instanceof LivePlayActivity);
        LiveTvPlayerView player = PlayTesting.find(live.getWindow().getDecorView(), LiveTvPlayerView.class);
        // mChannelInfo is checked with instanceof, so the wait covers both the channel loading and
        // its EPG arriving.
        assertTrue("channel with its current programme", AppHost.waitUntil(() ->
                player.mChannelInfo instanceof ChannelLive && ((ChannelLive) player.mChannelInfo).getMCurrEPG() != null));
        ChannelLive channel = (ChannelLive) player.mChannelInfo;
        assertEquals("综合频道", channel.showName);
        // A later end than start shows the EPG times were parsed into usable longs.
        assertTrue(channel.getMCurrEPG().getEndTimeAsLong() > channel.getMCurrEPG().getStartTimeAsLong());
        assertTrue("stream playing", AppHost.waitUntil(player::isPlaying));
        assertEquals(server.baseUrl() + "/media/live51.m3u8", player.getUri());

        assertTrue("header: video and episode on air", AppHost.waitUntil(() -> AppHost.texts(live).contains("山海之间")
                && AppHost.texts(live).stream().anyMatch(t -> t.matches("第[1-3]集"))));
        live.findViewById(R.id.layout_open_slice).performClick();
        assertTrue("slices of the video", AppHost.waitUntil(() -> AppHost.texts(live).contains("城市夜景")));

        // a live comment: sent from the comment bar, then listed by the next poll
        EditText edit = live.findViewById(R.id.live_edit);
        edit.setText("现场直播好看");
        // Calling onEditorAction with IME_ACTION_SEND imitates the keyboard's send key, with no
        // view tap needed.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue("comment saved for the stream", AppHost.waitUntil(() -> server.lastParams("/ims/v1.0/comment/save") != null));
        // The content id is the channel id from the route; it is read through Number to accept any
        // numeric type the JSON parse produced.
        assertEquals(51, ((Number) server.lastParams("/ims/v1.0/comment/save").get("content_id")).intValue());
        assertTrue("comment listed", AppHost.waitUntil(() -> AppHost.texts(live).stream().anyMatch(t -> t.contains("现场直播好看"))));
        assertTrue("a tap shows play/pause within the player, clear of the close key", PlayTesting.tapShowsWithin(live,
                PlayTesting.find(player.getRootView(), LivePlayerViewPanel.class), live.findViewById(R.id.layout_live_player), live.findViewById(R.id.play_pause),
                live.findViewById(R.id.btn_player_exit)));
        AppHost.screenshot(live, "live-play");
        live.finish();
    }

    @Test
    public void mobileDataPromptsOnTheLiveChannel() throws Exception {
        StubServer server = AppHost.server();
        PlayTesting.registerMedia(server, "live51.m3u8");
        Activity main = AppHost.launch(MainActivity.class, null);
        RouterManager.INSTANCE.handleScheme("hjsq://live_play?id=51");
        Activity live = AppHost.follow(main);
        assertTrue(live instanceof LivePlayActivity);

        // the phone moves to validated mobile data; the mobile-play switch is off (its default)
        ConnectivityManager cm = (ConnectivityManager) live.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A NetworkCapabilities is built with the cellular transport and the validated capability,
        // which is what a working mobile-data link reports.
        NetworkCapabilities mobile = ShadowNetworkCapabilities.newInstance();
        shadowOf(mobile).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(mobile).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Every callback the app registered with ConnectivityManager is called directly with
        // network handle 1, imitating a switch of the active network.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(ShadowNetwork.newInstance(1), mobile);
        }
        assertTrue("mobile-data prompt", AppHost.waitUntil(() -> {
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            // The dialog must be both the latest one and still showing. Its message is compared
            // with contentEquals because getMessage returns a CharSequence.
            return prompt != null && prompt.isShowing() && "当前为移动网络，请注意流量".contentEquals(shadowOf(prompt).getMessage());
        }));
        live.finish();
    }
}
