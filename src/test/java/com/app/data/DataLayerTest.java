/*
 * Exercises the data layer against the stub server and the local database through callback-based
 * APIs. The Result helper turns a BizCallback into a blocking value: callbacks store a value or an
 * AssertionError in an atomic slot, and await polls until it is filled and rethrows failures on
 * the test thread. The tests cover the config fetch and its re-read from the database, favourites,
 * play history and search keywords through DbBizService, and menu parsing of an empty section.
 * They also cover adding up and reporting play durations; these tests first clear the
 * PlayDurationGreen table so their expected strings match exactly.
 */
package com.app.data;

import com.app.data.bean.PlayDurationBean;
import com.app.data.entity.ChannelLive;
import com.app.data.entity.ChannelRow;
import com.app.data.entity.ChannelVod;
import com.app.data.entity.EPG;
import com.app.data.entity.LiveItem;
import com.app.data.entity.VodItem;
import com.app.data.parser.LehooParser;
import com.app.data.source.AppConfigManager;
import com.app.db.DbBizService;
import com.app.db.DbService;
import com.app.db.entity.PlayDurationGreen;
import com.app.play.duration.PlayDurationService;
import com.app.play.duration.SaveDurationCallback;
import com.app.service.BizCallback;
import com.app.service.BizResult;
import com.app.service.ResponseListener;
import com.app.service.response.RspConfig;
import com.app.service.response.RspMenuDetail;
import com.app.testing.AppHost;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The data layer against the server stand-in: the config loads from the server and is read back from the database;
 * a favourite, a play-history entry and a search keyword written through DbBizService are read back.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /** Keeps a task's result (or its failure) for the test thread. */
    private static final class Result<T> implements BizCallback<T> {
        /**
         * Typed Object rather than T so a failure can sit in the same slot as an AssertionError;
         * null means the task has not answered yet.
         */
        final AtomicReference<Object> value = new AtomicReference<>();

        @Override
        public void onSucceed(T data, BizResult bizResult) {
            // A null result is replaced by "ok" so await can still tell a finished void task from
            // an unanswered one; such tasks then hand back a String, which is why their callers
            // use Result<Object>.
            value.set(data == null ? "ok" : data);
        }

        @Override
        public void onFailed(String errorMsg, BizResult bizResult) {
            value.set(new AssertionError("failed: " + errorMsg));
        }

        @SuppressWarnings("unchecked")
        T await() {
            assertTrue("the task answers", AppHost.waitUntil(() -> value.get() != null));
            // A failure recorded on a callback thread is rethrown here, so the test fails on its
            // own thread with the task's message.
            if (value.get() instanceof AssertionError) {
                throw (AssertionError) value.get();
            }
            return (T) value.get();
        }
    }

    @Test
    public void configLoadsAndFavouriteHistoryKeywordAreReadBack() {
        AppHost.server();

        // config: from the server, then the copy the manager stored in the database
        AtomicReference<Object> net = new AtomicReference<>();
        AppConfigManager.getInstance().getConfigFromNet(null, true, new ResponseListener<RspConfig>() {
            @Override
            public void onSuccess(RspConfig config) {
                net.set(config);
            }

            @Override
            public void onFail(Throwable e) {
                net.set(e);
            }
        });
        assertTrue("config answered", AppHost.waitUntil(() -> net.get() != null));
        assertTrue("config from the server: " + net.get(), net.get() instanceof RspConfig);
        RspConfig config = (RspConfig) net.get();
        assertNotNull(config.getData());
        assertTrue("pages configured", config.getData().pages != null && !config.getData().pages.isEmpty());
        // The manager keeps the fetched object as its current config; identity is checked, not
        // equality.
        assertTrue(config == AppConfigManager.getInstance().getConfigInfo());
        System.out.println("[data] config pages: " + config.getData().pages.size());

        AppConfigManager.getInstance().clearCache();
        AtomicReference<RspConfig> db = new AtomicReference<>();
        AppConfigManager.getInstance().getConfigFromDb(new ResponseListener<RspConfig>() {
            @Override
            public void onSuccess(RspConfig stored) {
                db.set(stored);
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
        assertTrue("config read back from the database", AppHost.waitUntil(() -> db.get() != null));
        // The copy read from the database is a separate object, so it is compared by page count
        // rather than by identity.
        assertEquals(config.getData().pages.size(), db.get().getData().pages.size());

        DbBizService service = DbBizService.Companion.get();

        // favourite
        ChannelVod show = new ChannelVod();
        show.showId = 9101;
        show.videoId = 9102;
        show.videoName = "收藏测试";
        show.showName = "收藏测试";
        show.playType = 1;
        Result<Object> saved = new Result<>();
        service.insertFavCNL(show, System.currentTimeMillis(), saved);
        // Each write is awaited before the matching read so the read sees the inserted row.
        saved.await();
        Result<ArrayList<VodItem>> favourites = new Result<>();
        service.getFAVCNLs(favourites);
        List<VodItem> favs = favourites.await();
        System.out.println("[data] favourites: " + favs.size());
        assertTrue("favourite read back", favs.stream().anyMatch(v -> v.showId == 9101));

        // play history
        Result<Object> recorded = new Result<>();
        service.insertRecordCNL(show, recorded);
        recorded.await();
        Result<ArrayList<Object>> history = new Result<>();
        service.getRecentPlayChannels(0, history);
        List<Object> played = history.await();
        System.out.println("[data] history: " + played.size());
        // History holds items of several types in one list, so an entry is matched by type before
        // its showId is read.
        assertTrue("history read back", played.stream().anyMatch(v -> v instanceof VodItem && ((VodItem) v).showId == 9101));

        // search keyword
        Result<Object> keyword = new Result<>();
        service.insertSearchKeyword(System.currentTimeMillis(), "新闻联播", keyword);
        keyword.await();
        Result<ArrayList<String>> keywords = new Result<>();
        service.queryKeywordsByTimeDesc(keywords);
        List<String> words = keywords.await();
        System.out.println("[data] keywords: " + words);
        // Keywords come back newest first, so the one just inserted with the current time is
        // expected at index 0.
        assertEquals("新闻联播", words.get(0));
    }

    @Test
    public void oneFlatSectionWithoutFeedsGivesAnEmptyRow() {
        // a page whose one-per-row section comes with an empty feed list
        RspMenuDetail page = new Gson().fromJson("{\"err_code\":0,\"data\":[{\"id\":14,\"sections\":["
                + "{\"id\":9,\"name\":\"直播频道\",\"style\":{\"layout\":7,\"num_per_row\":1},\"feeds\":[]}]}]}",
                RspMenuDetail.class);
        // The JSON holds one page with one section of layout 7, one item per row and an empty
        // feeds array; the parser still yields exactly one row, with no items, rather than
        // dropping the section.
        ArrayList<ChannelRow> rows = LehooParser.INSTANCE.getMenu(page);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).mItems.isEmpty());
    }

    /** The stored play durations as "video/episode:seconds", by video id. */
    private static String durations(DbBizService service) {
        // Reads every stored duration row and sorts by video id so the string is stable, e.g. rows
        // (12,3,30) and (1,23,120) give "1/23:120 12/3:30".
        Result<ArrayList<PlayDurationBean>> rows = new Result<>();
        service.getPlayDuration(rows);
        return rows.await().stream().sorted(Comparator.comparingInt(b -> b.video_id))
                .map(b -> b.video_id + "/" + b.episode_id + ":" + b.duration).collect(Collectors.joining(" "));
    }

    /** Seconds watched go through the player's save path (look up, then insert or add up), each episode in a row of
     *  its own, also for ids that run together alike: video 1 episode 23 and video 12 episode 3. */
    @Test
    public void playDurationsOfEpisodesWithLikeIdsStayApart() {
        AppHost.server();
        DbBizService service = DbBizService.Companion.get();
        DbService.getInstance().deleteAllNote(PlayDurationGreen.class);
        // isPlayDurationSaved looks up the (video, episode) pair, and the SaveDurationCallback
        // then inserts a new row or adds its seconds to the row found.
        service.isPlayDurationSaved(1, 23, new SaveDurationCallback(1, 23, 120));
        assertTrue(AppHost.waitUntil(() -> durations(service).equals("1/23:120")));
        // Video 12 episode 3 and video 1 episode 23 both read as "123" when the ids are run
        // together; a second row shows the pair is kept apart.
        service.isPlayDurationSaved(12, 3, new SaveDurationCallback(12, 3, 30));
        assertTrue("a row of its own", AppHost.waitUntil(() -> durations(service).equals("1/23:120 12/3:30")));
        service.isPlayDurationSaved(12, 3, new SaveDurationCallback(12, 3, 15));
        // 30 plus 15 gives 45 in the 12/3 row, while 1/23 keeps its 120.
        assertTrue("added to its own row", AppHost.waitUntil(() -> durations(service).equals("1/23:120 12/3:45")));
    }

    /** An accepted play report clears what it carried; seconds stored after its list was read stay for the next one. */
    @Test
    public void acceptedPlayReportKeepsSecondsStoredAfterItsListWasRead() {
        AppHost.server();
        DbBizService service = DbBizService.Companion.get();
        DbService.getInstance().deleteAllNote(PlayDurationGreen.class);
        service.isPlayDurationSaved(31, 1, new SaveDurationCallback(31, 1, 120));
        assertTrue(AppHost.waitUntil(() -> durations(service).equals("31/1:120")));
        Result<ArrayList<PlayDurationBean>> read = new Result<>();
        service.getPlayDuration(read);
        // The report is built from the list read while only 120 seconds were stored, so it carries
        // exactly that snapshot.
        PlayDurationService report = new PlayDurationService(read.await());
        service.isPlayDurationSaved(31, 1, new SaveDurationCallback(31, 1, 30));
        service.isPlayDurationSaved(32, 1, new SaveDurationCallback(32, 1, 40));
        // After the snapshot, 30 more seconds go to video 31 (120 + 30 = 150) and video 32 gets a
        // new row of 40.
        assertTrue(AppHost.waitUntil(() -> durations(service).equals("31/1:150 32/1:40")));
        // Once the report is accepted, only the 120 seconds it carried leave: 150 − 120 leaves 30
        // for video 31, and video 32, absent from the snapshot, keeps its 40.
        report.requestReportDuration();
        assertTrue("the reported seconds leave, the later ones stay",
                AppHost.waitUntil(() -> durations(service).equals("31/1:30 32/1:40")));
    }

    /** A live channel recorded while a programme is on air keeps that programme's name in its history row. */
    @Test
    public void liveHistoryRowKeepsTheProgrammeOnAir() {
        AppHost.server();
        ChannelLive live = new ChannelLive();
        live.showId = 9201;
        live.videoId = 9202;
        live.videoName = "直播测试";
        live.showName = "直播测试";
        live.playType = 4;
        EPG onAir = new EPG();
        onAir.name = "晚间新闻";
        // The programme on air is set on the channel before it is recorded, so the history row's
        // description can be checked against the programme's name.
        live.mCurrEPG = onAir;
        DbBizService service = DbBizService.Companion.get();
        Result<Object> recorded = new Result<>();
        service.insertRecordCNL(live, recorded);
        recorded.await();
        Result<ArrayList<Object>> history = new Result<>();
        service.getRecentPlayChannels(0, history);
        // A live channel comes back from history as a LiveItem, whose description carries the
        // programme name.
        assertTrue("its programme", history.await().stream().anyMatch(v -> v instanceof LiveItem
                && ((LiveItem) v).showId == 9201 && "晚间新闻".equals(((LiveItem) v).getDescription())));
    }
}
