/*
 * Opens VideoLivePlayActivity for room 51 with the "roomid" extra, on wifi, and waits for two
 * results. The description text must start with the current program of "综合频道", and the
 * IjkVideoView must play the room's stream. The stream address /media/live51.m3u8 on the stub
 * server is registered with the shadow player beforehand, since the screen is expected to play
 * exactly that URL.
 */
package com.evrovex.hmq.video.livePlay;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.app.testing.AppHost;
import com.evrovex.hmq.R;
import com.evrovex.hmq.video.IjkVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import stubs.server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Live room 51 of the server stand-in, opened with the extra the screen reads ("roomid"; no screen of the module
 * starts it any more): today's program list arrives, the program on air now is shown and its stream plays.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoLivePlayTest {

    @Test
    public void liveRoomShowsCurrentProgramAndPlays() throws Exception {
        StubServer server = AppHost.server();
        // 7200000 ms is two hours, far longer than the test runs, so the stream does not reach its
        // end while being checked.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "/media/live51.m3u8"),
                new ShadowMediaPlayer.MediaInfo(7200000, 0));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports a connected TYPE_WIFI network to the screen.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoLivePlayActivity.class);
        intent.putExtra("roomid", "51");
        VideoLivePlayActivity live = AppHost.launch(VideoLivePlayActivity.class, intent);

        TextView desc = live.findViewById(R.id.tv_video_desc);
        assertTrue("program on air: " + desc.getText(), AppHost.waitUntil(() ->
                desc.getText().toString().startsWith("综合频道 节目")));
        IjkVideoView video = live.findViewById(R.id.ijkVideoView);
        assertTrue("live stream playing", AppHost.waitUntil(video::isPlaying));
        assertTrue(AppHost.texts(live).contains("热门直播"));
        AppHost.screenshot(live, "hmq-live");
        // Finishes the screen once all checks pass; a failed assertion above skips this.
        live.finish();
    }
}
