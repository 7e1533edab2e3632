/*
 * Sets up what the leku player needs in order to cast: registered media for the episode URL, a
 * connected Wi-Fi network, the leku_player config switch, a bound ClingUpnpService and one
 * renderer in the registry. It then launches the second listed video, starts playback, opens the
 * cast panel and taps the renderer. Finally it checks that DlnaController reports the episode URL
 * as playing, and that the five keys of the control bar each have their own image and fit inside
 * the bar.
 */
package com.evrovex.hmq.video;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.DlnaController;
import com.app.testing.AppHost;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.VideoDetailLauncher;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.dlna.service.ClingUpnpService;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.registry.Registry;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.stream.IntStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The leku player's cast button binds ClingUpnpService; its panel lists the renderers on the network (the stand-in
 * registry's), and a tap on one casts the episode's source there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DlnaCastTest {

    @Test
    public void castPanelListsRenderersAndCastsTheEpisode() throws Exception {
        String base = AppHost.server().baseUrl();
        JSONObject video;
        try (InputStream in = new URL(base + "/app/home/video_list").openStream()) {
            video = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("data").getJSONObject(1);
        }
        // The episode URL comes from the video id: id × 100 + 1, so a video with id 2 gives
        // /media/ep201.wav.
        String episode = base + "/media/ep" + (video.getInt("id") * 100 + 1) + ".wav";
        // The MediaPlayer shadow only plays URLs it knows; MediaInfo(1000, 0) sets a 1000 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(episode), new ShadowMediaPlayer.MediaInfo(1000, 0));
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is made the active one before the player starts.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The switch is written into the shared server config before the launcher runs.
        HMSQApplication.serverConfig.put("leku_player", "1");
        // the system runs the service (declared: else getServiceInfo throws) for the player's bindService; a TV is on the network
        ComponentName upnp = new ComponentName(app, ClingUpnpService.class);
        app.getPackageManager().getServiceInfo(upnp, 0);
        // The binder of a separately created service is returned for that component, so the
        // player's bindService receives it.
        shadowOf(app).setComponentNameAndServiceForBindService(upnp, Robolectric.buildService(ClingUpnpService.class).create().get().onBind(null));
        // Only one device is added, so the panel's list must count exactly 1.
        Registry.get().addDevice(new Device("uuid:tv-livingroom", new DeviceDetails("客厅电视")));

        VideoDetailLauncher.launch(app, video.getString("id"));
        // The launcher starts the activity from the application; its intent is taken and the
        // screen is built by hand.
        Intent started = shadowOf(app).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(LekuVideoActivity.class, started).setup().get();
        // 剧集 marks the detail as loaded before the play button is pressed.
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(screen).contains("剧集")));
        screen.findViewById(R.id.fab_video_play).performClick();

        screen.findViewById(R.id.mc_cast).performClick();
        ListView devices = screen.findViewById(R.id.dlna_device_list);
        assertTrue("the panel lists the renderer", AppHost.waitUntil(() -> devices.getCount() == 1
                && AppHost.texts(screen).contains("客厅电视")));
        AppHost.screenshot(screen, "hmq-dlna-panel");
        devices.performItemClick(devices.getChildAt(0), 0, 0);

        // Both the playing state and the exact URI are awaited, so casting some other source would
        // not pass.
        assertTrue("the episode plays on the renderer", AppHost.waitUntil(() -> DlnaController.isPlaying()
                && episode.equals(DlnaController.getAvTransportUri())));
        assertEquals("客厅电视", ((TextView) screen.findViewById(R.id.dlna_device_name)).getText().toString());
        // The constant state of each key's drawable is collected and duplicates are dropped; a
        // count of five means no two keys share one.
        assertEquals("each key of the bar has a look of its own", 5, IntStream.of(R.id.dlna_back, R.id.dlna_exit, R.id.dlna_play_pause,
                R.id.dlna_play_next, R.id.dlna_switch_source).mapToObj(id -> ((ImageView) screen.findViewById(id)).getDrawable().getConstantState()).distinct().count());
        View source = screen.findViewById(R.id.dlna_switch_source);
        // The rightmost key's right edge must stay within its parent's width, and the progress bar
        // must have a width.
        assertTrue("the keys and the progress fit the bar", source.getRight() <= ((View) source.getParent()).getWidth()
                && screen.findViewById(R.id.dlna_media_progress).getWidth() > 0);
        AppHost.screenshot(screen, "hmq-dlna-bar");
    }
}
