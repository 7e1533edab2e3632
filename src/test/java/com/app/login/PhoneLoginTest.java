package com.app.login;

import android.app.Activity;
import android.view.View;

import com.app.R;
import com.app.libuser.bean.UserInfoUtil;
import com.app.main.MainActivity;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signed out, Mine's header opens the login screen; log in with an SMS code on PhoneLoginActivity against
 * the server stand-in, then the Mine tab of MainActivity shows the user's name in its header.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneLoginTest {

    @Test
    public void smsCodeLoginShowsTheUserOnMine() throws Exception {
        StubServer server = AppHost.server();
        String phone = "13912345678";
        // signed out, the Mine header's 点击登录 opens the login screen (LoginInterceptor), not the profile
        Activity signedOut = AppHost.launch(MainActivity.class, null);
        openMine(signedOut);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(signedOut).contains("点击登录")));
        signedOut.findViewById(R.id.login).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // 微信 sign-in: the stand-in reports cancelled; the spinner stops and the user stays signed out
        LoginActivity social = AppHost.launch(LoginActivity.class, null);
        social.findViewById(R.id.wx_login).performClick();
        assertTrue("cancelled", AppHost.waitUntil(() -> "cancel".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertTrue(!social.mViewModel.mLoading.get() && !UserInfoUtil.isLogin());

        // the chooser shows the sign-in choices only: the phone form stays hidden until 手机登录
        AppHost.screenshot(social, "login-chooser");
        assertNull("no 获取验证码 in the chooser", CommunityTesting.find(social, "获取验证码"));

        // 手机登录 opens the SMS login screen; the user types the number, taps 获取验证码, types the code, taps 登录
        CommunityTesting.click(social, "手机登录");
        PhoneLoginActivity login = (PhoneLoginActivity) AppHost.follow(social);
        PhoneLoginViewModel vm = login.mViewModel;

        login.mBinding.etPhone.setText(phone);
        AppHost.screenshot(login, "phone-login");
        CommunityTesting.click(login, "获取验证码");
        assertTrue("code requested", AppHost.waitUntil(() -> server.lastSmsCode(phone) != null));
        assertTrue("waiting for the code", AppHost.waitUntil(() -> vm.mWaitingSmsCode.get()));

        login.mBinding.etVerification.setText(server.lastSmsCode(phone));
        CommunityTesting.click(login, "登录");
        assertTrue("logged in", AppHost.waitUntil(() -> UserInfoUtil.isLogin() && UserInfoUtil.getUser() != null));
        assertEquals(server.tokenOf(phone), UserInfoUtil.getToken());
        assertEquals(phone, UserInfoUtil.getPhoneNum());
        assertTrue("login screen closes", login.isFinishing());

        Activity main = AppHost.launch(MainActivity.class, null);
        openMine(main);
        assertTrue("Mine header shows the user",
                AppHost.waitUntil(() -> AppHost.texts(main).contains("用户5678")));
    }

    private static void openMine(Activity main) {
        assertTrue("tabs", AppHost.waitUntil(() -> AppHost.texts(main).contains("我的")));
        View mineTab = findText(main.getWindow().getDecorView(), "我的");
        assertNotNull(mineTab);
        ((View) mineTab.getParent()).performClick();
        mineTab.performClick();
    }

    private static View findText(View view, String text) {
        return AppHost.find(view, t -> text.contentEquals(t.getText()));
    }
}
