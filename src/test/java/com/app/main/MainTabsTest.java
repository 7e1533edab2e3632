/*
 * Launches MainActivity against the stub server and checks both the bottom bar built from the
 * config and the fragment each tab puts into content_container. The test waits for nine tabs and
 * reads their names. It checks the first and last labels and that the middle child at index 4 is
 * hidden. It then clicks every page tab and compares the fragment found in the container with the
 * expected class. The shown helper commits pending fragment transactions before each lookup, so a
 * click's change is already visible.
 */
package com.app.main;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.R;
import com.app.customview.bottomtab.BottomNavigationBar;
import com.app.flexNav.FlexNavFragment;
import com.app.home.HomePageFragment;
import com.app.mine.MineFragment;
import com.app.slide.ShortVideoTabFragment;
import com.app.starRank.StarRankFragment;
import com.app.testing.AppHost;
import com.app.thread.ThreadFragment;
import com.app.topic.TopicFragment;
import com.app.vip.VipFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * MainActivity builds its bottom tabs from the server config (/cms/v1.0/config), with the remote-control
 * tab in the middle, and a tap on a tab shows that page's fragment in content_container.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void configuredTabsOpenTheirPages() {
        // The stub server is started before the launch so the config request reaches it; the
        // returned server is not needed here.
        AppHost.server();
        MainActivity main = AppHost.launch(MainActivity.class, null);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        // 8 configured pages + the remote-control tab in the middle
        assertTrue("tabs from the config", AppHost.waitUntil(() -> bar.getBottomTabs().size() == 9));

        List<String> names = new ArrayList<>();
        for (int i = 0; i < bar.getBottomTabs().size(); i++) {
            names.add(bar.getBottomTabs().get(i).getTabName());
        }
        System.out.println("[tabs] " + names);
        assertEquals("首页", names.get(0));
        assertEquals("我的", names.get(8));
        // Child index 4 is the middle slot between the four pages on each side, so 0 to 3 and 5 to
        // 8 are pages.
        assertEquals("the remote-control tab is hidden without a bound TV", View.GONE, bar.getChildAt(4).getVisibility());

        // The null at index 4 keeps this array aligned with the bar's child indexes; the loop
        // skips it because that slot opens no page.
        Class<?>[] pages = {HomePageFragment.class, VipFragment.class, ThreadFragment.class, TopicFragment.class, null,
                StarRankFragment.class, ShortVideoTabFragment.class, FlexNavFragment.class, MineFragment.class};
        assertEquals(HomePageFragment.class, shown(main).getClass());
        // Walking from 8 down to 0 makes every click a change of page, since Home is already
        // shown; the last click, on index 0, shows Home can be brought back.
        for (int tab = pages.length - 1; tab >= 0; tab--) {
            if (pages[tab] == null) {
                continue;
            }
            bar.getChildAt(tab).performClick();
            // Runs the work the click posted to the main looper before the container is inspected.
            ShadowLooper.idleMainLooper();
            Fragment fragment = shown(main);
            System.out.println("[tabs] " + names.get(tab) + " -> " + fragment.getClass().getSimpleName());
            assertEquals(pages[tab], fragment.getClass());
            // A non-null view shows the fragment was actually created, not only registered with
            // the manager.
            assertTrue(fragment.isAdded() && fragment.getView() != null);
        }
    }

    private static Fragment shown(MainActivity main) {
        // Without this commit, findFragmentById could still return the fragment from before the
        // click.
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }
}
