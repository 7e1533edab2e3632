/*
 * Simulates a notification click by building a message JSON: display type, a body whose text is
 * the first home-list title, and an extra of page=home. The message is passed as a string in the
 * "body" extra to PushActivity. The test follows the activity it starts, expects HomeTabActivity
 * with the "page" extra carried over and PushActivity finishing, then waits for the home tab to
 * show the title read from the server.
 */
package com.evrovex.hmsq;

import android.app.Activity;
import android.content.Intent;

import com.app.testing.AppHost;
import com.evrovex.hmq.activity.HomeTabActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertTrue;

/**
 * A push click: the push SDK opens PushActivity with the message JSON in the "body" extra; its "extra" object leads
 * to HomeTabActivity, whose tabs show lists from the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void pushClickOpensHomeTabsWithServerContent() throws Exception {
        String base = AppHost.server().baseUrl();
        JSONArray videos;
        // The \\A delimiter makes next() return the whole body; only its "data" array is kept.
        try (InputStream in = new URL(base + "/app/home/video_list").openStream()) {
            videos = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("data");
        }
        String firstTitle = videos.getJSONObject(0).getString("title");

        JSONObject message = new JSONObject()
                .put("display_type", "notification")
                .put("body", new JSONObject().put("title", "新剧上线").put("text", firstTitle))
                .put("extra", new JSONObject().put("page", "home"));
        // The whole message travels as one JSON string, so PushActivity must parse it to reach the
        // nested "extra" object.
        Intent click = new Intent(RuntimeEnvironment.getApplication(), PushActivity.class).putExtra("body", message.toString());
        Activity push = AppHost.launch(PushActivity.class, click);
        Activity home = AppHost.follow(push);
        assertTrue("the push opens HomeTabActivity", home instanceof HomeTabActivity);
        assertTrue("the extra travels along", "home".equals(home.getIntent().getStringExtra("page")));
        assertTrue(push.isFinishing());

        assertTrue("home tab lists the server's videos",
                AppHost.waitUntil(() -> AppHost.texts(home).stream().anyMatch(t -> t.startsWith(firstTitle))));
    }
}
