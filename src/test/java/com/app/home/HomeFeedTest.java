/*
 * Launches MainActivity against the stub server on a tall screen so the home feed lays out its
 * rows. The test waits for the first page's rows and sub-page tabs, then publishes a new video on
 * the server and starts pull-to-refresh on the 推荐 page's SwipeToLoadLayout. firstPage finds that
 * page among the child fragments of the fragment in the content container by its tabName argument;
 * it is package-visible so another test can reuse it.
 */
package com.app.home;

import androidx.fragment.app.Fragment;

import com.app.R;
import com.app.customview.swipetoload.SwipeToLoadLayout;
import com.app.main.MainActivity;
import com.app.page.PageFragment;
import com.app.testing.AppHost;

import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StubServer;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job "main/home": the home tab shows the sub-page tabs and the feed rows of its first page from /cms/v1.0/page, and a
 * pull to refresh brings in what the server published since.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class HomeFeedTest {

    @Test
    public void homeShowsRowsAndRefreshAddsNewItems() throws Exception {
        StubServer server = AppHost.server();
        MainActivity main = AppHost.launch(MainActivity.class, null);
        assertTrue("feed rows of the first page", AppHost.waitUntil(() -> AppHost.texts(main).contains("热播")
                && AppHost.texts(main).contains("星河长夜")));
        System.out.println("[home] " + AppHost.texts(main));
        assertTrue("sub-page tabs", AppHost.texts(main).containsAll(java.util.List.of("推荐", "电影", "直播")));
        AppHost.screenshot(main, "home-feed");
        assertNotNull("history icon", main.<ImageView>findViewById(R.id.top_history).getDrawable());
        assertNotNull("download icon", main.<ImageView>findViewById(R.id.top_download).getDrawable());

        server.addVideo("新片上线", 9.9);
        // Checked before refreshing, so the film's later appearance can only come from the refresh
        // and not from the first load.
        assertTrue(!AppHost.texts(main).contains("新片上线"));
        firstPage(main).getView().<SwipeToLoadLayout>findViewById(R.id.swipeToLoadLayout).setRefreshing(true);
        // Setting refreshing starts an animated header; advancing the main looper by 500 ms plays
        // those frames before the wait for the new item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the header scrolls in frame by frame
        assertTrue("refresh shows the new film", AppHost.waitUntil(() -> AppHost.texts(main).contains("新片上线")));
        System.out.println("[home] after refresh " + AppHost.texts(main));
    }

    /** The home tab's 推荐 page (also FeedItemOpenTest's feed). */
    static Fragment firstPage(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.content_container)
                .getChildFragmentManager().getFragments()) {
            // Any child fragment that is not a PageFragment is skipped by the type check before
            // its arguments are read.
            if (f instanceof PageFragment && "推荐".equals(f.getArguments().getString("tabName"))) {
                return f;
            }
        }
        throw new AssertionError("no 推荐 page");
    }
}
