package com.app.testing;

import android.app.Activity;
import android.view.View;

import com.app.R;
import com.app.customview.bottomtab.BottomNavigationBar;
import com.app.libuser.bean.UserInfoUtil;
import com.app.login.PhoneLoginActivity;
import com.app.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

import static org.junit.Assert.assertTrue;

/** Shared steps of the tests: SMS login, a bottom tab of MainActivity, the window at phone size, tapping a shown text. */
public final class CommunityTesting {
    private CommunityTesting() {
    }

    /** Logs this phone in with the SMS code the server stand-in sent, on PhoneLoginActivity, as a user would. */
    public static PhoneLoginActivity login(StubServer server, String phone) {
        PhoneLoginActivity login = AppHost.launch(PhoneLoginActivity.class, null);
        login.mViewModel.mPhone.set(phone);
        login.mViewModel.getSmsCode();
        assertTrue("code sent", AppHost.waitUntil(() -> server.lastSmsCode(phone) != null && login.mViewModel.mWaitingSmsCode.get()));
        login.mViewModel.mSmsCode.set(server.lastSmsCode(phone));
        login.mViewModel.clickOk();
        assertTrue("logged in", AppHost.waitUntil(() -> UserInfoUtil.isLogin() && phone.equals(UserInfoUtil.getPhoneNum())
                && !UserInfoUtil.getAuths().isEmpty()));
        return login;
    }

    /** MainActivity (its controller, to stop it as the system does) with bottom tab i tapped. */
    public static ActivityController<MainActivity> mainTab(int i) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        BottomNavigationBar bar = controller.get().findViewById(R.id.bottom_navigation_bar);
        assertTrue("tabs", AppHost.waitUntil(() -> bar.getBottomTabs().size() == 9));
        bar.getChildAt(i).performClick();
        return controller;
    }

    /** Lays the window out at 1080x1920, phone size (lists bind the rows that fit). */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Lays the window out at 1080x1920 and finds the shown text. */
    public static View find(Activity activity, String text) {
        layout(activity);
        return AppHost.find(activity.getWindow().getDecorView(), t -> text.contentEquals(t.getText()));
    }

    /** Waits for the text on screen and taps it (or the clickable view holding it). */
    public static void click(Activity activity, String text) {
        View[] v = new View[1];
        assertTrue("on screen: " + text, AppHost.waitUntil(() -> (v[0] = find(activity, text)) != null));
        assertTrue(AppHost.tap(v[0]));
    }
}
