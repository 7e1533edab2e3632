/*
 * Checks that a reward video that loads no ad pays nothing. The test records the user's gold on
 * the stub server, then walks from the Mine tab's check-in entry to the task list. It taps the
 * video task's action, waits for RewardVideoActivity to close, and confirms that no reward request
 * was sent and the balance is unchanged.
 */
package com.app.mine;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.app.ad.AdTesting;
import com.app.databinding.ItemIntegralTaskBinding;
import com.app.main.MainActivity;
import com.app.reward.RewardVideoActivity;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The gold screen lists the 看视频 task; its tap opens RewardVideoActivity (hjsq://reward_video, ad switch on),
 * whose ad SDK stand-in loads no video, so the screen closes and no reward is asked for or paid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RewardVideoTest {

    @Test
    public void noAdNoReward() throws Exception {
        StubServer server = AppHost.server();
        String phone = "13900007777";
        CommunityTesting.login(server, phone);
        // Balance snapshot taken before any screen opens, compared at the end.
        int before = server.gold(phone);
        MainActivity main = AccountTesting.mainOnMine().get();
        AccountTesting.mine(main).mBinding.checkIn.performClick();
        Activity integral = AppHost.follow(main);
        View task = AccountTesting.waitForText(integral, "看视频");
        AppHost.screenshot(integral, "reward-task");

        // The ad placement is configured after the task list has loaded and before the tap that
        // starts RewardVideoActivity.
        AdTesting.configure("app", "rewardvideo");
        // findBinding searches the view and its parents, so the text view found above yields the
        // binding of its whole task row.
        ItemIntegralTaskBinding row = DataBindingUtil.findBinding(task);
        row.tvAction.performClick();
        Activity reward = AppHost.follow(integral);
        assertTrue(reward instanceof RewardVideoActivity);
        assertTrue("no ad: closes", AppHost.waitUntil(reward::isFinishing));
        assertTrue(server.requests().stream().noneMatch(r -> r.endsWith("/quest/reward")));
        assertEquals(before, server.gold(phone));
    }
}
