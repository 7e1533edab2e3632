/*
 * Logs in, stores one older favourite on the server, then opens the player for a second film from
 * MainActivity and taps its favourite button. The test checks the favourites list from the Mine
 * tab for both titles, their order under time labels and the progress text. It opens the first row
 * and checks that the player marks it as a favourite. Tapping again removes it, which a fresh list
 * launch confirms. MainActivity is held as a controller so it can be paused and resumed around the
 * player, as the system would.
 */
package com.app.mine;

import android.app.Activity;
import android.view.View;

import com.app.R;
import com.app.TvApplication;
import com.app.data.entity.ChannelVod;
import com.app.main.MainActivity;
import com.app.mine.myFollowedVideo.MyFollowedVideoActivity;
import com.app.play.PlayActivity;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;
import stubs.server.TestUsers;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The player's 追剧 button favourites the film; Mine's favourites list shows it (each favourite under the label of when
 *  it was added) and opens it; tapping again removes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FavouriteVideoTest {

    @Test
    public void favouriteListedOpenedAndRemoved() throws Exception {
        StubServer server = AppHost.server();
        CommunityTesting.login(server, "13900000018");
        // 5 × 86,400,000 ms puts the stored favourite five days back, so it falls under an older
        // label than the new one.
        TestUsers.favourite(server, "13900000018", 1, System.currentTimeMillis() - 5 * 86400000L); // "山海之间", 5 days ago
        ActivityController<MainActivity> main = AccountTesting.mainOnMine();
        ChannelVod vod = new ChannelVod();
        vod.showId = 2;          // "星河长夜"
        vod.playType = 1;
        // Pausing before the player starts, and resuming after it finishes, mirrors what the
        // system does when an activity covers MainActivity.
        main.pause();
        TvApplication.Companion.getApplicationInstance().playVideo(main.get(), vod);
        Activity play = AppHost.follow(main.get());
        View fav = play.findViewById(R.id.video_fav);
        assertTrue(AppHost.waitUntil(() -> fav != null && fav.isShown()));
        fav.performClick();
        assertTrue("favourited", AppHost.waitUntil(() -> ShadowToast.showedToast("已加入追剧列表")));
        play.finish();
        main.resume();

        AccountTesting.mine(main.get()).mBinding.myFavs.performClick();
        MyFollowedVideoActivity list = (MyFollowedVideoActivity) AppHost.follow(main.get());
        AccountTesting.waitForText(list, "星河长夜");
        assertTrue("progress|total", AppHost.texts(list).contains("更新至3集|共3集"));
        List<String> rows = List.of("最近", "星河长夜", "三天前", "山海之间");
        assertEquals("each favourite under the label of when it was added", rows,
                AppHost.texts(list).stream().filter(rows::contains).collect(Collectors.toList()));
        AppHost.screenshot(list, "favourites");
        // Tapping the list's first child should open a player for a listed film.
        list.mBinding.swipeTarget.getChildAt(0).performClick();
        Activity again = AppHost.follow(list);
        assertTrue(again instanceof PlayActivity);
        View fav2 = again.findViewById(R.id.video_fav);
        // The button's selected state shows the film is already a favourite, so the next tap
        // removes it.
        assertTrue("shown as favourite", AppHost.waitUntil(() -> fav2 != null && fav2.isSelected()));
        fav2.performClick();
        assertTrue("removed", AppHost.waitUntil(() -> ShadowToast.showedToast("已取消追剧")));
        again.finish();

        // A fresh launch reads the list from the server again, so the count reflects the removal.
        MyFollowedVideoActivity after = AppHost.launch(MyFollowedVideoActivity.class, null);
        AccountTesting.waitForText(after, "山海之间");
        assertEquals("星河长夜 no longer listed", 1, after.mBinding.swipeTarget.getAdapter().getItemCount());
    }
}
