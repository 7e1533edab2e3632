/*
 * Logs a user in on the stub server, opens the gold screen from the Mine tab and completes the
 * daily check-in task through CheckInActivity. It checks the server balance rose by the first
 * day's 10 and that today's cell is marked. After reopening, it checks the balance shown and that
 * a second check-in is refused. It then opens the gold history and checks both the reward row and
 * the login reward's time. The second test recreates CheckInActivity and checks the strip still
 * has seven cells after a new detail arrives. Gold amounts are compared as differences from the
 * balance read before the check-in.
 */
package com.app.mine;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.app.R;
import com.app.checkin.CheckInActivity;
import com.app.databinding.ItemIntegralTaskBinding;
import com.app.integral.IntegralActivity;
import com.app.integraldetails.IntegralDetailsActivity;
import com.app.main.MainActivity;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job: Mine tab's gold entry (hjsq://integral) -> the check-in task -> CheckInActivity (hjsq://check_in) checks in and
 * adds the day's gold and marks the day on its seven-day strip; reopened, the gold screen shows the server's balance;
 * the gold history (IntegralDetailsActivity) lists the check-in reward.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class CheckInGoldTest {

    @Test
    public void checkInAddsGoldAndHistoryListsIt() throws Exception {
        StubServer server = AppHost.server();
        String phone = "13900003333";
        CommunityTesting.login(server, phone);
        // Taken to the second in the same pattern the history rows use, so the later wait can tell
        // when that second has passed.
        String loginTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // Reading the starting balance from the server lets the checks use before + 10 instead of
        // an absolute amount.
        int before = server.gold(phone);
        ActivityController<MainActivity> main = AccountTesting.mainOnMine();
        AccountTesting.mine(main.get()).mBinding.checkIn.performClick();
        Activity integral = AppHost.follow(main.get());
        assertTrue(integral instanceof IntegralActivity);

        View task = AccountTesting.waitForText(integral, "每日签到");
        // findBinding climbs from the task's title view to its row's root, so the row's action
        // view can be reached.
        ItemIntegralTaskBinding row = DataBindingUtil.findBinding(task);
        assertEquals("完成", row.tvAction.getText().toString());
        row.tvAction.performClick();
        Activity checkIn = AppHost.follow(integral);
        assertTrue(checkIn instanceof CheckInActivity);
        AccountTesting.waitForText(checkIn, "已连续签到1天");
        // For example, a starting balance of 50 must read 60 on the server after this first
        // check-in.
        assertEquals("first day's bonus", before + 10, server.gold(phone));
        View today = AccountTesting.waitForText(checkIn, "今天");                // the strip marks day 1 done
        // The checked mark is a sibling of the 今天 label inside the same day cell, hence the lookup
        // through the label's parent.
        assertEquals(View.VISIBLE, ((View) today.getParent()).findViewById(R.id.iv_checked).getVisibility());
        AppHost.screenshot(checkIn, "check-in");
        checkIn.finish();
        AccountTesting.mine(main.get()).mBinding.checkIn.performClick();   // reopened: the server's balance
        Activity reopened = AppHost.follow(main.get());
        android.widget.TextView balance = reopened.findViewById(R.id.integral_value);
        // The balance on the reopened screen is polled until it equals the server's new total.
        assertTrue(AppHost.waitUntil(() -> String.valueOf(before + 10).equals(balance.getText().toString())));
        ItemIntegralTaskBinding done = DataBindingUtil.findBinding(AccountTesting.waitForText(reopened, "每日签到"));
        assertEquals("second check-in refused", "已完成", done.tvAction.getText().toString());
        done.tvAction.performClick();
        // A refused check-in starts no activity, and the following assertion shows the balance is
        // also unchanged on the server.
        org.junit.Assert.assertNull(org.robolectric.Shadows.shadowOf(reopened).getNextStartedActivity());
        assertEquals(before + 10, server.gold(phone));

        // the login's reward lies at least a second back when the history opens: its row shows the record's own time
        assertTrue(AppHost.waitUntil(() -> !new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()).equals(loginTime)));
        // The first gold screen is still open beneath, so its header action opens the history.
        integral.findViewById(R.id.text_right).performClick();            // 积分详情
        Activity details = AppHost.follow(integral);
        assertTrue(details instanceof IntegralDetailsActivity);
        View reward = AccountTesting.waitForText(details, "签到奖励");
        assertTrue(AppHost.texts(details).contains("+10金币"));
        assertTrue(reward.isShown());
        View welcome = AccountTesting.waitForText(details, "新用户奖励");
        // The login reward's stored timestamp is read straight from the adapter's list, to compare
        // with what its row shows.
        String createdAt = ((IntegralDetailsActivity) details).mAdapter.mList.stream()
                .filter(g -> "新用户奖励".equals(g.getDesc())).findFirst().get().getCreated_at();
        // For a value shaped like yyyy-MM-ddTHH:mm:ss plus a tail, the first 19 characters with T
        // replaced by a space give the row's display form.
        assertEquals(createdAt.substring(0, 19).replace('T', ' '),
                ((TextView) ((View) welcome.getParent()).findViewById(R.id.detail_date)).getText().toString());
    }

    @Test
    public void rotatedCheckInKeepsSevenDays() throws Exception {
        StubServer server = AppHost.server();
        CommunityTesting.login(server, "13900003335");
        ActivityController<CheckInActivity> controller = Robolectric.buildActivity(CheckInActivity.class).setup();
        AccountTesting.waitForText(controller.get(), "已连续签到1天");
        // The reference is kept so the later != can detect, by identity, that a newly fetched
        // detail object has been published.
        Object first = controller.get().mCheckInVM.detailData.getValue();
        controller.recreate();                          // rotation: the kept detail is shown, then a new fetch arrives
        CheckInActivity rotated = controller.get();
        assertTrue(AppHost.waitUntil(() -> rotated.mCheckInVM.detailData.getValue() != first));
        // The strip must be rebuilt to seven cells, not grow by another seven when the new detail
        // arrives after the kept one.
        assertEquals("one cell a day", 7, rotated.mBinding.layoutSeven.getChildCount());
    }
}
