package com.app.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.R;
import com.app.libuser.bean.UserInfoUtil;
import com.app.login.PhoneLoginActivity;
import com.app.login.PhoneLoginViewModel;
import com.app.main.MainActivity;
import com.app.testing.AppHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Shared steps of the account tests: SMS login on PhoneLoginActivity, MainActivity's Mine tab, views by text. */
final class AccountTesting {
    private AccountTesting() {
    }

    /** Logs in with the SMS code the server stand-in sent, as PhoneLoginTest does. */
    static void login(StubServer server, String phone) {
        PhoneLoginActivity login = AppHost.launch(PhoneLoginActivity.class, null);
        PhoneLoginViewModel vm = login.mViewModel;
        vm.mPhone.set(phone);
        vm.getSmsCode();
        assertTrue("code sent", AppHost.waitUntil(() -> server.lastSmsCode(phone) != null));
        vm.mSmsCode.set(server.lastSmsCode(phone));
        vm.clickOk();
        assertTrue("logged in", AppHost.waitUntil(() -> UserInfoUtil.isLogin() && phone.equals(UserInfoUtil.getPhoneNum())));
    }

    /** MainActivity (kept as a controller so it can be paused/resumed like the system does) showing its Mine tab. */
    static ActivityController<MainActivity> mainOnMine() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertTrue("tabs", AppHost.waitUntil(() -> AppHost.texts(main).contains("我的")));
        View tab = findText(main.getWindow().getDecorView(), "我的");
        assertNotNull(tab);
        ((View) tab.getParent()).performClick();
        tab.performClick();
        assertTrue("Mine tab shown", AppHost.waitUntil(() -> mine(main) != null));
        return controller;
    }

    static MineFragment mine(MainActivity main) {
        main.getSupportFragmentManager().executePendingTransactions();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content_container);
        return shown instanceof MineFragment && shown.getView() != null ? (MineFragment) shown : null;
    }

    /** Lays the window out at phone size, so lists bind their rows. */
    static void layout(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Waits until the text is on screen (laying the window out while waiting) and returns its view. */
    static View waitForText(android.app.Activity activity, String text) {
        View[] found = new View[1];
        AppHost.waitUntil(() -> {
            layout(activity);
            return (found[0] = findText(activity.getWindow().getDecorView(), text)) != null;
        });
        assertNotNull("on screen: " + text + " in " + AppHost.texts(activity), found[0]);
        return found[0];
    }

    static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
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
