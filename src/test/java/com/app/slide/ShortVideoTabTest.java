/*
 * Launches MainActivity against the stub server after registering a clip URL with
 * ShadowMediaPlayer and making the connectivity shadow report a connected wifi network. Once the
 * bottom bar holds nine tabs it clicks child 6, waits for the clip texts and checks the first
 * child fragment's adapter and the list request. It then starts the first row's ListVideoPlayer,
 * hands it a surface by hand and waits for that player to become the playing one.
 */
package com.app.slide;

import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.app.R;
import com.app.customview.bottomtab.BottomNavigationBar;
import com.app.main.MainActivity;
import com.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.jzvd.Jzvd;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job "short-video tab": the 短视频 tab lists the clips of its sub-page and a clip plays in its row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShortVideoTabTest {

    @Test
    public void tabListsClipsAndPlaysOneInline() throws Exception {
        StubServer server = AppHost.server();
        // MediaInfo(1000, 0) describes the clip as 1000 ms long with no preparation delay, so the
        // shadow player can prepare it at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "/media/short61.wav"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // the phone is on wifi (else the row asks before it plays over mobile data)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        MainActivity main = AppHost.launch(MainActivity.class, null);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        // The tabs arrive asynchronously, so clicking a child before all nine exist could hit a
        // missing view.
        assertTrue(AppHost.waitUntil(() -> bar.getBottomTabs().size() == 9));
        bar.getChildAt(6).performClick();
        assertTrue("clips listed", AppHost.waitUntil(() -> AppHost.texts(main).containsAll(java.util.List.of("推荐", "猫咪的一天"))));
        // The cast fails if the tab click did not put a ShortVideoTabFragment into the content
        // container.
        ShortVideoTabFragment tab = (ShortVideoTabFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_container);
        // Only the first child fragment is checked; its adapter must hold all 6 clips.
        assertEquals("all the stand-in's clips", 6, ((ShortVideoFragment) tab.getChildFragmentManager().getFragments().get(0))
                .getAdapter().getItemCount());
        // A non-null map shows a request reached this path.
        assertNotNull(server.lastParams("/cms/v1.0/shortvideo/list"));

        // findViewById returns the first match in tree order, so this is the top row's player.
        ListVideoPlayer first = main.findViewById(R.id.videoplayer);
        assertEquals("猫咪的一天", first.titleTextView.getText().toString());
        first.startButton.performClick();
        // the system hands the row's video surface over once it is on screen
        first.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
        // CURRENT_JZVD is static, so the identity check shows this row's player, not another, took
        // playback.
        assertTrue("plays in its row", AppHost.waitUntil(() -> Jzvd.CURRENT_JZVD == first && first.state == Jzvd.STATE_PLAYING));
        AppHost.screenshot(main, "short-video-tab");
    }
}
