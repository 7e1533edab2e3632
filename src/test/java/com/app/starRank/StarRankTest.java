/*
 * Two tests on bottom tab 5 of MainActivity, backed by the stub server. The first finds the row
 * ranked 1, opens ActorActivity from its button and checks that the header texts lie above the
 * ViewPager. It then opens a second star's page and checks that its ThreadListFragment loads an
 * empty list. The second test logs in and clicks the follow text twice in a row, then checks that
 * the label still reads 已关注.
 */
package com.app.starRank;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.app.actor.ActorActivity;
import com.app.main.MainActivity;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;
import com.app.thread.ThreadListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 明星 tab: stars ranked by popularity; a star's button opens the actor page with the star's fan club (empty without a fan topic). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StarRankTest {

    @Test
    public void starOpensActorPage() throws Exception {
        // Called only for its side effects: it starts or reuses the server, points the app at it
        // and grants permissions.
        AppHost.server();
        MainActivity main = CommunityTesting.mainTab(5).get();
        assertTrue("ranked", AppHost.waitUntil(() -> CommunityTesting.find(main, "5000热度") != null));
        AppHost.screenshot(main, "star-rank");
        // CommunityTesting.find lays the window out at 1080x1920 first; the text's parent is the
        // row holding the sort and button views.
        View row = (View) CommunityTesting.find(main, "林一").getParent();
        assertEquals("1", ((TextView) row.findViewById(R.id.sort)).getText().toString());
        row.findViewById(R.id.button).performClick();
        // follow takes the next intent started from main and builds that activity.
        Activity actor = AppHost.follow(main);
        assertTrue(actor instanceof ActorActivity);
        assertTrue("actor page", AppHost.waitUntil(() -> CommunityTesting.find(actor, "林一粉丝团") != null));
        assertTrue("fan club threads", AppHost.waitUntil(() -> CommunityTesting.find(actor, "林一新剧官宣") != null));
        AppHost.screenshot(actor, "actor");
        // the star's header (name, follow) lies above the tab pages
        int[] pages = new int[2], at = new int[2];
        // pages[1] is the pager's top edge in window coordinates.
        actor.findViewById(R.id.viewPager).getLocationInWindow(pages);
        for (String shown : new String[]{"林一粉丝团", "+ 关注"}) {
            View v = CommunityTesting.find(actor, shown);
            v.getLocationInWindow(at);
            // Each text must have height and end at or above the pager's top. For example, pager
            // top 600 and text top 500 with height 60 gives 560 <= 600, which passes.
            assertTrue(shown, v.getHeight() > 0 && at[1] + v.getHeight() <= pages[1]);
        }

        // 陈星 has no fan topic: his fan-club tab (topic 0) loads an empty page
        actor.finish();
        ((View) CommunityTesting.find(main, "陈星").getParent()).findViewById(R.id.button).performClick();
        // The first intent was consumed by the earlier follow, so this picks the one started by
        // the new click.
        ActorActivity other = (ActorActivity) AppHost.follow(main);
        // get() throws NoSuchElementException if the activity holds no ThreadListFragment.
        ThreadListFragment fanClub = (ThreadListFragment) other.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ThreadListFragment).findFirst().get();
        // A non-null value means the load finished; only then is the size of 0 meaningful.
        assertTrue("fan club loaded", AppHost.waitUntil(() -> fanClub.viewModel.getData().getValue() != null));
        assertEquals(0, fanClub.viewModel.getData().getValue().size());
    }

    @Test
    public void followTappedTwiceBeforeTheAnswerStaysFollowed() throws Exception {
        CommunityTesting.login(AppHost.server(), "13900008888");
        MainActivity main = CommunityTesting.mainTab(5).get();
        assertTrue("ranked", AppHost.waitUntil(() -> CommunityTesting.find(main, "林一") != null));
        ((View) CommunityTesting.find(main, "林一").getParent()).findViewById(R.id.button).performClick();
        ActorActivity actor = (ActorActivity) AppHost.follow(main);
        assertTrue("actor page", AppHost.waitUntil(() -> CommunityTesting.find(actor, "+ 关注") != null));
        TextView follow = (TextView) CommunityTesting.find(actor, "+ 关注");
        // No waitUntil between the clicks, so the main looper is not idled and no answer is
        // handled between them.
        follow.performClick();
        follow.performClick();
        assertTrue("answered", AppHost.waitUntil(() -> !actor.viewModel.isFollowing()));
        // let any further answer arrive
        long settled = System.currentTimeMillis() + 1000;
        // The return is ignored; this only keeps running the looper for one more second so that
        // any late answer is applied before the label is read.
        AppHost.waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals("已关注", follow.getText().toString());
    }
}
