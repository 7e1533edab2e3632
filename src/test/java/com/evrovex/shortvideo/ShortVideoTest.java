/*
 * Covers the short-video screen HotVideoActivity reached from RecentWatchActivity. A type 36
 * history row for video 61 is saved to the local database, the history screen is launched, and a
 * tap on the row is followed to HotVideoActivity. The expected title, intro and media address come
 * from the server's shortvideo detail for that id, and the address gets a 15000 ms length in the
 * shadow player. openFromHistory repeats this setup and can point the app at another server just
 * before the tap; AppHost.point(base) restores it.
 */
package com.evrovex.shortvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.app.testing.AppHost;
import com.evrovex.hmq.HmqTesting;
import com.evrovex.hmq.R;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.activity.RecentWatchActivity;
import com.evrovex.hmq.db.DbManager;
import com.evrovex.hmq.db.PORecentVideoItem;
import com.evrovex.hmq.login.LoginManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A short video in the watch history (type 36, as the clip list records it): tapping it in RecentWatchActivity opens
 * the short-video screen (HotVideoActivity), which shows the video's details from the server stand-in and plays it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShortVideoTest {

    @Test
    public void historyTapOpensShortVideoWithServerDetails() throws Exception {
        String base = AppHost.server().baseUrl();
        // The detail object of video 61, read straight from the server so the screen can be
        // compared with it.
        JSONObject video = detail(base, "61");
        String title = video.getString("title");
        String intro = video.getString("intro");
        // on wifi (on mobile data the player first asks before playing)
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The media address from the detail gets a 15000 ms length so the shadow player can
        // prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getString("addr")), new ShadowMediaPlayer.MediaInfo(15000, 0));

        // Saved or updated by its showId column, so the same row is written on each call; the time
        // is in seconds.
        DbManager.saveOrUpdate(new PORecentVideoItem(36, "61", "", title, title, "", "", System.currentTimeMillis() / 1000,
                0, "", false, 0, 0, true, false, "", ""), "showId", "61");
        Activity history = AppHost.launch(RecentWatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecentWatchActivity.class));
        ListView list = history.findViewById(R.id.listview);
        assertTrue("the history lists the short video", AppHost.waitUntil(() -> AppHost.texts(history).contains(title)));
        View delete = history.findViewById(R.id.delete);
        AppHost.screenshot(history, "hmq-history");
        // The && chain runs in order: 删除 must be hidden first, then 编辑 is tapped, then 删除 must
        // come on screen; a false step stops the rest.
        assertTrue("删除 waits for 编辑, then shows", !delete.isShown() && AppHost.tap(AppHost.find(
                history.getWindow().getDecorView(), t -> "编辑".contentEquals(t.getText())))
                && AppHost.waitUntil(() -> HmqTesting.onScreen(delete)));
        AppHost.screenshot(history, "hmq-history-edit");
        AppHost.tap(history.findViewById(R.id.edit_text)); // 取消: out of edit mode, so a row tap opens its video
        // The row's child view is passed so the click goes through with the view of row 0.
        list.performItemClick(list.getChildAt(0), 0, 0);

        Activity screen = AppHost.follow(history);
        assertTrue("the tap opens the short-video screen", screen instanceof HotVideoActivity);
        assertEquals("61", screen.getIntent().getStringExtra("lekuid"));
        assertTrue("the screen shows the video's details from the server", AppHost.waitUntil(() -> {
            List<String> texts = AppHost.texts(screen);
            return texts.contains(title) && texts.contains(intro);
        }));
        // The screen's mVideoView field is read directly, since the test lives outside
        // HotVideoActivity's own package code but can reach the field.
        assertTrue("the video plays", AppHost.waitUntil(() -> ((HotVideoActivity) screen).mVideoView.isPlaying()));

        // the danmaku switch under the video, off and on again: the player's bar follows each time
        HotVideoActivity hot = (HotVideoActivity) screen;
        assertTrue("the danmaku switch shows, on", hot.mDanmuSwitch.isShown() && hot.mDanmuSwitch.isChecked());
        AppHost.tap(hot.mDanmuSwitch);
        // Each switch tap is checked against the controller's isDanmuVisible, so the switch and
        // the bar must stay in step.
        assertTrue("off: the bar hides danmaku", !hot.mDanmuSwitch.isChecked() && !hot.mMediaController.isDanmuVisible());
        AppHost.tap(hot.mDanmuSwitch);
        assertTrue("on again: the bar shows danmaku", hot.mDanmuSwitch.isChecked() && hot.mMediaController.isDanmuVisible());
        AppHost.screenshot(screen, "hmq-short");
        System.out.println("[short] texts: " + AppHost.texts(screen));
    }

    @Test
    public void failedDetailShowsRetryWhichLoadsTheVideo() throws Exception {
        String base = AppHost.server().baseUrl();
        JSONObject video = detail(base, "61");
        String title = video.getString("title");
        HotVideoActivity hot;
        try {
            // Port 1 on the loopback address has no server, so the detail request fails; finally
            // points the app back at base even when an assertion fails.
            hot = openFromHistory(video, "61", "http://127.0.0.1:1"); // no server: the detail request fails
            assertTrue("the failed detail shows the error layout", AppHost.waitUntil(() -> hot.mErrorLayout.isShown()));
            // Tapping the praise area before any details arrive must leave the screen without
            // them, as checked next.
            AppHost.tap(hot.dingLayout); // the praise area has no video to praise yet
            assertFalse("no details yet", AppHost.texts(hot).contains(title));
        } finally {
            AppHost.point(base);
        }
        // The error layout is tapped again, now with the app pointed at the real server, to retry
        // the detail request.
        AppHost.tap(hot.mErrorLayout);
        assertTrue("retry loads the details", AppHost.waitUntil(() -> AppHost.texts(hot).contains(title)));
        assertFalse("the error layout is gone", hot.mErrorLayout.isShown());
    }

    @Test
    public void praiseShowsTheNewCount() throws Exception {
        String base = AppHost.server().baseUrl();
        JSONObject video = detail(base, "61");
        HotVideoActivity hot = openFromHistory(video, "61", base);
        assertTrue("the details show", AppHost.waitUntil(() -> AppHost.texts(hot).contains(video.optString("title"))));
        // Signed in only after the details show; the nanoTime in the openid gives each run its own
        // user.
        LoginManager.saveUserInfo(HMSQApplication.getAppContext(), // signed in (where the module reads it), so the praise is sent
                new LoginManager.UserInfo("anon-1", "1", "weixin", "看客", "", "openid-short-" + System.nanoTime()));
        // The count text must be a plain integer, or parseInt throws; a count of 12 before means
        // 13 is awaited.
        int before = Integer.parseInt(hot.praiseCountView.getText().toString());
        AppHost.tap(hot.dingLayout);
        assertTrue("the praise count goes up by one",
                AppHost.waitUntil(() -> String.valueOf(before + 1).contentEquals(hot.praiseCountView.getText())));
    }

    @Test
    public void swipeUpOnTheRightOfTheSmallPlayerRaisesTheVolumeByItsHeight() throws Exception {
        String base = AppHost.server().baseUrl();
        JSONObject video = detail(base, "61");
        HotVideoActivity hot = openFromHistory(video, "61", base);
        assertTrue("the details show", AppHost.waitUntil(() -> AppHost.texts(hot).contains(video.optString("title"))));
        // The swipe goes to the media controller, the player above the comments, not to the whole
        // screen.
        View player = hot.mMediaController; // the player above the comments, lower than the screen
        AudioManager audio = (AudioManager) hot.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // With a 400 px high player, y = 300 and up = 200, so the finger rises from 300 to 100 in
        // two 100 px moves.
        float x = player.getWidth() * 0.75f, y = player.getHeight() * 0.75f, up = player.getHeight() / 2f;
        player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x, y - up / 2, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, x, y - up, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(0, 150, MotionEvent.ACTION_UP, x, y - up, 0));
        int after = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // For a maximum of 15 the volume must rise by at least 6, that is 15 / 2 - 1.
        assertTrue("half the player's height up: half the range: " + before + " -> " + after, after - before >= max / 2 - 1);
    }

    /**
     * Returns the "video" object of the shortvideo detail for vid; the whole body is read with the
     * \\A delimiter.
     */
    private static JSONObject detail(String base, String vid) throws Exception {
        try (InputStream in = new URL(base + "/app/shortvideo/detail?vid=" + vid).openStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject("video");
        }
    }

    /** Opens the short video from the watch history (on wifi), with the app pointed at server for the tap. */
    private static HotVideoActivity openFromHistory(JSONObject video, String vid, String server) throws Exception {
        String title = video.getString("title");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Registers the video's media address with the shadow player before the screen opens.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getString("addr")), new ShadowMediaPlayer.MediaInfo(15000, 0));
        DbManager.saveOrUpdate(new PORecentVideoItem(36, vid, "", title, title, "", "", System.currentTimeMillis() / 1000,
                0, "", false, 0, 0, true, false, "", ""), "showId", vid);
        Activity history = AppHost.launch(RecentWatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecentWatchActivity.class));
        ListView list = history.findViewById(R.id.listview);
        assertTrue("the history lists the short video", AppHost.waitUntil(() -> AppHost.texts(history).contains(title)));
        // The app is pointed at the given server only after the history list has loaded, so just
        // the requests from the tap on go there.
        AppHost.point(server);
        // Taps row 0 with its child view, and the activity this starts is followed below.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity screen = AppHost.follow(history);
        assertTrue("the tap opens the short-video screen", screen instanceof HotVideoActivity);
        return (HotVideoActivity) screen;
    }
}
