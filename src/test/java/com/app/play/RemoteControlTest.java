package com.app.play;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.app.R;
import com.app.controller.ChannelListActivity;
import com.app.controller.client.device.DeviceManager;
import com.app.customview.bottomtab.BottomNavigationBar;
import com.app.data.entity.ChannelLive;
import com.app.main.MainActivity;
import com.app.controller.view.RemoteControlActivity;
import com.app.mine.mydevice.MyDeviceActivity;
import com.app.service.ProjectionNetworkService;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Map;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity scans for TVs (UDP discovery reaches the stand-in's TV); the phone binds the TV by its scanned code and
 * connects; the middle tab then shows and opens the remote control, whose OK key reaches the TV; while the TV plays
 * a live channel, the remote's channel button lists the channels of the config's "stream" pages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoteControlTest {

    @Test
    public void okKeyReachesConnectedTv() throws Exception {
        StubServer server = AppHost.server();
        // the projection service of the server host, on loopback
        ProjectionNetworkService.setMProjectionPort(server.startProjection(0));
        ProjectionNetworkService.setFallbackServer("http://127.0.0.1");
        CommunityTesting.login(server, "13900000003");

        // on Wi-Fi, MainActivity's scan timer sends the discovery packet (first after 10 s)
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity main = AppHost.launch(MainActivity.class, null);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        assertTrue(AppHost.waitUntil(() -> bar.getChildCount() == 9));
        assertEquals("no TV: middle tab hidden", View.GONE, bar.getChildAt(4).getVisibility());
        assertTrue("discovery packet reached the TV", AppHost.waitUntil(() -> server.receivedDiscoveryPackets().stream()
                .anyMatch(p -> ((Number) p.get("command_id")).intValue() == 500)));

        // My TV -> scan icon -> the scanner returns the TV's auth code
        MyDeviceActivity myTv = AppHost.launch(MyDeviceActivity.class, null);
        myTv.findViewById(R.id.btn_right).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(myTv).getNextStartedActivityForResult();
        assertNotNull("scanner opened", scan);
        assertEquals(999, scan.requestCode);
        shadowOf(myTv).receiveResult(scan.intent, 999, new Intent().putExtra("result", server.tvAuthCode()));
        assertTrue("tv bound and connected", AppHost.waitUntil(() -> DeviceManager.getInstance().getConnectedDeviceId() > 0));

        assertTrue("TV connected: middle tab shown", AppHost.waitUntil(() -> bar.getChildAt(4).getVisibility() == View.VISIBLE));

        // the TV plays a live channel; the middle tab opens the remote control, which asks the TV what it plays
        server.queueTvCommand(Map.of("command_id", 7, "content_id", 51, "content_type", 4, "title", "综合频道"));
        bar.getChildAt(4).performClick();
        RemoteControlActivity remote = (RemoteControlActivity) AppHost.follow(main);
        CommunityTesting.click(remote, "OK");
        AppHost.screenshot(remote, "remote-control");
        assertTrue("ok command received", AppHost.waitUntil(() -> {
            for (Map<String, Object> c : server.receivedCommands()) {
                if ("ok".equals(c.get("message")) && c.get("command_id") instanceof Number
                        && ((Number) c.get("command_id")).intValue() == 1) {
                    return true;
                }
            }
            return false;
        }));
        assertTrue(AppHost.waitUntil(() -> remote.mBinding.getViewModel().getChannel().get() instanceof ChannelLive));
        remote.mBinding.switchChannel.performClick();
        Activity channels = AppHost.follow(remote);
        assertTrue("channel list", channels instanceof ChannelListActivity);
        View root = channels.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> {
            CommunityTesting.layout(channels);
            return AppHost.texts(channels).containsAll(java.util.List.of("综合频道", "新闻频道", "电影频道"));
        }));
        AppHost.screenshot(channels, "remote-channel-list");

        // a channel row opens that channel's programme list (EPG) for today
        CommunityTesting.click(channels, "新闻频道");
        assertTrue("EPG list", AppHost.waitUntil(() -> CommunityTesting.find(channels, "新闻频道 节目12") != null
                && AppHost.texts(channels).stream().filter(t -> t.startsWith("新闻频道 节目")).count() >= 12));
        assertTrue(server.requests().stream().anyMatch(r -> r.endsWith(" /cms/v1.0/epg/list")));
        AppHost.screenshot(channels, "remote-epg-list");
        remote.finish();
    }
}
