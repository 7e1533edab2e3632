/*
 * Logs in, opens the second bottom tab on MainActivity and follows its invite button to
 * InviteFriendActivity. There it waits for the server's invite text and taps the four share
 * buttons. Each share is read back from log lines under the ShareSDK tag. The test checks that
 * four shares were logged, that the first carries the invite title and the stub server's share
 * link, that two also carry an image, and that one is a Weibo share ending with an image.
 */
package com.app.mine;

import android.app.Activity;
import android.view.View;

import com.app.R;
import com.app.customview.bottomtab.BottomNavigationBar;
import com.app.main.MainActivity;
import com.app.mine.credit.InviteFriendActivity;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import stubs.server.StubServer;

import static org.junit.Assert.assertTrue;

/**
 * 会员 tab -> 邀请好友 (InviteFriendActivity) loads the invite from the server; its QQ, 朋友圈, 微信 and 微博
 * buttons hand the invite (title, link, image) to the share SDK stand-in, which cancels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteFriendTest {

    @Test
    public void shareButtonsHandTheInviteOn() throws Exception {
        StubServer server = AppHost.server();
        CommunityTesting.login(server, "13900005555");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        // Waiting for more than one tab makes sure child index 1 exists before it is clicked.
        assertTrue(AppHost.waitUntil(() -> bar.getBottomTabs().size() > 1));
        bar.getChildAt(1).performClick();
        // The wait's result is not asserted; if the button never appears, the next line fails on a
        // null view.
        AppHost.waitUntil(() -> main.findViewById(R.id.btn_invite_vip) != null);
        main.findViewById(R.id.btn_invite_vip).performClick();
        Activity invite = AppHost.follow(main);
        assertTrue(invite instanceof InviteFriendActivity);
        AccountTesting.waitForText(invite, "分享给好友可得金币");
        AppHost.screenshot(invite, "invite-friend");

        // Each label sits inside its clickable button, so the click goes to the label's parent.
        for (String button : new String[] {"QQ", "朋友圈", "微信", "微博"}) {
            ((View) AccountTesting.waitForText(invite, button).getParent()).performClick();
        }
        String link = server.baseUrl() + "/media/share.html";
        // The failure message includes the shares logged so far, to show which buttons did
        // nothing.
        assertTrue("shares: " + shares(), AppHost.waitUntil(() -> shares().size() == 4));
        List<String> shares = shares();
        assertTrue(shares.get(0).startsWith("QQ share: 一起来看 " + link));
        assertTrue(shares.stream().filter(s -> s.contains("一起来看 " + link + " +image")).count() == 2);  // WeChat, moments
        assertTrue(shares.stream().anyMatch(s -> s.startsWith("SinaWeibo share:") && s.endsWith("+image")));
    }

    private static List<String> shares() {
        // Every message logged under the ShareSDK tag counts as one share, in the order they were
        // logged.
        return ShadowLog.getLogsForTag("ShareSDK").stream().map(l -> l.msg).collect(Collectors.toList());
    }
}
