/*
 * Drives thread creation and replying end to end under Robolectric on a 360 by 1400 dp screen.
 * After login, the router's thread-edit scheme opens the edit screen with id 82, where a title, a
 * body and one picked picture are submitted. The stub server's recorded save parameters are then
 * checked for exactly one URL. The new thread is found on main tab 2 and opened, and a reply is
 * sent through the comment panel's input, which opens a separate post screen. The reply must show
 * on the still-open detail screen once the post screen finishes.
 */
package com.app.threadedit;

import android.app.Activity;
import android.widget.TextView;

import com.app.R;
import com.app.login.PhoneLoginActivity;
import com.app.main.MainActivity;
import com.app.post.PostActivity;
import com.app.route.RouterManager;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;
import com.app.thread.threaddetail.ThreadDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A new thread and a reply are saved through the program's screens and then listed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp", shadows = com.app.testing.SingletonLinkMovementMethod.class)
public class ThreadPostTest {

    @Test
    public void newThreadAndReplyAreListed() {
        StubServer server = AppHost.server();
        String phone = "13912345677";
        PhoneLoginActivity login = CommunityTesting.login(server, phone);

        // The topic screen's post button routes here with the topic id (TopicDetailActivity).
        RouterManager.INSTANCE.handleScheme(RouterManager.SCHEME_THREAD_EDIT, new RouterManager.Params().id("82"));
        // The screen the router starts is picked up from the login activity, the current screen at
        // this point.
        Activity edit = AppHost.follow(login);
        assertTrue(String.valueOf(edit), edit instanceof ThreadEditActivity);
        ((TextView) edit.findViewById(R.id.et_title)).setText("周末一起看片");
        ((TextView) edit.findViewById(R.id.et_content)).setText("有人一起吗");
        // a picture from the picker (request 188) is uploaded with the thread
        edit.findViewById(R.id.add_picture).performClick();
        // The add-picture click starts the picker for a result, and its captured intent is needed
        // to send a result back to the same request.
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = org.robolectric.Shadows.shadowOf(edit).getNextStartedActivityForResult();
        // A small file in the activity's cache directory gives the LocalMedia a real path. Only
        // its existence matters to the test.
        java.io.File png = new java.io.File(edit.getCacheDir(), "pic.png");
        try {
            java.nio.file.Files.write(png.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(png.getPath());
        media.setMimeType("image/png");
        // PictureSelector.putIntentResult packs the one-item media list into a result intent,
        // which is delivered as RESULT_OK as if the picker had returned it.
        org.robolectric.Shadows.shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, com.luck.picture.lib.PictureSelector
                .putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media))));
        edit.findViewById(R.id.btn_sure).performClick();
        // The edit screen finishes itself after the save, so isFinishing serves as the completion
        // signal.
        assertTrue("thread saved", AppHost.waitUntil(edit::isFinishing));
        // lastParams gives the parameters of the last request to the save path, and a "urls" list
        // of size 1 shows exactly one picture went with the thread.
        assertEquals(1, ((java.util.List<?>) server.lastParams("/ims/v1.0/thread/save").get("urls")).size());

        MainActivity main = CommunityTesting.mainTab(2).get();
        // The list loads asynchronously, so the screen's texts are polled until the new title
        // appears.
        assertTrue("new thread listed", AppHost.waitUntil(() -> AppHost.texts(main).contains("周末一起看片")));
        CommunityTesting.click(main, "周末一起看片");
        Activity detail = AppHost.follow(main);
        assertTrue(detail instanceof ThreadDetailActivity);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(detail).contains("有人一起吗")));

        ((ThreadDetailActivity) detail).commentPanel.getMCommentInput().performClick();
        // Tapping the comment input opens PostActivity rather than editing in place, so the reply
        // is typed on that screen.
        Activity reply = AppHost.follow(detail);
        assertTrue(String.valueOf(reply), reply instanceof PostActivity);
        ((TextView) reply.findViewById(R.id.comment_edit)).setText("我也来");
        reply.findViewById(R.id.comment_send).performClick();
        assertTrue("reply saved", AppHost.waitUntil(reply::isFinishing));
        // The detail screen stays open under the post screen and must show the reply after that
        // screen closes, which checks that it refreshes its comments.
        assertTrue("reply listed", AppHost.waitUntil(() -> AppHost.texts(detail).contains("我也来")));
    }
}
