/*
 * Drives the film list screen, opened with type 1, through to playback. It waits for the list's
 * adapter to fill from the stub server, taps row 0, follows the started activity, and expects
 * IjkVideoActivity carrying that row's title as the "program" extra. Playback is checked two ways:
 * the screen's IjkVideoView reports playing, and the server's request log holds a GET under
 * /hmq/play, the media address the player finds on the film's page.
 */
package com.evrovex.hmq.video;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.app.testing.AppHost;
import com.evrovex.hmq.R;
import com.evrovex.hmq.activity.MVMoreActivity;
import com.evrovex.hmq.adapter.CardItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The film list (MVMoreActivity, type 1) shows the server stand-in's films; a tap opens IjkVideoActivity with the
 * film's page, whose media address the player's parser finds and plays.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IjkVideoActivityTest {

    @Test
    public void filmListTapPlaysTheFilm() throws Exception {
        String base = AppHost.server().baseUrl();
        // Every data source the shadow player meets gets a 120000 ms length, so whatever address
        // the page yields can be prepared and played without being registered in advance.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120000, 0));

        Intent open = new Intent(RuntimeEnvironment.getApplication(), MVMoreActivity.class).putExtra("type", 1);
        MVMoreActivity list = AppHost.launch(MVMoreActivity.class, open);
        ListView films = list.findViewById(R.id.moive);
        // The adapter is null until the list loads, so it is null-checked before its rows are
        // counted.
        assertTrue("the list shows the stand-in's films",
                AppHost.waitUntil(() -> films.getAdapter() != null && films.getAdapter().getCount() > 0));
        CardItem first = (CardItem) films.getAdapter().getItem(0);
        System.out.println("[ijk] first film: " + first.title + " " + first.html);

        // A null view and id 0 are enough here: the list's item-click listener fires for position
        // 0, the row read above.
        films.performItemClick(null, 0, 0);
        Activity player = AppHost.follow(list);
        assertTrue("a tap opens the player", player instanceof IjkVideoActivity);
        assertEquals(first.title, player.getIntent().getStringExtra("program"));

        IjkVideoView video = player.findViewById(R.id.buffer);
        assertTrue("the player plays the film", AppHost.waitUntil(video::isPlaying));
        assertTrue("from the media address of the film's page", AppHost.server().requests().stream()
                .anyMatch(r -> r.startsWith("GET /hmq/play")));
        AppHost.screenshot(player, "hmq-ijk");
        System.out.println("[ijk] playing, state " + video.getCurrentState() + ", requests " + AppHost.server().requests());
    }
}
