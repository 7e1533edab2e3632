/*
 * Walks the ad gate through four states: no units, units configured for "app"/"rebootloading", a
 * different slot of the same page, and a signed-in VIP user.
 */
package com.app.ad;

import com.app.ad.placement.splash.SplashView;
import com.app.libuser.bean.UserInfoUtil;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;
import stubs.server.TestUsers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Ads (rule): an ad shows only when the config has units for its page and slot, and never for a VIP user. */
@RunWith(RobolectricTestRunner.class)
public class AdsRulesTest {

    /**
     * Runs after each test, so the ad config and the signed-in user do not carry into later tests
     * in the same JVM.
     */
    @After
    public void clear() {
        AdTesting.clear();
        UserInfoUtil.clearUserInfo();
    }

    @Test
    public void noAdWithoutConfigOrForVip() {
        StubServer server = AppHost.server();
        assertFalse("no config", SplashView.shouldShowAd());
        AdTesting.configure("app", "rebootloading");
        assertTrue(SplashView.shouldShowAd());
        assertFalse("other slot", com.app.ad.common.AdManager.get().shouldShowAd("app", "exit"));

        TestUsers.setVip(server, "13900003333", true);
        CommunityTesting.login(server, "13900003333");
        // Login finishes asynchronously, so the test waits for the VIP flag before it asks the
        // gate again.
        assertTrue("VIP login", AppHost.waitUntil(UserInfoUtil::isVip));
        assertFalse("VIP: no ad", SplashView.shouldShowAd());
    }
}
