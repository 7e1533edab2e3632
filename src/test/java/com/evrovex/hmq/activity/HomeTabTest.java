package com.evrovex.hmq.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.app.testing.AppHost;
import com.evrovex.hmq.HmqTesting;
import com.evrovex.hmq.R;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.video.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A push click opens HomeTabActivity with 首页/部落/我的, and a film row on 首页 opens its detail; the config the tabs
 * load turns 发现 and the shop on for the next opening; back asks to quit and 确定 closes the tabs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTabTest {

    @Test
    public void tabsFollowTheConfigAndBackAsksToQuit() throws Exception {
        AppHost.server();
        Activity home = HmqTesting.pushClick();
        assertEquals(3, ((ViewGroup) home.findViewById(R.id.moretab_indicator)).getChildCount());
        List<String> texts = AppHost.texts(home);
        assertTrue(texts.contains("首页") && texts.contains("部落") && texts.contains("我的") && !texts.contains("发现"));

        assertTrue("首页 lists the films", HmqTesting.tapRow(home.getWindow().getDecorView(), "山海之间  "));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("lekuid"));

        assertTrue("the server config turns discover_tab on", AppHost.waitUntil(CommonUtils::isDiscoverTabEnabled));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue("back asks to quit", quit != null && quit.isShowing());
        AppHost.find(quit.getWindow().getDecorView(), t -> "确定".contentEquals(t.getText())).performClick();
        assertTrue("确定 closes the tabs", home.isFinishing());

        Activity again = HmqTesting.pushClick();
        assertEquals("发现 and the shop join the tabs", 5, ((ViewGroup) again.findViewById(R.id.moretab_indicator)).getChildCount());
        assertTrue(AppHost.texts(again).containsAll(List.of("首页", "部落", "发现", "我的", "商城")));
        AppHost.screenshot(again, "hmq-home-tabs");
    }
}
