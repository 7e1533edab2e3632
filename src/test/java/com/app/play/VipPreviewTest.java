/*
 * Plays a VIP-only film for a user not logged in and checks that the preview ends in the buy-VIP
 * overlay once its time is up. The media is given a fixed one-hour duration so it cannot end by
 * itself first, and the main looper is advanced instead of waiting real time. The overlay's
 * buttons are then checked by the activity each one starts, and after a login and a pause-resume
 * cycle the invite button must be shown.
 */
package com.app.play;

import android.os.Looper;
import android.view.View;

import com.app.R;
import com.app.login.LoginActivity;
import com.app.mine.credit.InviteFriendActivity;
import com.app.mine.vip.VipActivity;
import com.app.play.view.BuyVipView;
import com.app.play.view.TvPlayerView;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A VIP-only film plays as a preview for a non-VIP user; after 6 minutes the buy-VIP overlay stops it. Its buttons
 * open the login, the VIP page and, once logged in, the invite page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VipPreviewTest {

    @Test
    public void previewEndsInBuyVipOverlay() throws Exception {
        StubServer server = AppHost.server();
        // MediaInfo takes a duration and a preparation delay in milliseconds: 3,600,000 ms is 60
        // minutes, prepared at once, far longer than the 361 s advanced below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "/media/ep401.wav"),
                new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        AppHost.launch(com.app.main.MainActivity.class, null);   // the program's start (it records the screen size the player is sized by)
        // The controller is kept so the activity's lifecycle can be driven after the login.
        ActivityController<PlayActivity> controller = PlayTesting.playShow(4);   // "远方的家", VIP only
        PlayActivity play = controller.get();
        TvPlayerView player = PlayTesting.find(play.getWindow().getDecorView(), TvPlayerView.class);
        assertTrue("preview plays", AppHost.waitUntil(player::isPlaying));

        // Runs every main-looper task due within 361 s, one second past 6 × 60 = 360 s, so a task
        // set for the six-minute mark has already run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(361));
        // A one-element array lets the lambda store the view it finds for use after the wait.
        BuyVipView[] overlay = new BuyVipView[1];
        assertTrue("buy-VIP overlay", AppHost.waitUntil(() -> (overlay[0] = PlayTesting.find(play.getWindow().getDecorView(),
                BuyVipView.class)) != null && overlay[0].getVisibility() == View.VISIBLE));
        assertFalse("preview stopped", player.isPlaying());
        AppHost.screenshot(play, "vip-preview-overlay");

        overlay[0].findViewById(R.id.tv_login).performClick();
        // getNextStartedActivity consumes the recorded intent, so each click's target is checked
        // separately and in order.
        assertEquals(LoginActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
        overlay[0].findViewById(R.id.tv_hd_buy_memberships).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());

        CommunityTesting.login(server, "13900000014");
        // The invite button is asserted only after this pause and resume, so the overlay must
        // reflect the new login when the activity resumes.
        controller.pause().resume();
        assertEquals(View.VISIBLE, overlay[0].findViewById(R.id.tv_invite_friend).getVisibility());
        overlay[0].findViewById(R.id.tv_invite_friend).performClick();
        assertEquals(InviteFriendActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
        play.finish();
    }
}
