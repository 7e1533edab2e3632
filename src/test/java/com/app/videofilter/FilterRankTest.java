/*
 * Robolectric checks of the library, rank and schedule screens, reached through router schemes
 * with a stub server. One test opens the library, checks the whole catalogue, taps the 喜剧 tag and
 * checks that the list narrows, then opens the rank list. It points the app at a closed port so a
 * pull-to-refresh fails and checks that the spinner stops, then restores the server and opens the
 * schedule. The other test destroys a library screen without finishing it and checks that its view
 * has left the EventBus. A private recursive helper taps a view by its exact shown text.
 */
package com.app.videofilter;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.R;
import com.app.customview.swipetoload.SwipeToLoadLayout;
import com.app.main.MainActivity;
import com.app.rank.RankActivity;
import com.app.route.RouterManager;
import com.app.testing.AppHost;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job "main/home" (library, rank, schedule): hjsq://library lists the catalogue under its tag rows ("全部" selected by default) and
 * a tag narrows the list to matching titles; hjsq://rank lists the ranked titles; hjsq://schedule lists today's film.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterRankTest {

    @Test
    public void libraryFiltersAndRankListsItems() throws Exception {
        StubServer server = AppHost.server();
        MainActivity main = AppHost.launch(MainActivity.class, null);
        // Each scheme is started from the current top screen, and follow picks up the screen it
        // launched.
        RouterManager.INSTANCE.handleScheme("hjsq://library");
        Activity filter = AppHost.follow(main);
        assertTrue(filter instanceof VideoFilterActivity);
        assertTrue("whole catalogue", AppHost.waitUntil(() -> AppHost.texts(filter).containsAll(List.of("山海之间", "星河长夜", "小城故事"))));
        System.out.println("[filter] " + AppHost.texts(filter));

        // The search starts at the decor view and taps the first shown TextView, depth-first,
        // whose text is exactly 喜剧.
        click(filter.getWindow().getDecorView(), "喜剧");
        // The list changes asynchronously and could briefly hold both old and new items, so the
        // presence of comedies and the absence of 山海之间 are polled together.
        assertTrue("comedies only", AppHost.waitUntil(() -> AppHost.texts(filter).containsAll(List.of("星河长夜", "春日来信"))
                && !AppHost.texts(filter).contains("山海之间")));
        System.out.println("[filter] 喜剧 " + AppHost.texts(filter));
        // This is checked once, after the wait has passed, when the filtered list is already in
        // place.
        assertFalse(AppHost.texts(filter).contains("小城故事"));

        RouterManager.INSTANCE.handleScheme("hjsq://rank");
        Activity rank = AppHost.follow(filter);
        assertTrue(rank instanceof RankActivity);
        assertTrue("ranked titles", AppHost.waitUntil(() -> AppHost.texts(rank).containsAll(List.of("山海之间", "星河长夜"))));
        System.out.println("[rank] " + AppHost.texts(rank));
        AppHost.screenshot(rank, "rank");
        // Port 0 binds any free port, and closing the socket at the end of the try leaves a port
        // with no listener, so requests sent there fail.
        int closed;                                                              // network down: a pull fails, and its spinner still ends
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // AppHost.point switches the app's base address, and it is set back to server.baseUrl()
        // after the check so the schedule step reaches the server again.
        AppHost.point("http://127.0.0.1:" + closed);
        SwipeToLoadLayout pull = rank.findViewById(R.id.swipeToLoadLayout);
        // setRefreshing(true) starts the refresh as a pull would, so its request goes to the
        // closed port.
        pull.setRefreshing(true);
        // Advancing the main looper's clock by 500 ms lets the header's frames run before the wait
        // begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));            // the header scrolls in frame by frame
        assertTrue("refresh ends", AppHost.waitUntil(() -> {
            // Each poll advances the clock another 100 ms, so delayed main-thread work runs
            // between checks, such as the failure handling and the header closing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !pull.isRefreshing();
        }));
        AppHost.point(server.baseUrl());

        RouterManager.INSTANCE.handleScheme("hjsq://schedule");
        Activity schedule = AppHost.follow(rank);
        assertTrue("today's film", AppHost.waitUntil(() -> AppHost.texts(schedule).contains("山海之间")));
    }

    @Test
    public void filterViewLeavesTheBusWhenDestroyedWithoutFinish() {
        AppHost.server();
        // setup runs create, start and resume, and mView is read before teardown because the check
        // needs that same object.
        ActivityController<VideoFilterActivity> controller = Robolectric.buildActivity(VideoFilterActivity.class, new Intent().putExtra("title", "片库")).setup();
        VideoFilterView view = controller.get().mView;
        // The check passes only if the view leaves the bus on destroy itself, not only when the
        // activity is finishing.
        controller.pause().stop().destroy();              // as on a configuration change: no finish()
        assertFalse(EventBus.getDefault().isRegistered(view));
    }

    /** Clicks the shown text (or its nearest clickable parent). */
    private static boolean click(View view, String text) {
        // A match needs the exact text and a shown view, so hidden copies of the same label are
        // skipped.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            View v = view;
            // This climbs to the nearest clickable ancestor, because a row or tag container may
            // handle the click rather than the text itself. It stops at the top of the view tree
            // if none is clickable.
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The search is depth-first, and the first child subtree that reports a click ends
                // it, so at most one view is clicked.
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // Returns false when neither this view nor any of its descendants matched.
        return false;
    }
}
