/*
 * Follows a push click to 发现, opens the 林一粉丝团 circle, then the star's page, and from its works tab
 * a film's video screen. At each step it checks the opened activity and that the content is laid
 * out on screen. Like DiscoverShopTest, it waits for the discover flag before the push click, so
 * that the fourth tab is 发现.
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.testing.AppHost;
import com.evrovex.hmq.HmqTesting;
import com.evrovex.hmq.R;
import com.evrovex.hmq.util.AdReportUtil;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.video.VideoActivity;
import com.shizhefei.view.indicator.FixedIndicatorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A star's circle (林一粉丝团, listed on 发现 after a push click) opens the star's page; its 代表作品 tab lists the
 * star's works from the stand-in, and a work opens the module's video detail for that video.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StarCircleTest {

    /**
     * Matches by prefix, since a work row carries more text after the title and its two spaces.
     */
    private static TextView find(View view, String prefix) {
        return AppHost.find(view, t -> t.getText().toString().startsWith(prefix));
    }

    @Test
    public void starCircleOpensTheStarsWorksAndAWorkOpensItsVideo() throws Exception {
        AppHost.server();
        AdReportUtil.refresh(RuntimeEnvironment.getApplication());
        // Without this wait the push click could build the tabs before the config, and the fourth
        // child would not be 发现.
        assertTrue(AppHost.waitUntil(CommonUtils::isDiscoverTabEnabled));
        Activity home = HmqTesting.pushClick();
        ((ViewGroup) home.findViewById(R.id.moretab_indicator)).getChildAt(3).performClick();
        assertTrue("发现 lists the star's circle", HmqTesting.tapRow(home.getWindow().getDecorView(), "林一粉丝团 · "));
        Activity circle = AppHost.follow(home);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(circle).contains("林一粉丝团")));
        // The header area links to the star, and follow returns the activity it started.
        circle.findViewById(R.id.go_star_or_video_layout).performClick();
        Activity star = AppHost.follow(circle);
        assertTrue(star instanceof ActorDetailActivity);
        // 林一 plays in 山海之间 (video 1), 远方的家 and 春日来信
        assertTrue("the works tab lists the star's works", AppHost.waitUntil(() -> AppHost.texts(star).contains("林一")
                && find(star.getWindow().getDecorView(), "山海之间  ") != null));
        // The ancestors of this text view are climbed on the next line until the direct child of
        // FixedIndicatorView, which is the clickable tab.
        View tab = find(star.getWindow().getDecorView(), "代表作品");
        while (!(tab.getParent() instanceof FixedIndicatorView)) tab = (View) tab.getParent();
        // onScreen checks that the tab really sits within the visible area under the header, not
        // just that its text exists.
        assertTrue("the tabs show under the star's picture and name", HmqTesting.onScreen(tab));
        tab.performClick();
        AppHost.screenshot(star, "hmq-star");

        TextView work = find(star.getWindow().getDecorView(), "山海之间  ");
        // A pager of zero height would hide the rows even though their text exists, so both the
        // height and the work's on-screen state are checked.
        assertTrue("the works show in the pager below the tabs", star.findViewById(R.id.viewPager).getHeight() > 0
                && AppHost.waitUntil(() -> HmqTesting.onScreen(work)));
        // The row text's direct parent is taken as the list, so the work must be a bare TextView
        // row of the ListView.
        ListView works = (ListView) work.getParent();
        works.performItemClick(work, works.getPositionForView(work), 0);
        Activity video = AppHost.follow(star);
        assertTrue(video instanceof VideoActivity);
        // The extra must name the tapped work's video.
        assertEquals("1", video.getIntent().getStringExtra("lekuid"));
        assertTrue("the video's detail shows", AppHost.waitUntil(() -> AppHost.texts(video).stream().anyMatch(t -> t.contains("山海之间"))));
    }
}
