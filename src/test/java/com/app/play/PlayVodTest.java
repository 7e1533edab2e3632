package com.app.play;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.app.R;
import com.app.TvApplication;
import com.app.data.entity.ChannelVod;
import com.app.main.MainActivity;
import com.app.mine.record.RecordActivity;
import com.app.play.ondemandinfo.EpisodeAdapter;
import com.app.play.ondemandinfo.RecommendAdapter;
import com.app.play.view.TvPlayerView;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A VOD item: TvApplication.playVideo opens PlayActivity, which loads the episode list and plays episode 1; episode 2
 * picked in the episode strip under the player plays, takes the show's watch-history row and is reported to the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayVodTest {

    @Test
    public void vodItemOpensPlayActivityAndStartsItsMedia() throws Exception {
        StubServer server = AppHost.server();
        PlayTesting.registerMedia(server, "ep201.wav", "ep202.wav", "ep203.wav");
        MainActivity main = AppHost.launch(MainActivity.class, null);    // the program's start (it sets up the play reports)
        ChannelVod vod = new ChannelVod();
        vod.showId = 2;          // "星河长夜", three episodes
        vod.playType = 1;
        TvApplication.Companion.getApplicationInstance().playVideo(main, vod);

        Activity play = AppHost.follow(main);
        assertTrue(play instanceof PlayActivity);
        assertTrue("episode list", AppHost.waitUntil(() -> {
            List<ChannelVod> eps = ChannelManager.INSTANCE.getVodProgrammes();
            return eps != null && eps.size() == 3;
        }));
        TvPlayerView player = PlayTesting.find(play.getWindow().getDecorView(), TvPlayerView.class);
        assertTrue("media started", AppHost.waitUntil(player::isPlaying));
        assertEquals(server.baseUrl() + "/media/ep201.wav", player.getUri());

        View root = play.getWindow().getDecorView();
        View strip = PlayTesting.row(root, RecommendAdapter.class, 1);      // the detail list's episode strip
        AppHost.tap(PlayTesting.row(strip, EpisodeAdapter.class, 1));
        assertTrue("episode 2 plays", AppHost.waitUntil(() -> player.isPlaying()
                && (server.baseUrl() + "/media/ep202.wav").equals(player.getUri())));
        assertTrue("its play report", AppHost.waitUntil(() -> {
            Map<String, Object> report = server.lastParams("/cms/v1.0/play/report");
            return report != null && "202".equals(String.valueOf(report.get("play_url_id")));
        }));
        // the title bar's back and 立即播放 fade in with it (scrolled up), not drawn over the film's header before
        View title = play.findViewById(R.id.rl_title);
        assertEquals(0f, title.getAlpha(), 0f);
        assertEquals(title, play.findViewById(R.id.iv_back).getParent());
        assertEquals(title, play.findViewById(R.id.tv_play).getParent());
        CommunityTesting.layout(play);
        AppHost.screenshot(play, "play-vod");
        play.finish();
        RecordActivity history = AppHost.launch(RecordActivity.class, null);
        assertTrue("its history row", AppHost.waitUntil(() -> AppHost.texts(history).stream().anyMatch(t -> t.contains("第2集"))));
    }

    /** A film watched before and opened again from its topic (话题 → 推荐 → the film's row, TopicAdapter) waits
     *  under its cover with the title bar shown at once; 立即播放 there plays it, and back leaves the page. */
    @Test
    public void filmFromItsTopicPlaysOnTitleBarKeyAndGoesBack() throws Exception {
        PlayTesting.registerMedia(AppHost.server(), "ep501.wav");
        MainActivity main = CommunityTesting.mainTab(3).get();          // the program's start, on its 话题 tab
        ActivityController<PlayActivity> watched = PlayTesting.playShow(5);    // "夜行者", a film; the stand-in's topic 85
        TvPlayerView before = PlayTesting.find(watched.get().getWindow().getDecorView(), TvPlayerView.class);
        assertTrue("watched", AppHost.waitUntil(before::isPlaying));
        watched.pause().stop().destroy();

        CommunityTesting.click(main, "推荐");
        CommunityTesting.click(main, "夜行者");
        AppHost.screenshot(main, "play-vod-topics");
        Intent[] next = new Intent[1];
        assertTrue(AppHost.waitUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null));
        ActivityController<PlayActivity> opened = Robolectric.buildActivity(PlayActivity.class, next[0]).setup();
        PlayActivity topic = opened.get();
        try {
            assertTrue("its film", AppHost.waitUntil(() -> ChannelManager.INSTANCE.getCurrentChannel() != null
                    && AppHost.texts(topic).contains("夜行者")));
            View cover = topic.findViewById(R.id.fl_cover);
            assertEquals(View.VISIBLE, cover.getVisibility());
            assertEquals(1f, topic.findViewById(R.id.rl_title).getAlpha(), 0f);
            CommunityTesting.layout(topic);
            AppHost.screenshot(topic, "play-vod-topic");
            TvPlayerView player = PlayTesting.find(topic.getWindow().getDecorView(), TvPlayerView.class);
            AppHost.tap(topic.findViewById(R.id.tv_play));
            assertTrue("立即播放 plays the film", AppHost.waitUntil(() -> cover.getVisibility() == View.GONE && player.isPlaying()));
            AppHost.tap(topic.findViewById(R.id.iv_back));
            assertTrue("back leaves the page", topic.isFinishing());
        } finally {
            opened.pause().stop().destroy();    // the page ends as the system ends it, also when this test fails
        }
    }
}
