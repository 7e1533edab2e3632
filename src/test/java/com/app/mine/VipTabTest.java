/*
 * Signed out, the test switches MainActivity to its second bottom tab and waits for the VIP
 * content text. It checks that the header shows the login prompt with the invite button hidden,
 * and that tapping the header starts LoginActivity. It then checks that 开通会员 leads to VipActivity.
 */
package com.app.mine;

import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.app.customview.bottomtab.BottomNavigationBar;
import com.app.login.LoginActivity;
import com.app.main.MainActivity;
import com.app.mine.vip.VipActivity;
import com.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity's 会员 tab, signed out: it shows the configured VIP page's content, its header asks to log in
 * (a tap opens LoginActivity) and 开通会员 opens VipActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VipTabTest {

    @Test
    public void vipTabContentLoginHeaderAndBuy() throws Exception {
        AppHost.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        // The bar fills its tabs asynchronously; child 1 must exist before it is clicked.
        assertTrue(AppHost.waitUntil(() -> bar.getBottomTabs().size() > 1));
        bar.getChildAt(1).performClick();
        AccountTesting.waitForText(main, "会员专享");
        AppHost.screenshot(main, "vip-tab");

        assertEquals("点击登录", ((TextView) main.findViewById(R.id.tv_vip_login)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.btn_invite_vip).getVisibility());
        main.findViewById(R.id.rl_vip_login).performClick();
        // Only the started intent's class is checked. getNextStartedActivity also removes that
        // intent from the queue, so the follow below sees the VIP intent, not the login one.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.btn_buy_vip).performClick();
        assertTrue(AppHost.follow(main) instanceof VipActivity);
    }
}
