/*
 * The first test logs in and saves 11 threads through ThreadService, the last one with two picture
 * URLs. It then opens bottom tab 2 and takes the visible list page, expecting 10 rows, then 15
 * after onLoadMore. Finally it taps the second picture of the newest thread and checks that
 * GalleryActivity opens at that picture. The second test launches GalleryActivity with no intent
 * and expects an empty pager.
 */
package com.app.thread;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.R;
import com.app.gallery.GalleryActivity;
import com.app.main.MainActivity;
import com.app.service.CallBack;
import com.app.service.response.RspEmpty;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 社区 tab: threads listed newest first, the next page loaded at the end, a thread's picture opens the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThreadListTest {

    @Test
    public void threadsLoadMoreAndPicturesOpenGallery() throws Exception {
        StubServer server = AppHost.server();
        CommunityTesting.login(server, "13900003333");
        // 11 more threads than the stand-in's 4: two pages of 10; the newest has two pictures
        AtomicInteger saved = new AtomicInteger();
        // Only i == 11 gets the two picture URLs; threads 1 to 10 pass null.
        for (int i = 1; i <= 11; i++) {
            new ThreadService().saveThread(82, "第" + i + "帖", "内容" + i, i < 11 ? null
                    : Arrays.asList(server.baseUrl() + "/media/a.png", server.baseUrl() + "/media/b.png"), new CallBack<RspEmpty>() {
                @Override
                public void response(RspEmpty rsp) {
                    // Only successes are counted and onError does nothing, so a failed save keeps
                    // the count below 11. The wait at 659 then gives up after 15 s.
                    saved.incrementAndGet();
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }
        assertTrue(AppHost.waitUntil(() -> saved.get() == 11));
        MainActivity main = CommunityTesting.mainTab(2).get();
        assertTrue(AppHost.waitUntil(() -> CommunityTesting.find(main, "第11帖") != null));
        AppHost.screenshot(main, "thread-list");
        ThreadListFragment page = null;
        // The loop keeps the last child with a visible hint; if none has one, page stays null and
        // the count check fails with a NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.content_container).getChildFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) page = (ThreadListFragment) f;
        }
        // An effectively final copy, so the lambdas below can capture it.
        ThreadListFragment list = page;
        assertEquals(10, list.getAdapter().getItemCount());

        list.onLoadMore(); // the pull-up at the list's end
        // 15 is the whole list: the first page's 10 plus the 5 left. The 11 saved threads are
        // therefore all present along with four older ones.
        assertTrue("next page", AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 15));
        // Index 14 is the last of 15; find's fresh layout then binds that row.
        list.getMBinding().swipeTarget.scrollToPosition(14);
        assertTrue("oldest shown", AppHost.waitUntil(() -> CommunityTesting.find(main, "星河长夜大结局") != null));
        // Scrolls back so the newest row is bound again before it is searched for.
        list.getMBinding().swipeTarget.scrollToPosition(0);

        assertTrue(AppHost.waitUntil(() -> CommunityTesting.find(main, "第11帖") != null));
        View row = CommunityTesting.find(main, "第11帖");
        // Climbs to the row root so the picture views can be found; without an ancestor with that
        // id the climb leaves the view tree and fails.
        while (row.getId() != R.id.item) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_img2).performClick();
        Activity gallery = AppHost.follow(main);
        assertTrue(gallery instanceof GalleryActivity);
        ViewPager pictures = gallery.findViewById(R.id.view_pager);
        assertEquals(2, pictures.getAdapter().getCount());
        // Index 1 is the second picture, the one that was tapped.
        assertEquals(1, pictures.getCurrentItem());
    }

    @Test
    public void galleryRecreatedBySystemOpens() throws Exception {
        AppHost.server();
        // the system brings the gallery back after the process was killed: start() never ran in this process
        GalleryActivity gallery = AppHost.launch(GalleryActivity.class, null);
        ViewPager pictures = gallery.findViewById(R.id.view_pager);
        assertEquals(0, pictures.getAdapter().getCount());
        AppHost.screenshot(gallery, "gallery-recreated");
    }
}
