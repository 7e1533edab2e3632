/*
 * Registers media info for three episode URLs so Robolectric's media player can prepare them, then
 * plays show 2 through TvApplication.playVideo while MainActivity is paused. Once playback is
 * confirmed, the test closes the player and resumes MainActivity; from then on the history list
 * shows one row. In RecordActivity, a row tap starts the player again. In manage mode, delete
 * first asks for a choice; after one row is selected, deleting empties the list. A freshly
 * launched RecordActivity must then also show no data.
 */
package com.app.mine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.TvApplication;
import com.app.data.entity.ChannelVod;
import com.app.main.MainActivity;
import com.app.mine.record.RecordActivity;
import com.app.play.view.TvPlayerView;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job: a played VOD item is listed by the Mine tab's watch history (RecordActivity via hjsq://history); in manage
 * mode 删除 with nothing chosen asks to choose, then the item is selected and deleted, and the list is empty afterwards
 * (also after reopening).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchHistoryTest {

    @Test
    public void playedItemIsListedAndDeleted() throws Exception {
        StubServer server = AppHost.server();
        for (String name : new String[]{"ep201.wav", "ep202.wav", "ep203.wav"}) {
            // MediaInfo's arguments are a 1000 ms duration and no preparation delay, so each
            // episode prepares at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "/media/" + name),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        ActivityController<MainActivity> main = AccountTesting.mainOnMine();
        ChannelVod vod = new ChannelVod();
        vod.showId = 2;          // "星河长夜" on the server stand-in
        vod.playType = 1;
        // Pausing first mirrors leaving the Mine tab; the later resume is when the history row is
        // expected to show up.
        main.pause();
        TvApplication.Companion.getApplicationInstance().playVideo(main.get(), vod);
        Activity play = AppHost.follow(main.get());
        assertTrue("playing", AppHost.waitUntil(() -> {
            // The decor tree is searched on every poll, because the player view may not exist yet
            // on the first check.
            TvPlayerView player = find(play.getWindow().getDecorView());
            return player != null && player.isPlaying();
        }));
        play.finish();
        main.resume();

        MineFragment mine = AccountTesting.mine(main.get());
        assertTrue("Mine history row", AppHost.waitUntil(() -> mine.mBinding.rvHistory.getAdapter().getItemCount() == 1));
        AppHost.screenshot(main.get(), "mine-tab");
        mine.mBinding.history.performClick();
        RecordActivity record = (RecordActivity) AppHost.follow(main.get());
        RecyclerView list = record.mBinding.listHistory;
        assertTrue("listed", AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 1
                && AppHost.texts(record).stream().anyMatch(t -> t.contains("星河长夜"))));
        AppHost.screenshot(record, "watch-history");

        // Forces a layout so the list has child views to click.
        CommunityTesting.layout(record);
        list.getChildAt(0).performClick();                                       // resume: the player opens again
        // A one-element array lets the lambda keep the intent, since getNextStartedActivity
        // consumes it and cannot be called a second time to read it.
        android.content.Intent[] resume = new android.content.Intent[1];
        assertTrue("resumed", AppHost.waitUntil(() -> (resume[0] = org.robolectric.Shadows.shadowOf(record).getNextStartedActivity()) != null));
        assertEquals(play.getClass().getName(), resume[0].getComponent().getClassName());

        record.mBinding.lytTitle.btnRight.performClick();                       // 管理
        assertTrue(AppHost.waitUntil(() -> record.mBinding.lytClear.getRoot().getVisibility() == View.VISIBLE));
        record.mBinding.lytClear.btDelete.performClick();                       // nothing chosen yet
        assertTrue("asks to choose", AppHost.waitUntil(() -> ShadowToast.showedToast("请选择要删除的内容")));
        // Laid out again because manage mode changes how rows are shown, before the same first row
        // is clicked to select it.
        CommunityTesting.layout(record);
        list.getChildAt(0).performClick();                                       // select the row
        assertTrue(AppHost.waitUntil(() -> record.mRecordAdapter.getMDeleteChannelItems().size() == 1));
        record.mBinding.lytClear.btDelete.performClick();
        assertTrue("deleted", AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 0));

        // A new instance must read the history from storage, so an empty list here shows the
        // delete was stored and not only applied to the adapter.
        RecordActivity again = AppHost.launch(RecordActivity.class, null);
        assertTrue("empty after reopening", AppHost.waitUntil(() -> Boolean.TRUE.equals(again.mViewModel.isEmptyData().getValue())
                && again.mBinding.noData.getRoot().getVisibility() == View.VISIBLE));
        assertEquals(0, again.mBinding.listHistory.getAdapter().getItemCount());
    }

    /**
     * Depth-first search in child order; returns the first TvPlayerView, or null if the tree has
     * none.
     */
    private static TvPlayerView find(View root) {
        if (root instanceof TvPlayerView) {
            return (TvPlayerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TvPlayerView found = find(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
