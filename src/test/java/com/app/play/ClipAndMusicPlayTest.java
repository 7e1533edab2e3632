/*
 * Runs two routed screens in turn from one MainActivity. The little_video_play route opens the
 * clip page, which must request its play URL for id 62 and start playing. The music_list route
 * then opens the list, where tapping a track must make the app's MediaPlayer play it through
 * PlayService. Robolectric does not run services by itself, so the music half builds PlayService,
 * registers its binder for bindService and feeds every recorded startService intent to
 * onStartCommand by hand.
 */
package com.app.play;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.audio.MediaPlayer;
import com.app.audio.PlayInfoManager;
import com.app.audio.PlayService;
import com.app.play.littlePlay.LittlePlayActivity;
import com.app.play.musiclist.MusicListActivity;
import com.app.play.remoteplay.RemotePlayerViewPanel;
import com.app.play.remoteplay.view.RemoteTvPlayerView;
import com.app.route.RouterManager;
import com.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job "short-video detail, music list": a clip's page gets its play url and plays; the music list plays a tapped track. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClipAndMusicPlayTest {

    @Test
    public void clipPlaysAndMusicListPlaysATrack() throws Exception {
        StubServer server = AppHost.server();
        // Both files are registered before anything plays, since the shadow MediaPlayer plays only
        // data sources it was told about.
        PlayTesting.registerMedia(server, "short62.wav", "ost2_2.wav");
        Activity main = AppHost.launch(com.app.main.MainActivity.class, null);   // the program's start (it records the screen size the player is sized by)
        RouterManager.INSTANCE.handleScheme("hjsq://little_video_play?id=62");
        // handleScheme starts the next screen, and follow(main) picks up that start from main and
        // builds the activity.
        Activity clip = AppHost.follow(main);
        assertTrue(clip instanceof LittlePlayActivity);
        RemoteTvPlayerView player = clip.findViewById(R.id.player_view);
        assertTrue("clip plays", AppHost.waitUntil(player::isPlaying));
        // The id param is read through Number, so the check holds whether the parsed JSON gave an
        // Integer, a Long or a Double.
        assertEquals(62, ((Number) server.lastParams("/cms/v1.0/playurl").get("id")).intValue());
        assertTrue(AppHost.texts(clip).contains("街头美食"));
        // tapShowsWithin taps the middle of the panel. It then requires play_pause to be shown,
        // lie inside the container's visible box and not overlap the exit key.
        assertTrue("a tap shows play/pause within the player, clear of the close key", PlayTesting.tapShowsWithin(clip,
                PlayTesting.find(player.getRootView(), RemotePlayerViewPanel.class), clip.findViewById(R.id.play_view_container), clip.findViewById(R.id.play_pause),
                clip.findViewById(R.id.btn_player_exit)));
        AppHost.screenshot(clip, "clip-play");
        clip.finish();

        // the system's side of the music service: it binds, and hands on the commands the app starts it with
        Application app = RuntimeEnvironment.getApplication();
        // The service is only created, not started. The binder from onBind(null) is what
        // bindService calls for PlayService will receive.
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class), service.onBind(null));
        RouterManager.INSTANCE.handleScheme("hjsq://music_list?id=2");
        Activity music = AppHost.follow(main);
        assertTrue(music instanceof MusicListActivity);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(music).contains("星河长夜 插曲2")));
        RecyclerView tracks = music.findViewById(R.id.swipe_target);
        // Adapter position 1 is tapped, and the title check on the current music further down
        // confirms which track that row held.
        tracks.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Drains the queue of started-service intents, handing each one to the service in order
        // with startId 1, until getNextStartedService returns null.
        for (Intent command; (command = shadowOf(app).getNextStartedService()) != null; ) {
            service.onStartCommand(command, 0, 1);
        }
        // MediaPlayer here is the app's com.app.audio singleton, not the Android class.
        assertTrue("track plays", AppHost.waitUntil(() -> MediaPlayer.getInstance().isPlaying()));
        assertEquals("星河长夜 插曲2", PlayInfoManager.getInstance().getCurrentMusic().title);
        AppHost.screenshot(music, "music-list");
    }
}
