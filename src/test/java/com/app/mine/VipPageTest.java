/*
 * Signed in, the test switches MainActivity to its second bottom tab, which must hold VipFragment,
 * then opens VipActivity from that tab's buy button. Counting "/ims/v1.0/user/info" requests
 * before the tap shows that VipActivity reloads the user. The rows helper forces a layout on the
 * package list so its item bindings can be read. Tapping the third package's pay button then
 * changes the selected days but sends no order request and leaves the user's VIP status below
 * "already".
 */
package com.app.mine;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.customview.bottomtab.BottomNavigationBar;
import com.app.databinding.ItemVipLayoutBinding;
import com.app.libuser.bean.UserInfoUtil;
import com.app.main.MainActivity;
import com.app.mine.vip.VipActivity;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;
import com.app.vip.VipFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job: VIP tab -> "buy VIP" opens VipActivity, which lists the server's packages; tapping a package's pay button
 * buys nothing (no payment channel), so the user stays a non-member on the server and in the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VipPageTest {

    @Test
    public void vipPageListsPackagesAndStaysUnpaid() throws Exception {
        StubServer server = AppHost.server();
        String phone = "13900002222";
        CommunityTesting.login(server, phone);
        // Built directly, so it opens on its default tab rather than Mine.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        // Tabs fill in asynchronously; index 1 has to exist before its view is clicked.
        assertTrue(AppHost.waitUntil(() -> bar.getBottomTabs().size() > 1));
        bar.getChildAt(1).performClick();
        // Idling the looper and then running pending transactions commits the tab's fragment
        // switch before findFragmentById runs.
        ShadowLooper.idleMainLooper();
        main.getSupportFragmentManager().executePendingTransactions();
        Fragment vip = main.getSupportFragmentManager().findFragmentById(R.id.content_container);
        assertTrue(vip instanceof VipFragment);

        // Baseline count; the reload is proved by the count rising strictly above it.
        long infos = userInfos(server);
        vip.getView().findViewById(R.id.btn_buy_vip).performClick();
        Activity page = AppHost.follow(main);
        assertTrue(page instanceof VipActivity);
        VipActivity vipPage = (VipActivity) page;
        assertTrue("user reloaded", AppHost.waitUntil(() -> userInfos(server) > infos));
        AccountTesting.waitForText(page, "年卡");
        AppHost.screenshot(page, "vip-page");
        List<String> texts = AppHost.texts(page);
        assertTrue(texts.contains("月卡") && texts.contains("季卡") && texts.contains("￥25.00"));

        List<ItemVipLayoutBinding> rows = rows(vipPage.mListView);
        // Three package rows are expected; index 2 is the last, whose days the view model must
        // report as "365" after its pay tap.
        assertEquals(3, rows.size());
        rows.get(2).itemVip.vipPay.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("the tapped package's days", "365", vipPage.getMDays());

        assertNotEquals("still not a member", VipActivity.Companion.getVIP_STATUS_ALREADY(), UserInfoUtil.getVip());
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("/order/")));
    }

    /**
     * Counts recorded requests whose path ends with the user-info endpoint.
     */
    private static long userInfos(StubServer server) {
        return server.requests().stream().filter(r -> r.endsWith("/ims/v1.0/user/info")).count();
    }

    /**
     * Measures the list exactly at 1080 by 20000 pixels and lays it out so every package row
     * becomes a child, then collects the children whose binding is a package row, skipping any
     * other views.
     */
    private static List<ItemVipLayoutBinding> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<ItemVipLayoutBinding> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewDataBinding binding = DataBindingUtil.getBinding(list.getChildAt(i));
            if (binding instanceof ItemVipLayoutBinding) {
                out.add((ItemVipLayoutBinding) binding);
            }
        }
        return out;
    }
}
