/*
 * Checks the tab set of the home screen opened by a push click across two openings: three tabs at
 * first, then five once the server config has arrived. Between the openings it taps a film row to
 * check the detail intent, waits for the discover flag and quits through the back dialog. Before
 * the second opening it logs in as the author of the first theme in circle 81, so that the
 * new-message dot on 我的 can be checked.
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.testing.AppHost;
import com.evrovex.hmq.HmqTesting;
import com.evrovex.hmq.R;
import com.evrovex.hmq.login.LoginManager;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.video.VideoActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A push click opens HomeTabActivity with 首页/部落/我的, and a film row on 首页 opens its detail; the config the tabs
 * load turns 发现 and the shop on for the next opening; back asks to quit and 确定 closes the tabs. A theme's author
 * who opens them sees the new-message dot on 我的.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTabTest {

    /** Whether the tab with this title shows its new-message dot. */
    private static boolean dotOn(Activity home, String title) {
        // Scans the indicator children for the one whose main text equals the title and returns
        // whether its tip view is visible. A title that is not found gives false, so a missing tab
        // reads the same as an unlit dot.
        ViewGroup tabs = home.findViewById(R.id.moretab_indicator);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            if (title.contentEquals(((TextView) tab.findViewById(R.id.tab_main_text)).getText()))
                return tab.findViewById(R.id.tab_main_tip).getVisibility() == View.VISIBLE;
        }
        return false;
    }

    @Test
    public void tabsFollowTheConfigAndBackAsksToQuit() throws Exception {
        // The base URL is kept for the direct topic-list request made after the quit.
        String base = AppHost.server().baseUrl();
        Activity home = HmqTesting.pushClick();
        // Three children, because the discover flag has not been waited for on this first opening.
        assertEquals(3, ((ViewGroup) home.findViewById(R.id.moretab_indicator)).getChildCount());
        List<String> texts = AppHost.texts(home);
        assertTrue(texts.contains("首页") && texts.contains("部落") && texts.contains("我的") && !texts.contains("发现"));

        assertTrue("首页 lists the films", HmqTesting.tapRow(home.getWindow().getDecorView(), "山海之间  "));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), detail.getComponent().getClassName());
        // The lekuid extra must name the tapped film's video id.
        assertEquals("1", detail.getStringExtra("lekuid"));

        // This wait has to come before the quit, since the five tabs of the second opening depend
        // on the flag.
        assertTrue("the server config turns discover_tab on", AppHost.waitUntil(CommonUtils::isDiscoverTabEnabled));
        // Only ACTION_DOWN is sent; the quit dialog must appear on that event alone.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue("back asks to quit", quit != null && quit.isShowing());
        AppHost.find(quit.getWindow().getDecorView(), t -> "确定".contentEquals(t.getText())).performClick();
        // isFinishing shows that 确定 finishes the home screen and does not just dismiss the dialog.
        assertTrue("确定 closes the tabs", home.isFinishing());

        JSONObject theme;
        // The \A delimiter makes Scanner return the whole stream as one token, that is, the full
        // JSON body.
        try (InputStream in = new URL(base + "/tribe-web/topic/queryTopicList.do?circleid=81").openStream()) {
            theme = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("data").getJSONObject(0);
        }
        // The theme's username and userid go into the fourth and last arguments, making the
        // logged-in user the theme's author.
        LoginManager.saveUserInfo(RuntimeEnvironment.getApplication(), new LoginManager.UserInfo("anon-3", "1", "weixin",
                theme.getString("username"), "", theme.getString("userid")));
        Activity again = HmqTesting.pushClick();
        // Five children: the three from before plus 发现 and 商城, now that the config flag is on.
        assertEquals("发现 and the shop join the tabs", 5, ((ViewGroup) again.findViewById(R.id.moretab_indicator)).getChildCount());
        assertTrue(AppHost.texts(again).containsAll(List.of("首页", "部落", "发现", "我的", "商城")));
        assertTrue("the author's 我的 shows the new-message dot", AppHost.waitUntil(() -> dotOn(again, "我的")));
        // Checking the other tabs shows that the dot belongs to 我的 and is not lit on every tab.
        assertTrue("and no other tab does", !dotOn(again, "部落") && !dotOn(again, "发现"));
        AppHost.screenshot(again, "hmq-home-tabs");
    }
}
