package com.app.threadedit;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.app.customview.bottomtab.BottomNavigationBar;
import com.app.libuser.bean.UserInfoUtil;
import com.app.login.PhoneLoginActivity;
import com.app.main.MainActivity;
import com.app.post.PostActivity;
import com.app.route.RouterManager;
import com.app.testing.AppHost;
import com.app.thread.threaddetail.ThreadDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 7: a new thread and a reply are saved through the program's screens and then listed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp", shadows = com.app.testing.SingletonLinkMovementMethod.class)
public class ThreadPostTest {

    private static View find(View view, String text) {
        return AppHost.find(view, t -> text.contentEquals(t.getText()));
    }

    private static boolean click(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v != null && v.performClick();
    }

    @Test
    public void newThreadAndReplyAreListed() {
        StubServer server = AppHost.server();
        String phone = "13912345677";
        PhoneLoginActivity login = AppHost.launch(PhoneLoginActivity.class, null);
        login.mViewModel.mPhone.set(phone);
        login.mViewModel.getSmsCode();
        assertTrue(AppHost.waitUntil(() -> server.lastSmsCode(phone) != null));
        login.mViewModel.mSmsCode.set(server.lastSmsCode(phone));
        login.mViewModel.clickOk();
        assertTrue("logged in", AppHost.waitUntil(() -> UserInfoUtil.isLogin() && !UserInfoUtil.getAuths().isEmpty()));

        // The topic screen's post button routes here with the topic id (TopicDetailActivity).
        RouterManager.INSTANCE.handleScheme(RouterManager.SCHEME_THREAD_EDIT, new RouterManager.Params().id("82"));
        Activity edit = AppHost.follow(login);
        assertTrue(String.valueOf(edit), edit instanceof ThreadEditActivity);
        ((TextView) edit.findViewById(R.id.et_title)).setText("周末一起看片");
        ((TextView) edit.findViewById(R.id.et_content)).setText("有人一起吗");
        // a picture from the picker (request 188) is uploaded with the thread
        edit.findViewById(R.id.add_picture).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = org.robolectric.Shadows.shadowOf(edit).getNextStartedActivityForResult();
        java.io.File png = new java.io.File(edit.getCacheDir(), "pic.png");
        try {
            java.nio.file.Files.write(png.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(png.getPath());
        media.setMimeType("image/png");
        org.robolectric.Shadows.shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, com.luck.picture.lib.PictureSelector
                .putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media))));
        edit.findViewById(R.id.btn_sure).performClick();
        assertTrue("thread saved", AppHost.waitUntil(edit::isFinishing));
        assertEquals(1, ((java.util.List<?>) server.lastParams("/ims/v1.0/thread/save").get("urls")).size());

        MainActivity main = AppHost.launch(MainActivity.class, null);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        AppHost.waitUntil(() -> bar.getBottomTabs().size() == 9);
        bar.getChildAt(2).performClick();
        assertTrue("new thread listed", AppHost.waitUntil(() -> AppHost.texts(main).contains("周末一起看片")));
        assertTrue(click(main, "周末一起看片"));
        Activity detail = AppHost.follow(main);
        assertTrue(detail instanceof ThreadDetailActivity);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(detail).contains("有人一起吗")));

        ((ThreadDetailActivity) detail).commentPanel.getMCommentInput().performClick();
        Activity reply = AppHost.follow(detail);
        assertTrue(String.valueOf(reply), reply instanceof PostActivity);
        ((TextView) reply.findViewById(R.id.comment_edit)).setText("我也来");
        reply.findViewById(R.id.comment_send).performClick();
        assertTrue("reply saved", AppHost.waitUntil(reply::isFinishing));
        assertTrue("reply listed", AppHost.waitUntil(() -> AppHost.texts(detail).contains("我也来")));
    }
}
