package com.app.base;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.app.customview.swipetoload.SwipeToLoadLayout;
import com.app.libuser.bean.UserInfoUtil;
import com.app.route.RouterManager;
import com.app.service.CallBack;
import com.app.service.response.RspEmpty;
import com.app.service.response.RspThreadList;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;
import com.app.thread.ThreadListPageVM;
import com.app.thread.ThreadService;
import com.app.topic.TopicDetailActivity;
import com.app.topic.TopicDetailFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Core (list/refresh machinery): a topic's discussion screen (hjsq://topic_detail, a ListFragment on
 * ListPageVM + SwipeToLoadLayout). With 12 threads in the topic: refresh shows the first page of 10 with
 * load-more on; load-more appends the last 2 and, with no more data, load-more is switched off; a new
 * refresh replaces the list with the first page again.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreListTest {

    @After
    public void logout() {
        UserInfoUtil.clearUserInfo();
    }

    @Test
    public void refreshReplacesLoadMoreAppendsAndStopsAtTheEnd() {
        StubServer server = AppHost.server();
        CommunityTesting.login(server, "13900002222");
        // topic 82 holds 1 thread; 11 more through the program's own thread service
        AtomicInteger saved = new AtomicInteger();
        for (int i = 1; i <= 11; i++) {
            new ThreadService().saveThread(82, "第" + i + "帖", "内容" + i, null, new CallBack<RspEmpty>() {
                @Override
                public void response(RspEmpty rsp) {
                    saved.incrementAndGet();
                }

                @Override
                public void onError(Throwable e) {
                    throw new AssertionError(e);
                }
            });
        }
        assertTrue(AppHost.waitUntil(() -> saved.get() == 11));

        RouterManager.INSTANCE.handleScheme("hjsq://topic_detail?id=82");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TopicDetailActivity screen = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        assertEquals("route parameter injected", "82", screen.getId());
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(com.evrovex.hmsq.R.id.container);
        TopicDetailFragment list = (TopicDetailFragment) shown;
        ThreadListPageVM vm = (ThreadListPageVM) list.getViewModel();
        SwipeToLoadLayout swipe = list.getMBinding().swipeToLoadLayout;

        // first refresh (on open): page one
        assertTrue("first page", AppHost.waitUntil(() -> size(vm) == 10));
        assertTrue("more to load", swipe.isLoadMoreEnabled());
        String first = title(vm, 0);

        // pull up: the layout calls the fragment's OnLoadMoreListener
        list.onLoadMore();
        AppHost.waitUntil(() -> size(vm) > 10);
        assertEquals("second page appended", 12, size(vm));
        assertEquals(first, title(vm, 0));
        assertEquals("adapter shows the whole list", 12, list.getAdapter().getDatas().size());
        assertFalse("no more data: load-more off", swipe.isLoadMoreEnabled());
        swipe.setLoadingMore(true);
        assertFalse("a pull-up at the end loads nothing", swipe.isLoadingMore());

        // pull down: the layout calls the fragment's OnRefreshListener; the list is replaced, not grown
        list.onRefresh();
        assertTrue("refresh replaces", AppHost.waitUntil(() -> size(vm) == 10 && !vm.loading.getValue()));
        assertEquals(first, title(vm, 0));
        assertTrue(swipe.isLoadMoreEnabled());
        screen.finish();
    }

    private static int size(ThreadListPageVM vm) {
        List<RspThreadList.Data> data = vm.data.getValue();
        return data == null ? -1 : data.size();
    }

    private static String title(ThreadListPageVM vm, int i) {
        return vm.data.getValue().get(i).getTitle();
    }
}
