/*
 * Drives the home screen opened by a push click through its 发现 and shop tabs after the server
 * config has arrived. The second test checks that refused report replies reach both report
 * callbacks as failures. The first test waits for the discover flag before the push click, because
 * the tabs only change on a later opening. The second swaps the module's server address in shared
 * preferences for a local HTTP server and puts the shared address back before asserting.
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.app.testing.AppHost;
import com.evrovex.hmq.HmqTesting;
import com.evrovex.hmq.R;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.shop.AlibcWebViewActivity;
import com.evrovex.hmq.util.AdReportUtil;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.StatUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * With the server config loaded (discover_tab on), the tabs offer 发现, whose circles open CircleActivity, and the
 * shop, whose goods open the item's Taobao page (the trade SDK stand-in cannot open it and says so).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiscoverShopTest {

    /**
     * Tab children are addressed by position: the fourth is tapped for the circles and the third
     * for the goods, as the row texts tapped after each click confirm.
     */
    @Test
    public void circlesOpenTheCircleAndGoodsOpenTheirPage() throws Exception {
        // Called only so AppHost's server is up before the refresh asks it for the config; its
        // result is unused here.
        AppHost.server();
        AdReportUtil.refresh(RuntimeEnvironment.getApplication());
        // Without this wait the push click could build the tabs before the config arrives, and the
        // fourth child would not be 发现.
        assertTrue(AppHost.waitUntil(CommonUtils::isDiscoverTabEnabled));
        Activity home = HmqTesting.pushClick();
        ViewGroup tabs = (ViewGroup) home.findViewById(R.id.moretab_indicator);

        tabs.getChildAt(3).performClick();
        assertTrue("发现 lists the circles", HmqTesting.tapRow(home.getWindow().getDecorView(), "追剧讨论 · "));
        AppHost.screenshot(home, "hmq-discover");
        // follow returns the activity the home screen started, so the id extra checked next is the
        // one the circle row put in its intent.
        Activity circle = AppHost.follow(home);
        assertTrue(circle instanceof CircleActivity);
        assertEquals("81", circle.getIntent().getStringExtra("id"));
        // The circle's themes appear after it opens, hence a wait rather than an immediate text
        // check.
        assertTrue("the circle shows its themes", AppHost.waitUntil(() -> AppHost.texts(circle).stream().anyMatch(t -> t.startsWith("大家最近在追什么剧？"))));

        tabs.getChildAt(2).performClick();
        assertTrue("the shop lists its goods", HmqTesting.tapRow(home.getWindow().getDecorView(), "山海之间 海报  ¥29.9"));
        AppHost.screenshot(home, "hmq-shop");
        // The shop row's intent is only read, not run, so its extras can be checked before
        // AlibcWebViewActivity is launched by hand below.
        Intent item = shadowOf(home).getNextStartedActivity();
        assertEquals(AlibcWebViewActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("91", item.getStringExtra("item_id"));
        // The default given here is 0, so reading 1 proves the row set the type itself.
        assertEquals(1, item.getIntExtra("type", 0));
        AppHost.launch(AlibcWebViewActivity.class, item);
        // The toast is the only sign that the item page could not load, so the test waits for that
        // exact text.
        assertTrue("no trade SDK here", AppHost.waitUntil(() -> "淘宝页面暂时无法打开".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void watchAndPlayTimeTheServerRefusesAreToldAsFailed() throws Exception {
        // Port 0 lets the system pick a free port, which getAddress reads back when the address is
        // stored.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", ex -> {
            // Every path answers HTTP 200 with code 1, so a failure has to come from the body's
            // code and not from the status.
            byte[] out = "{\"code\":1,\"msg\":\"busy\"}".getBytes("UTF-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        refusing.start();
        SharedPreferences setting = HMSQApplication.getAppContext().getSharedPreferences("key_server_name", 0); // the module's server
        // commit writes synchronously, so the new address is in place before the two reports below
        // are sent.
        setting.edit().putString("key_server_name", "http://127.0.0.1:" + refusing.getAddress().getPort()).commit();
        // One slot per callback: index 0 for the ad report and index 1 for play time; null means
        // that callback has not answered yet.
        String[] told = new String[2];
        AdReportUtil.report("", "51", "", "", "", "", 30, new AdReportUtil.ReportCallback() {
            public void onSuccess() { told[0] = "taken"; }
            public void onFailure() { told[0] = "refused"; }
        });
        StatUtils.reportPlayTime("", "1", "11", "第1集", "电视剧", "", 30, new StatUtils.ReportCallback() {
            public void onSuccess() { told[1] = "taken"; }
            public void onFail() { told[1] = "refused"; }
        });
        // Both slots must be filled before the server stops, else a late request would reach a
        // closed port.
        assertTrue(AppHost.waitUntil(() -> told[0] != null && told[1] != null));
        refusing.stop(0);
        // The address is restored before the assertions, so a failing assertion cannot leave later
        // tests pointing at the stopped server.
        setting.edit().putString("key_server_name", AppHost.server().baseUrl()).commit();
        assertEquals("refused", told[0]);
        assertEquals("refused", told[1]);
    }
}
