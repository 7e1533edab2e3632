/*
 * Takes one download from creation to deletion on a phone simulated as on Wi-Fi, with mounted
 * storage and space registered at the app's save path. An EventBus message brings up the player's
 * download menu, and tapping its first row must queue a DownloadBean for episode 201 pointing at
 * the SD file. The stub holds that file mid-transfer so the task can be paused. The downloads
 * centre, opened from MainActivity's download icon, pauses the row and checks its progress
 * drawing, then resumes once the hold is lifted. The finished file then plays offline, and the
 * centre's manage mode deletes both row and file; DownloadManager's singleton lists carry state
 * across all of this, so the order matters.
 */
package com.app.play;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.app.R;
import com.app.TvApplication;
import com.app.downloadcenter.DownloadBean;
import com.app.downloadcenter.DownloadManager;
import com.app.event.EventMessage;
import com.app.main.MainActivity;
import com.app.mine.download.AlbumAdapter;
import com.app.mine.download.DownloadAdapter;
import com.app.mine.download.DownloadListActivity;
import com.app.play.menu.download.DownloadMenuAdapter;
import com.app.play.view.TvPlayerView;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tapping an episode in the player's download menu creates a download task for its media; the downloads centre, opened
 * by the home screen's download icon, pauses it and resumes it to the end; the episode then plays from its file, and
 * deleting it in the centre removes its row and its file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadTaskTest {

    @Test
    public void episodeTapCreatesDownloadTask() throws Exception {
        StubServer server = AppHost.server();
        // a phone on Wi-Fi with its storage mounted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // registerStats takes a block count, free blocks and available blocks: 1000000 in total
        // with 500000 free and available, so a free-space check finds room.
        ShadowStatFs.registerStats(TvApplication.Companion.getApplicationInstance().getmSavePathOs(), 1000000, 500000, 500000);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active, connected Wi-Fi network means any network-type check in the download path
        // sees Wi-Fi rather than mobile data.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        CommunityTesting.login(server, "13900000002");
        PlayTesting.registerMedia(server, "ep201.wav");
        MainActivity main = AppHost.launch(MainActivity.class, null);
        // The hold is set before the player opens, so the download's first request is already
        // subject to it.
        server.holdMedia("ep201_sd.wav");           // the episode's file comes half-way, then stalls
        ActivityController<PlayActivity> opened = PlayTesting.playShow(2);
        PlayActivity play = opened.get();
        TvPlayerView player = PlayTesting.find(play.getWindow().getDecorView(), TvPlayerView.class);
        assertTrue("playing", AppHost.waitUntil(player::isPlaying));

        // the controller's download button
        EventBus.getDefault().post(new EventMessage<Object>(5243156));
        PlayTesting.row(play.getWindow().getDecorView(), DownloadMenuAdapter.class, 0).performClick();
        DownloadManager downloads = DownloadManager.Companion.getInstance();
        // The failure message carries the last toast and the server's request log, which shows why
        // no task appeared.
        assertTrue("task created (last toast: " + ShadowToast.getTextOfLatestToast() + ", requests: "
                + server.requests() + ")", AppHost.waitUntil(() -> !downloads.getDownloadingList().isEmpty()));
        DownloadBean task = downloads.getDownloadingList().get(0);
        assertEquals(201, task.id);
        assertEquals(server.baseUrl() + "/media/ep201_sd.wav", task.downloadUrl);    // the menu's first line: 标清
        assertTrue("media requested", AppHost.waitUntil(() -> server.requests().contains("GET /media/ep201_sd.wav")));
        // The player is taken down through its controller before the centre opens, so its
        // lifecycle ends first.
        opened.pause().stop().destroy();

        // the downloads centre from the home screen's download icon: the task pauses, then resumes to the end
        AppHost.tap(main.findViewById(R.id.top_download));
        DownloadListActivity centre = (DownloadListActivity) AppHost.follow(main);
        View root = centre.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the storage bar's text comes after 500 ms
        // The centre is laid out before each screenshot so its views have sizes.
        CommunityTesting.layout(centre);
        AppHost.screenshot(centre, "downloads-centre");
        // find returns null when no view shows the text, which confirms the delete action isn't
        // offered outside manage mode.
        assertNull("删除 only in 管理", CommunityTesting.find(centre, "删除"));
        AppHost.tap(PlayTesting.row(root, AlbumAdapter.class, 0).findViewById(R.id.album_cell));   // 正在缓存
        assertTrue("downloading", AppHost.waitUntil(() -> AppHost.find(root, t -> "正在下载".contentEquals(t.getText())) != null));
        // Row 1 of the downloading list is the task. Tapping its cell pauses a running task here,
        // and the same tap resumes it further down.
        AppHost.tap(PlayTesting.row(root, DownloadAdapter.class, 1).findViewById(R.id.download_cell));
        assertTrue("paused", AppHost.waitUntil(() -> AppHost.find(root, t -> "已暂停".contentEquals(t.getText())) != null));
        CommunityTesting.layout(centre);
        AppHost.screenshot(centre, "downloads-paused");
        ProgressBar bar = PlayTesting.row(root, DownloadAdapter.class, 1).findViewById(R.id.item_progress);
        Drawable drawn = bar.getProgressDrawable() instanceof LayerDrawable
                ? ((LayerDrawable) bar.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress) : bar.getProgressDrawable();
        // The expected level is the progress scaled to 0..10000. For example, progress 3000 of max
        // 10000 gives 10000 * 3000 / 10000 = 3000, and the 1.0 tolerance absorbs rounding. When
        // the drawable is a LayerDrawable, the layer with id progress is the one checked.
        assertEquals("the paused row draws its progress", 10000.0 * bar.getProgress() / bar.getMax(), drawn.getLevel(), 1.0);
        assertTrue(bar.getProgress() > 0);
        // Lifting the hold lets the resumed request run to the end.
        server.holdMedia(null);
        AppHost.tap(PlayTesting.row(root, DownloadAdapter.class, 1).findViewById(R.id.download_cell));
        assertTrue("downloaded", AppHost.waitUntil(() -> !downloads.getmDownloadedList().isEmpty()));
        File file = new File(downloads.getmDownloadedList().get(0).getSavedPath());
        // The saved file must match the full size recorded on the task.
        assertEquals(task.totalBytes, file.length());
        assertTrue(file.length() > 0);

        // offline: the downloaded episode plays from its file
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        TvPlayerView offline = PlayTesting.find(PlayTesting.openVod(server).getWindow().getDecorView(), TvPlayerView.class);
        // getUri must equal the file's path, which shows playback comes from the file and not from
        // a URL.
        assertTrue("plays its file " + file, AppHost.waitUntil(() -> file.getPath().equals(offline.getUri()) && offline.isPlaying()));

        // deleted in the centre (管理, pick its row, 删除): its row and its file are gone
        AppHost.tap(centre.mBinding.titleLayout.btnBack);                   // back to the centre's list
        // The right title button enters manage mode, which is where the delete action appears.
        AppHost.tap(centre.mBinding.titleLayout.btnRight);
        AppHost.tap(PlayTesting.row(root, AlbumAdapter.class, 0).findViewById(R.id.album_cell));
        CommunityTesting.click(centre, "删除");
        // The check is made on the album adapter's data, not on views, so no layout is needed.
        assertTrue("row gone", AppHost.waitUntil(() -> centre.mAlbumAdapter.getData().isEmpty()));
        assertFalse("file gone", file.exists());
    }

    @Test
    public void volumeKeyLeavesTheDownloadsCentreOpen() {
        AppHost.server();
        DownloadListActivity centre = AppHost.launch(DownloadListActivity.class, null);
        // Both a DOWN and an UP are sent, which is a whole key press.
        centre.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        centre.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse("the centre stays open", centre.isFinishing());
    }
}
