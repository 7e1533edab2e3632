package com.app.thread;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.app.main.MainActivity;
import com.app.report.ReportActivity;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;
import com.app.thread.threaddetail.ThreadDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 社区 list: a thread deleted from its more menu (one delete, the list drops it); another pinned and its author banned
 * (then refused a reply), opened with its replies and reported (no reason chosen: the server's refusal shows).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp", shadows = com.app.testing.SingletonLinkMovementMethod.class)
public class ThreadDetailTest {

    @Test
    public void listDeletesOneAndDetailShowsRepliesAndReports() throws Exception {
        StubServer server = AppHost.server();
        CommunityTesting.login(server, "13800000000"); // the stand-in's moderator, author of its threads
        MainActivity main = CommunityTesting.mainTab(2).get();
        // the list row's more -> 删除: one delete is sent and the list drops the thread
        assertTrue("listed", AppHost.waitUntil(() -> CommunityTesting.find(main, "星河长夜大结局") != null));
        View row = CommunityTesting.find(main, "星河长夜大结局");
        while (row.getId() != R.id.item) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        assertTrue("dropped", AppHost.waitUntil(() -> CommunityTesting.find(main, "星河长夜大结局") == null));
        assertTrue("told", AppHost.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, server.requests().stream().filter(r -> r.endsWith("/content/delete")).count());

        // the moderator's more on another row: 置顶 pins it, 禁言1天 bans its author
        row = CommunityTesting.find(main, "求推荐电影");
        while (row.getId() != R.id.item) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_more).performClick();
        TextView top = ShadowDialog.getLatestDialog().findViewById(R.id.tv_top);
        assertEquals("置顶", top.getText().toString());
        top.performClick();
        assertTrue("pinned", AppHost.waitUntil(() -> "置顶成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(false, server.lastParams("/ims/v1.0/thread/flag").get("disabled"));
        row.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ban_1).performClick();
        assertTrue("banned", AppHost.waitUntil(() -> "已禁言".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, ((Number) server.lastParams("/ims/v1.0/mod/ban").get("duration")).intValue());

        CommunityTesting.click(main, "求推荐电影");
        Activity detail = AppHost.follow(main);
        assertTrue(detail instanceof ThreadDetailActivity);
        assertTrue("replies", AppHost.waitUntil(() -> AppHost.texts(detail).contains("沙发")));
        // like in the header: counted and marked
        TextView like = ((ThreadDetailActivity) detail).fragment.getHeader().getMBinding().tvLike;
        assertTrue("no likes: the key still shows its state", like.length() == 0 && like.getCompoundDrawables()[0] != null);
        like.performClick();
        assertTrue("liked", AppHost.waitUntil(() -> like.isSelected() && "1".contentEquals(like.getText())));
        AppHost.screenshot(detail, "thread-detail");
        // the banned author's next reply is refused with the ban's end
        ((ThreadDetailActivity) detail).commentPanel.getMCommentInput().performClick();
        Activity reply = AppHost.follow(detail);
        ((TextView) reply.findViewById(R.id.comment_edit)).setText("禁言中");
        reply.findViewById(R.id.comment_send).performClick();
        assertTrue("refused", AppHost.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("您已被禁言至 ")));

        // 举报 in the title bar -> reasons from the server; one is chosen and sent
        ((ThreadDetailActivity) detail).fragment.getMBinding().titleLayout.btnRight.performClick();
        ReportActivity report = (ReportActivity) AppHost.follow(detail);
        report.mBinding.btnReport.performClick();
        assertTrue("no reason: refused", AppHost.waitUntil(() -> "请选择举报原因".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", server.lastParams("/ims/v1.0/content/report").get("reason")); // the server refused it
        CommunityTesting.click(report, "广告");
        assertTrue("chosen", CommunityTesting.find(report, "广告").isSelected());
        AppHost.screenshot(report, "report");
        report.mBinding.btnReport.performClick();
        assertTrue("report sent", AppHost.waitUntil(report::isFinishing));
        Map<String, Object> sent = server.lastParams("/ims/v1.0/content/report");
        assertEquals("广告", sent.get("reason"));
        assertEquals(8, ((Number) sent.get("content_type")).intValue());
        assertEquals(((ThreadDetailActivity) detail).id, sent.get("content_id"));
    }
}
