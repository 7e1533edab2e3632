/*
 * Drives one signed-in account through the profile screen against the stub server: rename, bind a
 * second phone, change the avatar, then log out. Each step taps a real view and uses
 * AppHost.follow to reach the next activity, then checks two things: the parameters the stub
 * server recorded and the values cached in UserInfoUtil. The profile activity stays open
 * throughout, so later taps on it rely on each sub-screen having finished first. Logout must come
 * last, because it finishes the profile and clears the user, and the closing Mine-tab assertions
 * depend on both.
 */
package com.app.mine;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;

import com.app.R;
import com.app.databinding.ActivityPhoneBindBinding;
import com.app.libuser.bean.UserInfoUtil;
import com.app.login.PhoneBindActivity;
import com.app.main.MainActivity;
import com.app.mine.editname.EditNickNameActivity;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job: Mine header -> UserProfileActivity -> nickname row -> EditNickNameActivity saves a new name on the server;
 * the phone row binds a new phone to the same account; then "quit login" on the profile logs out and the Mine header
 * asks to log in again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileNicknameTest {

    @Test
    public void editNicknameThenLogOut() throws Exception {
        StubServer server = AppHost.server();
        String phone = "13900001111";
        // Logging in before MainActivity is built lets the Mine header render the signed-in state
        // from the start.
        CommunityTesting.login(server, phone);
        ActivityController<MainActivity> main = AccountTesting.mainOnMine();
        MineFragment mine = AccountTesting.mine(main.get());
        // The expected default name ends in the last four digits of the phone used to log in; it
        // is polled because user info arrives asynchronously.
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(main.get()).contains("用户1111")));

        // For a signed-in user, the header row opens the profile, not the login screen, as the
        // next assertion checks.
        mine.mBinding.login.performClick();
        Activity profile = AppHost.follow(main.get());
        assertTrue(profile instanceof UserProfileActivity);
        assertTrue("profile shows the name", AppHost.waitUntil(() -> AppHost.texts(profile).contains("用户1111")));
        AppHost.screenshot(profile, "profile");

        profile.findViewById(R.id.rl_nickname).performClick();
        Activity edit = AppHost.follow(profile);
        assertTrue(edit instanceof EditNickNameActivity);
        AppHost.screenshot(edit, "edit-nickname");
        // findEdit reads the edit field through the activity's data binding; it must already be
        // prefilled with the current name.
        android.widget.EditText name = findEdit(edit);
        assertEquals("用户1111", name.getText().toString());
        name.setText("小明的号");
        edit.findViewById(R.id.btn_sure).performClick();
        // The screen finishing is the only sign the save went through, so it is awaited before the
        // server parameters are read.
        assertTrue("saved and closed", AppHost.waitUntil(edit::isFinishing));
        // on closing, the edit screen reloads the user from the server; the user sees that land before logging out
        assertTrue("user reloaded", AppHost.waitUntil(() -> "小明的号".equals(UserInfoUtil.getUserName())));
        // lastParams returns the body of the most recent request to this path, which at this point
        // is the nickname update.
        assertEquals("小明的号", server.lastParams("/ims/v1.0/user/update").get("nickname"));

        // bind a new phone: PhoneBindActivity sends /ims/v1.0/user/bind for the signed-in user
        profile.findViewById(R.id.bind_phone).performClick();
        // The direct cast doubles as the type check: a different activity would fail the test with
        // ClassCastException.
        PhoneBindActivity bind = (PhoneBindActivity) AppHost.follow(profile);
        AppHost.screenshot(bind, "phone-bind");
        // The activity exposes no binding field, so it is recovered from the first child of the
        // content frame.
        ActivityPhoneBindBinding b = DataBindingUtil.findBinding(((android.view.ViewGroup) bind.findViewById(android.R.id.content)).getChildAt(0));
        // The phone and SMS code are set on the view model's observable fields, not typed into
        // views.
        bind.mViewModel.mPhone.set("13900001112");
        b.getVerificationBtn.performClick();
        // The stub server records each SMS code it issues; the test waits until one exists, then
        // reads the same code back in the next step.
        assertTrue(AppHost.waitUntil(() -> server.lastSmsCode("13900001112") != null));
        bind.mViewModel.mSmsCode.set(server.lastSmsCode("13900001112"));
        b.btnOk.performClick();
        assertTrue("bound", AppHost.waitUntil(() -> "13900001112".equals(UserInfoUtil.getPhoneNum())));
        // The bind request carries the new number as open_id, and the nickname from the earlier
        // step must survive binding.
        assertEquals("13900001112", server.lastParams("/ims/v1.0/user/bind").get("open_id"));
        assertEquals("小明的号", UserInfoUtil.getUserName());

        // avatar: the picker (for result 188) hands back a compressed picture; it is uploaded and set on the user
        profile.findViewById(R.id.rl_avatar).performClick();
        // The captured intent is reused by receiveResult below so Robolectric routes the result to
        // this request.
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = org.robolectric.Shadows.shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        java.io.File png = new java.io.File(profile.getCacheDir(), "head.png");
        java.nio.file.Files.write(png.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(png.getPath());
        // Path and compress path both point at the same small file the test wrote, so the upload
        // has a file to send whichever path is read.
        media.setCompressPath(png.getPath());
        org.robolectric.Shadows.shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media))));
        // The nickname step already used this endpoint, so waiting for an avatar key is what tells
        // the new avatar request apart from the old one.
        assertTrue("avatar sent", AppHost.waitUntil(() -> server.lastParams("/ims/v1.0/user/update").containsKey("avatar")));
        Object avatar = server.lastParams("/ims/v1.0/user/update").get("avatar");
        // The value the server received is captured once and must then appear as the cached user's
        // avatar.
        assertTrue("avatar stored", AppHost.waitUntil(() -> avatar.equals(UserInfoUtil.getUser().avatar)));

        profile.findViewById(R.id.btn_quit_login).performClick();
        // Both conditions are polled together: the user is cleared and the profile closes.
        assertTrue("logged out", AppHost.waitUntil(() -> !UserInfoUtil.isLogin() && profile.isFinishing()));
        assertTrue(server.requests().stream().anyMatch(r -> r.endsWith("/ims/v1.0/user/logout")));

        // A pause/resume cycle gives the Mine tab a resume in which the signed-out header ("点击登录")
        // can appear.
        main.pause().resume();
        assertTrue("Mine asks to log in", AppHost.waitUntil(() -> AppHost.texts(main.get()).contains("点击登录")));
        assertFalse(AppHost.texts(main.get()).contains("小明的号"));
    }

    /**
     * Looks up ActivityEditNickNameBinding from the content frame's first child and returns its
     * etName field; it assumes that child carries this binding type.
     */
    private static android.widget.EditText findEdit(Activity activity) {
        return ((com.app.databinding.ActivityEditNickNameBinding) androidx.databinding.DataBindingUtil
                .findBinding(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0))).etName;
    }
}
