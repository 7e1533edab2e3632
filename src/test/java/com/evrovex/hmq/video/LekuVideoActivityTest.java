/*
 * Opens LekuVideoActivity the way the lists do and checks it against the stub server: episodes and
 * playback, the danmaku keys, the player bar with its full-screen and lock states, volume swipes,
 * watch history for logged-out viewers, the review prompt, and web play without episodes. Each
 * test starts from openLekuPlayer, which reads the home list and the show's episodes over HTTP and
 * gives the shadow media player a length for every episode address. It also puts the phone on wifi
 * and sets the "leku_player" switch before launching. Tests that set further switches in
 * HMSQApplication.serverConfig remove them in finally, because that map is read through the class
 * and outlives a single test.
 */
package com.evrovex.hmq.video;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.testing.AppHost;
import com.evrovex.hmq.HmqTesting;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.VideoDetailLauncher;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.SpUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * With the server config's "leku_player" switch on, the lists' launch code (VideoDetailLauncher, extra "lekuid") opens
 * LekuVideoActivity: its tabs come from the stand-in, the episode tab shows the show and its episodes, and the play
 * button loads the episode's sources and plays the first one in the screen's IjkVideoView (phone on wifi).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LekuVideoActivityTest {

    /**
     * The \\A delimiter matches only at the start of input, so next() returns the whole body,
     * which is parsed as one JSON object; an empty body makes next() throw NoSuchElementException.
     */
    private static JSONObject get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /** The colour at the centre of the view as drawn. */
    private static int centre(View v) {
        // The bitmap takes the view's laid-out size, so the view must already be measured; a zero
        // width or height makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // For a 48 x 48 view this samples pixel (24, 24); callers only compare these values and
        // check their alpha.
        return b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    /**
     * Filled by openLekuPlayer and read by the tests to find the show's heading and the first
     * episode's row on screen.
     */
    private String title, firstEpisode;

    /** Opens the show of the home list's second video in LekuVideoActivity the way the lists do (phone on wifi). */
    private Activity openLekuPlayer() throws Exception {
        String base = AppHost.server().baseUrl();
        // Index 1, the second entry of the home list's data array, is the show every test here
        // opens.
        JSONObject video = get(base + "/app/home/video_list").getJSONArray("data").getJSONObject(1);
        String id = video.getString("id");
        title = video.getString("title");
        JSONArray episodes = get(base + "/app/video/detail?lekuid=" + id).getJSONObject("data").getJSONArray("episodes");
        for (int i = 0; i < episodes.length(); i++) {
            // Each episode URL gets a 1000 ms length so the shadow player can prepare whichever
            // one the screen picks; the bar later shows this as 00:01.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(episodes.getJSONObject(i).getString("url")),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        firstEpisode = episodes.getJSONObject(0).getString("title");

        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes ConnectivityManager report a connected TYPE_WIFI network, the network these
        // screens are tested on.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // With this switch at "1" the launcher must pick LekuVideoActivity, as checked just below;
        // VideoActivityTest launches without setting it and expects VideoActivity.
        HMSQApplication.serverConfig.put("leku_player", "1");

        VideoDetailLauncher.launch(app, id);
        // Starting from the application context only records the intent in the shadow application,
        // so the intent is fetched here and the screen is built from it below.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LekuVideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getStringExtra("lekuid"));
        // setup() runs create, start, post-create, resume and visible, so the returned activity is
        // laid out and shown.
        return Robolectric.buildActivity(LekuVideoActivity.class, started).setup().get();
    }

    @Test
    public void tappedEpisodePlaysAtOnce() throws Exception {
        Activity screen = openLekuPlayer();
        // If HmqTesting.tapRow returns false, the test fails here, before playback is checked.
        assertTrue("a tap on the first episode of the list", HmqTesting.tapRow(screen.getWindow().getDecorView(), firstEpisode));
        IjkVideoView player = screen.findViewById(R.id.ijkVideoView);
        // fab_video_play is never clicked in this test: the row tap alone must start the episode.
        assertTrue("the tapped episode plays, no play button needed", AppHost.waitUntil(player::isPlaying));
    }

    @Test
    public void lekuPlayerShowsEpisodesAndPlays() throws Exception {
        Activity screen = openLekuPlayer();

        // The show title is matched by prefix because the heading text may go on after it; the
        // first episode's title must equal one of the texts exactly.
        assertTrue("the episode tab shows the show and its episodes", AppHost.waitUntil(() -> {
            List<String> texts = AppHost.texts(screen);
            return texts.stream().anyMatch(t -> t.startsWith(title)) && texts.contains(firstEpisode);
        }));
        System.out.println("[leku] texts: " + AppHost.texts(screen));
        assertTrue(AppHost.texts(screen).contains("剧集"));

        screen.findViewById(R.id.fab_video_play).performClick();
        IjkVideoView player = screen.findViewById(R.id.ijkVideoView);
        assertTrue("the first episode plays", AppHost.waitUntil(player::isPlaying));
        // Checks the view's own state constant as well as isPlaying.
        assertEquals(IjkVideoView.STATE_PLAYING, player.getCurrentState());

        // the danmaku row, shown once playing: its voice key (image) and send key (background) show from the start, apart
        ImageView voice = screen.findViewById(R.id.img_voice_danmu);
        View send = screen.findViewById(R.id.iv_danmu_send);
        assertTrue("the danmaku row shows", voice.isShown() && send.isShown());
        assertNotNull("the voice key has its image", voice.getDrawable());
        assertNotNull("the send key has its background", send.getBackground());
        // A non-zero alpha at each centre shows that each key draws something there, and unequal
        // colours show that the voice image and the send background differ.
        int voiceLook = centre(voice), sendLook = centre(send);
        assertTrue("both keys visible and told apart", Color.alpha(voiceLook) > 0 && Color.alpha(sendLook) > 0 && voiceLook != sendLook);

        // a tap on the player shows its bar: position and length as times, a seek bar with room, 选集 on screen
        View bar = screen.findViewById(R.id.mediaController);
        // A down and an up 50 ms apart at (100, 100) make a tap; the 400 ms idle that follows lets
        // posted work run so the bar's times and layout are filled in.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, 100, 0));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // 1000 ms formatted as minutes and seconds gives 00:01.
        assertEquals("the episode's 1000 ms", "00:01", ((TextView) bar.findViewById(R.id.mc_duration)).getText().toString());
        assertTrue(((TextView) bar.findViewById(R.id.mc_current_time)).getText().toString().matches("\\d\\d:\\d\\d"));
        assertTrue("the seek bar has room", bar.findViewById(R.id.mc_seek_bar).getWidth() > 0);
        View pick = bar.findViewById(R.id.mc_select_episode);
        int[] at = new int[2];
        // at[0] receives the key's left edge in the window; left edge plus width within the decor
        // view's width means the key is not cut off at the right.
        pick.getLocationInWindow(at);
        assertTrue("选集 on screen", pick.isShown() && at[0] + pick.getWidth() <= screen.getWindow().getDecorView().getWidth());
        AppHost.screenshot(screen, "hmq-leku");

        // the bar's back and lock keys look like neither icon of the play/pause key; a tap on lock shows it locked
        ImageView back = bar.findViewById(R.id.mc_back), lock = bar.findViewById(R.id.mc_lock);
        // Runs once for the play drawable and once for the pause drawable; the ConstantState
        // objects are compared by reference, so this is an image identity check, not a pixel one.
        for (int icon : new int[] {R.drawable.ic_video_play, R.drawable.ic_video_pause}) {
            Drawable.ConstantState playLook = screen.getDrawable(icon).getConstantState();
            assertTrue("back and lock look unlike play/pause", back.getDrawable().getConstantState() != playLook
                    && lock.getDrawable().getConstantState() != playLook && back.getDrawable().getConstantState() != lock.getDrawable().getConstantState());
        }
        // The qualifiers are switched before the full-screen tap so the configuration is already
        // landscape when full screen takes effect.
        RuntimeEnvironment.setQualifiers("+land"); // the phone turns as full screen asks; the lock key is full screen's
        AppHost.tap(bar.findViewById(R.id.mc_full_screen));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        AppHost.tap(bar.findViewById(R.id.mc_speed_guide)); // full screen's first-time guide, closed by a tap
        assertTrue("full screen shows the lock key", lock.isShown());
        // getCurrent() gives the drawable now in use for the key's state, so comparing it before
        // and after the tap tells the locked look from the unlocked one.
        Drawable unlocked = lock.getDrawable().getCurrent();
        AppHost.tap(lock);
        assertTrue("lock shows its locked look", lock.isSelected() && lock.getDrawable().getCurrent() != unlocked);
        AppHost.screenshot(screen, "hmq-leku-locked");
        // A second tap must restore the exact drawable saved as unlocked.
        AppHost.tap(lock);
        assertTrue("and its unlocked look again", !lock.isSelected() && lock.getDrawable().getCurrent() == unlocked);
    }

    @Test
    public void fullScreenKeyTappedUprightFillsTheScreen() throws Exception {
        Activity screen = openLekuPlayer();
        assertTrue("a tap on the first episode of the list", HmqTesting.tapRow(screen.getWindow().getDecorView(), firstEpisode));
        IjkVideoView player = screen.findViewById(R.id.ijkVideoView);
        assertTrue("the first episode plays", AppHost.waitUntil(player::isPlaying));
        // The upright screen's width, kept to compare with the full-screen player's height at the
        // end.
        int width = screen.getWindow().getDecorView().getWidth();
        // Marks the speed guide as seen, so unlike lekuPlayerShowsEpisodesAndPlays there is no
        // guide to close after entering full screen.
        SpUtil.put("speed_function_shift", true); // full screen's speed guide was seen before
        View bar = screen.findViewById(R.id.mediaController), full = bar.findViewById(R.id.mc_full_screen);
        RuntimeEnvironment.setQualifiers("+land"); // full screen once, the phone turned, and back to the small player upright
        AppHost.tap(full);
        // A back press, down then up, leaves full screen; only afterwards do the qualifiers return
        // to portrait, so the small player is upright again.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        RuntimeEnvironment.setQualifiers("+port");
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0)); // a tap shows the bar
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, 100, 0));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue("the small player offers full screen", full.isShown());

        AppHost.tap(full); // the phone is still upright when the key is tapped
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue("full screen shows the lock key", bar.findViewById(R.id.mc_lock).isShown());
        // For example, a 320 px wide upright screen must give a 320 px high video_applayout, the
        // player filling the screen sideways.
        assertEquals("the player is as high as the upright screen is wide", width, screen.findViewById(R.id.video_applayout).getHeight());
    }

    @Test
    public void loggedOutViewerLeavingSendsNoHistory() throws Exception {
        Activity screen = openLekuPlayer(); // no one logged in
        assertTrue("a tap on the first episode of the list", HmqTesting.tapRow(screen.getWindow().getDecorView(), firstEpisode));
        IjkVideoView player = screen.findViewById(R.id.ijkVideoView);
        assertTrue("the first episode plays", AppHost.waitUntil(player::isPlaying));
        // Advancing the main looper 400 ms moves the shadow player's clock, so the position can
        // pass zero.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue("the episode is under way", player.getCurrentPosition() > 0);

        // Only onPause is called, not stop or destroy.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen); // the viewer leaves
        // For three real seconds the main looper is drained every 20 ms, so work the pause starts
        // has time to reach the server before the check.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        Map<String, Object> last = AppHost.server().lastParams("/hjq/Servers/korean_info.ashx");
        // lastParams may be null when nothing was sent to that path; the test fails only if a
        // request was made and its method was "history".
        assertFalse("no watch history is sent for a logged-out viewer: " + last, last != null && "history".equals(last.get("method")));
    }

    @Test
    public void refusedReviewIsNotAskedAgain() throws Exception {
        try {
            // With both switches at "1", back must ask for a review instead of leaving at once.
            HMSQApplication.serverConfig.put("haoping", "1");
            HMSQApplication.serverConfig.put("isevaluate", "1");
            Activity screen = openLekuPlayer();
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            Dialog review = ShadowDialog.getLatestDialog();
            assertTrue("back asks for a review", review != null && review.isShowing());
            // AppHost.find searches the dialog's view tree for the text "残忍拒绝", and that view is
            // tapped.
            AppHost.tap(AppHost.find(review.getWindow().getDecorView(), t -> "残忍拒绝".contentEquals(t.getText())));
            assertTrue("残忍拒绝 leaves the screen", screen.isFinishing());

            // 4 x 24 x 3600 x 1000 = 345600000 ms, so the saved show time lies four days back and
            // any waiting period counted from it has passed; a dialog kept away now is due to the
            // refusal.
            SpUtil.put("hao_ping_show_time", System.currentTimeMillis() - 4L * 24 * 3600 * 1000); // four days on
            Activity again = openLekuPlayer();
            again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            Dialog last = ShadowDialog.getLatestDialog();
            // The latest dialog is either still the refused one or a new one that is not showing.
            assertTrue("no review asked after a refusal", last == review || !last.isShowing());
            assertTrue("back leaves the screen", again.isFinishing());
        } finally { // the switches stay off for the other tests
            HMSQApplication.serverConfig.remove("haoping");
            HMSQApplication.serverConfig.remove("isevaluate");
        }
    }

    @Test
    public void webPlayWithoutEpisodesKeepsTheScreen() throws Exception {
        Activity screen = openLekuPlayer();
        // Waits until the first episode is listed, so the event posted below arrives after the
        // screen has its first data.
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(screen).contains(firstEpisode)));
        try {
            HMSQApplication.serverConfig.put("play_in_web", "1"); // episodes open as web pages, in the system browser
            HMSQApplication.serverConfig.put("outer_browser", "1");
            // A VideoParams with showPoster set and no episode list goes out on the default
            // EventBus.
            VideoParams show = new VideoParams(); // a show that came without its episode list
            show.showPoster = true;
            EventBus.getDefault().post(show);
            screen.findViewById(R.id.fab_video_play).performClick();
            assertFalse("the play key opens nothing and the screen stays", screen.isFinishing());
        } finally { // the switches stay off for the other tests
            HMSQApplication.serverConfig.remove("play_in_web");
            HMSQApplication.serverConfig.remove("outer_browser");
        }
    }

    @Test
    public void slowSwipeUpOnTheRightRaisesTheVolume() throws Exception {
        Activity screen = openLekuPlayer();
        assertTrue("a tap on the first episode of the list", HmqTesting.tapRow(screen.getWindow().getDecorView(), firstEpisode));
        IjkVideoView player = screen.findViewById(R.id.ijkVideoView);
        assertTrue("the first episode plays", AppHost.waitUntil(player::isPlaying));
        View bar = screen.findViewById(R.id.mediaController);
        AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        // Both readings use the music stream; before is taken before the first touch.
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        float x = bar.getWidth() * 0.75f, y = bar.getHeight() * 0.75f;
        // With a 600 px high bar, moves = 100, so the finger rises 200 px, a third of the height,
        // in 2 px steps 10 ms apart.
        int moves = bar.getHeight() / 6; // a third of the player's height up, 2 px an event
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= moves; i++) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 10 * i, MotionEvent.ACTION_MOVE, x, y - 2 * i, 0));
        }
        // The up event lands where the last move ended, 2 * moves px above the start.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10 * moves + 10, MotionEvent.ACTION_UP, x, y - 2 * moves, 0));
        int after = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // For a maximum of 15 the volume must rise by at least 4, that is 15 / 3 - 1, the -1
        // allowing for rounding.
        assertTrue("about a third of the range up: " + before + " -> " + after, after - before >= max / 3 - 1);
    }
}
