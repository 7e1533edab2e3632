/*
 * Checks, under Robolectric and against the stub server, that threads a user saves appear on the
 * my-threads screen and that one deleted from its detail screen is absent when that screen is
 * opened again. The user is logged in, then two threads are saved through ThreadService, and a
 * shared counter holds back the UI steps until both saves succeed. The main tab's my-thread entry
 * opens the list, a row opens the detail, and the detail's header menu deletes the thread. Both
 * screens are finished before the entry is tapped again, so that tap starts a new list screen.
 */
package com.app.thread.mine;

import android.app.Activity;

import com.app.R;
import com.app.main.MainActivity;
import com.app.service.CallBack;
import com.app.service.response.RspEmpty;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;
import com.app.thread.ThreadService;
import com.app.thread.threaddetail.ThreadDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Mine → 我的帖子: the user's threads are listed; one deleted from its detail is gone when the list opens again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = com.app.testing.SingletonLinkMovementMethod.class)
public class ThreadMineTest {

    @Test
    public void myThreadsListedAndDeleted() throws Exception {
        StubServer server = AppHost.server();
        CommunityTesting.login(server, "13900004444");
        // The save callbacks may run off the test thread, so the count is atomic. Only a
        // successful response increments it, so an error leaves it short and the wait below fails.
        AtomicInteger saved = new AtomicInteger();
        for (String title : new String[]{"我的第一帖", "我的第二帖"}) {
            // Both saves target the same numeric id, 81, and differ only in title.
            new ThreadService().saveThread(81, title, "正文", null, new CallBack<RspEmpty>() {
                @Override
                public void response(RspEmpty rsp) {
                    saved.incrementAndGet();
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }
        // A failed save fails the test here, before any UI step runs.
        assertTrue(AppHost.waitUntil(() -> saved.get() == 2));

        MainActivity main = CommunityTesting.mainTab(8).get();
        // The click on the next line needs this view, and waiting for it keeps findViewById from
        // returning null there.
        assertTrue(AppHost.waitUntil(() -> main.findViewById(R.id.my_thread) != null));
        main.findViewById(R.id.my_thread).performClick();
        Activity mine = AppHost.follow(main);
        assertTrue(mine instanceof ThreadMineActivity);
        // Seeing the second title shows the list has loaded before the first title is tapped.
        assertTrue(AppHost.waitUntil(() -> CommunityTesting.find(mine, "我的第二帖") != null));
        AppHost.screenshot(mine, "thread-mine");
        CommunityTesting.click(mine, "我的第一帖");
        Activity detail = AppHost.follow(mine);
        assertTrue(detail instanceof ThreadDetailActivity);
        assertTrue(AppHost.waitUntil(() -> CommunityTesting.find(detail, "正文") != null));
        detail.findViewById(R.id.iv_more).performClick(); // the author's more (header)
        // This menu is opened on the user's own thread, so the ban and pin options must stay
        // hidden.
        assertFalse("an author has no ban", ShadowDialog.getLatestDialog().findViewById(R.id.tv_ban_1).isShown());
        assertFalse("nor pin here", ShadowDialog.getLatestDialog().findViewById(R.id.tv_top).isShown());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        // The delete request completes asynchronously, so the latest toast is polled until it
        // reads the success text.
        assertTrue("deleted", AppHost.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        // Both screens are closed so the next tap starts a new list screen instead of returning to
        // the old one.
        detail.finish();
        mine.finish();

        main.findViewById(R.id.my_thread).performClick();
        Activity again = AppHost.follow(main);
        assertTrue(AppHost.waitUntil(() -> CommunityTesting.find(again, "我的第二帖") != null));
        // This is checked only after the second title has appeared, so the absence is tested on a
        // loaded list rather than an empty one.
        assertNull(CommunityTesting.find(again, "我的第一帖"));
    }
}
