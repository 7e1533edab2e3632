/*
 * Opens ThemeReplyActivity directly for the first theme in the thread list while a reader is
 * logged in, then walks the 更多 sheet, the report screen and the author's user page. The sheet is
 * checked for an opaque background and for closing on an outside tap before it is opened again for
 * 举报. The report must first be refused with no reason chosen, then sent with two reasons whose
 * record the server keeps. Last, the user page is rebuilt from its intent in a controller so it
 * can be recreated.
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.GridView;

import com.app.testing.AppHost;
import com.evrovex.hmq.HmqTesting;
import com.evrovex.hmq.R;
import com.evrovex.hmq.login.LoginManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A theme opened as the 部落 tab opens it: a tap beside the 更多 sheet closes it; 更多 → 举报 opens ReportActivity, which refuses an empty report and sends
 * the chosen reasons for the theme, which the stand-in keeps; the author's name opens their user page with their
 * themes from the stand-in, still listed when the phone is turned.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserReportTest {

    @Test
    public void themeIsReportedAndItsAuthorsPageShowsTheirThemes() throws Exception {
        String base = AppHost.server().baseUrl();
        JSONObject thread;
        try (InputStream in = new URL(base + "/app/community/thread_list").openStream()) {
            thread = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("data").getJSONObject(0);
        }
        String themeId = thread.getString("id"), title = thread.getString("title");
        Application app = RuntimeEnvironment.getApplication();
        // This openid is the userid the kept report must carry.
        LoginManager.saveUserInfo(app, new LoginManager.UserInfo("anon-3", "1", "weixin", "路人", "", "openid-report-1"));

        Activity theme = AppHost.launch(ThemeReplyActivity.class, new Intent(app, ThemeReplyActivity.class)
                .putExtra("themeid", themeId).putExtra("cardname", "话题"));
        // 管理员 is the first theme's author, whose name also appears in the report title checked
        // later.
        assertTrue("the theme's author is shown", AppHost.waitUntil(() -> AppHost.texts(theme).contains("管理员")));

        assertTrue("更多 shows in the title bar", HmqTesting.onScreen(theme.findViewById(R.id.title_more)));
        theme.findViewById(R.id.title_more).performClick();
        ShadowLooper.idleMainLooper(); // the sheet is laid out
        PopupWindow more = shadowOf(app).getLatestPopupWindow();
        // The background is read from the parent of the report row, the container behind the rows.
        Drawable sheet = ((View) more.getContentView().findViewById(R.id.report).getParent()).getBackground();
        // getOpacity gives OPAQUE only for a fully solid drawable, so a translucent or missing
        // background fails this check.
        assertTrue("the 更多 rows sit on a solid background", sheet != null && sheet.getOpacity() == PixelFormat.OPAQUE);
        View window = more.getContentView().getRootView();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) { // a tap beside the rows
            // The DOWN and UP land 10 px from the left and 10 px above the bottom of the popup's
            // root view; for a root 800 px high, the point is (10, 790).
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, window.getHeight() - 10, 0));
        }
        ShadowLooper.idleMainLooper();
        assertFalse("a tap beside the 更多 sheet closes it", more.isShowing());
        // The outside tap closed the first sheet, so it is opened again and the latest popup is
        // the new one.
        theme.findViewById(R.id.title_more).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.report).performClick();
        Activity report = AppHost.follow(theme);
        assertTrue(report instanceof ReportActivity);
        assertTrue(AppHost.texts(report).contains("举报@管理员的话题"));
        // With no reason chosen, posting must only show the toast and leave the screen open.
        report.findViewById(R.id.report_btn_post).performClick();
        assertEquals("no reason chosen: nothing is sent", "请选择举报内容", ShadowToast.getTextOfLatestToast());
        GridView reasons = report.findViewById(R.id.report_grid);
        for (int position : new int[]{1, 2}) {
            // Positions 1 and 2 are tapped, and each position is also passed as the id; the kept
            // contents below show which reasons these are.
            reasons.performItemClick(reasons.getChildAt(position), position, position);
        }
        ShadowLooper.idleMainLooper(); // the button takes a second tap once the first has settled
        AppHost.screenshot(report, "hmq-report");
        report.findViewById(R.id.report_btn_post).performClick();
        // Success both shows a toast and finishes the report screen, so both are awaited together.
        assertTrue(AppHost.waitUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()) && report.isFinishing()));
        // The contents join the chosen reasons with a comma and a space and end with a trailing
        // comma: two picks give "人身攻击, 垃圾广告,".
        assertEquals("the stand-in keeps the report", List.of(Map.of("type", "1", "id", themeId, "userid", "openid-report-1",
                "contents", "人身攻击, 垃圾广告,")), AppHost.server().reports());

        theme.findViewById(R.id.user_layout).performClick();
        Activity user = AppHost.follow(theme);
        assertTrue(user instanceof UserCenterActivity);
        // Theme rows start with the title followed by two spaces.
        assertTrue("the author's page lists their themes", AppHost.waitUntil(() -> AppHost.texts(user).contains("管理员")
                && AppHost.texts(user).stream().anyMatch(t -> t.startsWith(title + "  "))));
        AppHost.screenshot(user, "hmq-user-center");
        assertTrue(AppHost.texts(user).contains("TA的部落"));
        // A second page is built from the same intent inside a controller, since only a controller
        // can recreate it below.
        ActivityController<UserCenterActivity> turned = Robolectric.buildActivity(UserCenterActivity.class, user.getIntent()).setup();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(turned.get()).stream().anyMatch(t -> t.startsWith(title + "  "))));
        turned.recreate(); // the phone is turned
        // The themes are awaited again because the recreated activity loads its list anew.
        assertTrue("turned, the page still lists their themes",
                AppHost.waitUntil(() -> AppHost.texts(turned.get()).stream().anyMatch(t -> t.startsWith(title + "  "))));
    }
}
