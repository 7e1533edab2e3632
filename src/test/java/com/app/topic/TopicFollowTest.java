/*
 * Holds two Robolectric checks of the topic screens. The first logs in, opens main tab 3, switches
 * to 推荐 and follows a topic through its row's attention control. It then opens that row's thread
 * feed and checks that the post button is shown and does not overlap the topic name. The second
 * launches the main screen with a topic deep link whose id is not numeric, and checks that the
 * topic screen it starts finishes at once.
 */
package com.app.topic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.app.main.MainActivity;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

/** 话题 tab: a topic followed on the 推荐 page shows 已关注; tapping it opens its thread feed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopicFollowTest {

    @Test
    public void followTopicAndOpenItsFeed() throws Exception {
        CommunityTesting.login(AppHost.server(), "13900005555");
        MainActivity main = CommunityTesting.mainTab(3).get();
        CommunityTesting.click(main, "推荐");
        assertTrue(AppHost.waitUntil(() -> CommunityTesting.find(main, "电影推荐") != null));
        View row = CommunityTesting.find(main, "电影推荐");
        // The view found is the title text, so the loop climbs parents until one contains the
        // attention control, which gives the whole row.
        while (row.findViewById(R.id.attention) == null) {
            row = (View) row.getParent();
        }
        TextView follow = row.findViewById(R.id.attention);
        follow.performClick();
        // The follow state is read from the control's label, and contentEquals compares it with
        // the CharSequence without first converting to a String.
        assertTrue("followed", AppHost.waitUntil(() -> "已关注".contentEquals(follow.getText())));
        AppHost.screenshot(main, "topics");

        // The row reached by the climb is the one clicked, so the feed that opens belongs to this
        // topic.
        row.performClick();
        Activity feed = AppHost.follow(main);
        assertTrue(feed instanceof TopicDetailActivity);
        assertTrue("topic feed", AppHost.waitUntil(() -> CommunityTesting.find(feed, "求推荐电影") != null));
        // the post key floats at the bottom end, clear of the topic's name
        View post = feed.findViewById(R.id.post);
        // getGlobalVisibleRect fills both rects in the same window coordinates, so Rect.intersects
        // can compare them directly.
        Rect postBounds = new Rect();
        Rect nameBounds = new Rect();
        post.getGlobalVisibleRect(postBounds);
        CommunityTesting.find(feed, "电影推荐").getGlobalVisibleRect(nameBounds);
        assertTrue("post key clear of the name", post.isShown() && !Rect.intersects(postBounds, nameBounds));
        AppHost.screenshot(feed, "topic-feed");
    }

    @Test
    public void topicLinkWithANonNumericIdClosesTheScreen() {
        AppHost.server();
        AppHost.launch(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("hjsq://topic_detail?id=abc")));
        // AppHost.started supplies the intent that MainActivity issued for the topic screen.
        // Building the activity from it with setup runs its create path, where the id "abc" makes
        // it finish.
        Activity topic = Robolectric.buildActivity(TopicDetailActivity.class, AppHost.started(TopicDetailActivity.class)).setup().get();
        assertTrue("a non-numeric id closes the screen", topic.isFinishing());
    }
}
