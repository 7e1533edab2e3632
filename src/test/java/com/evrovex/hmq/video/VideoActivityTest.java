/*
 * Opens the second home-list video through VideoDetailLauncher and checks VideoActivity. The title
 * and first episode must appear, and the play button must start the first episode inside a
 * VideoFragment placed in video_container. The tab labelled 周边资源 must switch the ViewPager to page
 * 1 and list the film's tracks. The expected title, episodes and track names are read from the
 * stub server over HTTP first, and each episode address gets a 1000 ms length in the shadow media
 * player, so the screen is compared with what the server returns.
 */
package com.evrovex.hmq.video;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.app.testing.AppHost;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.VideoDetailLauncher;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A video of the home list opened the way the lists open it (VideoDetailLauncher, extra "lekuid"): VideoActivity shows
 * the show's title and episodes from the server stand-in, and the play button starts the first episode; its 周边资源 tab
 * lists the film's music tracks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoActivityTest {

    /**
     * The \\A delimiter makes next() return the entire response body, which is parsed as one JSON
     * object.
     */
    private static JSONObject get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    @Test
    public void detailShowsEpisodesAndPlayButtonStartsPlayback() throws Exception {
        String base = AppHost.server().baseUrl();
        // Index 1, the second entry of the home list, is the video opened.
        JSONObject video = get(base + "/app/home/video_list").getJSONArray("data").getJSONObject(1);
        String id = video.getString("id");
        String title = video.getString("title");
        JSONArray episodes = get(base + "/app/video/detail?lekuid=" + id).getJSONObject("data").getJSONArray("episodes");
        // Each episode URL is registered so the shadow player can prepare it when the play button
        // picks it.
        for (int i = 0; i < episodes.length(); i++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(episodes.getJSONObject(i).getString("url")),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        String firstEpisode = episodes.getJSONObject(0).getString("title");

        Application app = RuntimeEnvironment.getApplication();
        // No "leku_player" switch is set here and VideoActivity is expected; the intent is fetched
        // from the shadow application and the screen is built with setup().
        VideoDetailLauncher.launch(app, id);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getStringExtra("lekuid"));
        Activity screen = Robolectric.buildActivity(VideoActivity.class, started).setup().get();

        assertTrue("the detail tab shows the show and its episodes", AppHost.waitUntil(() -> {
            List<String> texts = AppHost.texts(screen);
            return texts.stream().anyMatch(t -> t.startsWith(title)) && texts.contains(firstEpisode);
        }));
        System.out.println("[video] texts: " + AppHost.texts(screen));
        assertTrue(AppHost.texts(screen).contains("剧集详情"));

        // Checked before the click because performClick calls the listener whatever the view's
        // visibility.
        assertTrue("the play button shows once the episode is known",
                screen.findViewById(R.id.video_fab).getVisibility() == android.view.View.VISIBLE);
        screen.findViewById(R.id.video_fab).performClick();
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager();
        // The result of this wait is not asserted; assertNotNull below fails if the fragment never
        // arrives.
        AppHost.waitUntil(() -> fm.findFragmentById(R.id.video_container) != null);
        VideoFragment player = (VideoFragment) fm.findFragmentById(R.id.video_container);
        assertNotNull("the player takes the header", player);
        // getVideoView can be null until the fragment's view exists, so it is null-checked inside
        // the wait.
        assertTrue("the first episode plays",
                AppHost.waitUntil(() -> player.getVideoView() != null && player.getVideoView().isPlaying()));
        assertEquals(IjkVideoView.STATE_PLAYING, player.getPlayState());
        AppHost.screenshot(screen, "hmq-video");

        // 周边资源: the film's music tracks, as the stand-in's OST list gives them
        JSONArray tracks = get(base + "/cms/v1.0/ost?id=" + id).getJSONObject("data").getJSONArray("tracks");
        AppHost.tap(AppHost.find(screen.getWindow().getDecorView(), t -> "周边资源".contentEquals(t.getText())));
        androidx.viewpager.widget.ViewPager pages = screen.findViewById(R.id.video_vp_container);
        // Page index 1 is the second tab; both the page switch and the first and last track titles
        // must show before the wait succeeds.
        assertTrue("周边资源 lists the film's tracks", AppHost.waitUntil(() -> pages.getCurrentItem() == 1
                && AppHost.texts(screen).containsAll(List.of(tracks.optJSONObject(0).optString("title"),
                tracks.optJSONObject(tracks.length() - 1).optString("title")))));
        AppHost.screenshot(screen, "hmq-video-around");
    }
}
