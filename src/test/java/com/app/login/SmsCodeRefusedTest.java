package com.app.login;

import com.app.libuser.bean.UserInfoUtil;
import com.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job: PhoneLoginActivity refuses an empty SMS code before asking the server (no spinner, no login request), and a wrong
 * code is refused by the server (no token, so nothing is stored and the screen stays open).
 */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeRefusedTest {

    @Test
    public void emptyOrWrongSmsCodeIsRefused() {
        StubServer server = AppHost.server();
        UserInfoUtil.clearUserInfo();   // signed out, as on a fresh install (other tests in this JVM signed in)
        String phone = "13900006666";
        PhoneLoginActivity login = AppHost.launch(PhoneLoginActivity.class, null);
        PhoneLoginViewModel vm = login.mViewModel;
        vm.mPhone.set(phone);
        vm.getSmsCode();
        assertTrue(AppHost.waitUntil(() -> server.lastSmsCode(phone) != null));
        String sent = server.lastSmsCode(phone);

        long logins = logins(server);
        vm.mSmsCode.set("");
        vm.clickOk();
        assertFalse("no spinner", vm.mLoading.get());

        vm.mSmsCode.set(sent.equals("000000") ? "111111" : "000000");
        vm.clickOk();
        assertTrue("wrong code sent", AppHost.waitUntil(() -> logins(server) > logins));
        assertEquals("only the wrong code reached the server", logins + 1, logins(server));
        long settle = System.currentTimeMillis() + 1000;
        AppHost.waitUntil(() -> System.currentTimeMillis() > settle);
        assertFalse("not logged in", UserInfoUtil.isLogin());
        assertNull(server.tokenOf(phone));
        assertFalse("login screen stays", login.isFinishing());
        assertEquals("the code is still valid", sent, server.lastSmsCode(phone));
    }

    private static long logins(StubServer server) {
        return server.requests().stream().filter(r -> r.endsWith("/ims/v1.0/user/login")).count();
    }
}
