package com.app.play;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.TvApplication;
import com.app.downloadcenter.DownloadBean;
import com.app.downloadcenter.DownloadManager;
import com.app.event.EventMessage;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tapping an episode in the player's download menu creates a download task for its media; once downloaded, the episode plays from its file. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

    @Test
    public void episodeTapCreatesDownloadTask() {
        StubServer server = AppHost.server();
        // a phone on Wi-Fi with its storage mounted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(TvApplication.Companion.getApplicationInstance().getmSavePathOs(), 1000000, 500000, 500000);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        CommunityTesting.login(server, "13900000002");
        PlayTesting.registerMedia(server, "ep201.wav");
        ActivityController<PlayActivity> opened = PlayTesting.playShow(2);
        PlayActivity play = opened.get();
        TvPlayerView player = PlayTesting.find(play.getWindow().getDecorView(), TvPlayerView.class);
        assertTrue("playing", AppHost.waitUntil(player::isPlaying));

        // the controller's download button
        EventBus.getDefault().post(new EventMessage<Object>(5243156));
        RecyclerView[] list = new RecyclerView[1];
        assertTrue("download menu rows", AppHost.waitUntil(() -> {
            list[0] = downloadList(play.getWindow().getDecorView());
            if (list[0] == null) return false;
            list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list[0].layout(0, 0, 1080, 1920);
            return list[0].findViewHolderForAdapterPosition(0) != null;
        }));
        list[0].findViewHolderForAdapterPosition(0).itemView.performClick();

        DownloadManager downloads = DownloadManager.Companion.getInstance();
        // the tiny stand-in file may already be finished (moved to the downloaded list)
        boolean created = AppHost.waitUntil(() ->
                !downloads.getDownloadingList().isEmpty() || !downloads.getmDownloadedList().isEmpty());
        assertTrue("task created (last toast: " + ShadowToast.getTextOfLatestToast() + ", requests: "
                + server.requests() + ")", created);
        DownloadBean task = !downloads.getDownloadingList().isEmpty() ? downloads.getDownloadingList().get(0)
                : downloads.getmDownloadedList().get(0);
        assertNotNull(task);
        assertEquals(201, task.id);
        assertEquals(server.baseUrl() + "/media/ep201_sd.wav", task.downloadUrl);    // the menu's first line: 标清
        assertTrue("media requested", AppHost.waitUntil(() -> server.requests().contains("GET /media/ep201_sd.wav")));
        opened.pause().stop().destroy();

        // offline: the downloaded episode plays from its file
        assertTrue("downloaded", AppHost.waitUntil(() -> !downloads.getmDownloadedList().isEmpty()));
        String file = downloads.getmDownloadedList().get(0).getSavedPath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), new ShadowMediaPlayer.MediaInfo(1000, 0));
        TvPlayerView offline = PlayTesting.find(PlayTesting.openVod(server).getWindow().getDecorView(), TvPlayerView.class);
        assertTrue("plays its file " + file, AppHost.waitUntil(() -> file.equals(offline.getUri()) && offline.isPlaying()));
    }

    private static RecyclerView downloadList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof DownloadMenuAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = downloadList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
