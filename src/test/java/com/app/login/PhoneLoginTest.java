package com.app.login;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.libuser.bean.UserInfoUtil;
import com.app.main.MainActivity;
import com.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 34: log in with an SMS code on PhoneLoginActivity against the server stand-in, then the Mine tab of
 * MainActivity shows the user's name in its header.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    @Test
    public void smsCodeLoginShowsTheUserOnMine() {
        StubServer server = AppHost.server();
        String phone = "13912345678";
        PhoneLoginActivity login = AppHost.launch(PhoneLoginActivity.class, null);
        PhoneLoginViewModel vm = login.mViewModel;

        vm.mPhone.set(phone);
        vm.getSmsCode();
        assertTrue("code requested", AppHost.waitUntil(() -> server.lastSmsCode(phone) != null));
        assertTrue("waiting for the code", AppHost.waitUntil(() -> vm.mWaitingSmsCode.get()));

        vm.mSmsCode.set(server.lastSmsCode(phone));
        vm.clickOk();
        assertTrue("logged in", AppHost.waitUntil(() -> UserInfoUtil.isLogin() && UserInfoUtil.getUser() != null));
        assertEquals(server.tokenOf(phone), UserInfoUtil.getToken());
        assertEquals(phone, UserInfoUtil.getPhoneNum());
        assertTrue("login screen closes", login.isFinishing());

        Activity main = AppHost.launch(MainActivity.class, null);
        assertTrue("tabs", AppHost.waitUntil(() -> AppHost.texts(main).contains("我的")));
        View mineTab = findText(main.getWindow().getDecorView(), "我的");
        assertNotNull(mineTab);
        ((View) mineTab.getParent()).performClick();
        mineTab.performClick();
        assertTrue("Mine header shows the user",
                AppHost.waitUntil(() -> AppHost.texts(main).contains("用户5678")));
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
