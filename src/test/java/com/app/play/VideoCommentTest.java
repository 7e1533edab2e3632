/*
 * Logs in, opens a VOD play page, and follows the comment bar in its video container fragment into
 * a CommentActivity built by hand from the recorded intent. A whitespace-only comment is checked
 * to stay local: a toast, the activity still open, and no save request at the server. A real
 * comment then closes the activity and reaches the server with content id 201, the same id the
 * activity got from its intent.
 */
package com.app.play;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.app.R;
import com.app.play.comment.CommentActivity;
import com.app.play.container.VideoContainerFragment;
import com.app.play.view.TvPlayerView;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The comment bar under the player opens CommentActivity; a blank comment is refused, a comment reaches the server with its video id. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoCommentTest {

    @Test
    public void commentCarriesItsVideoIdAndBlankIsRefused() throws Exception {
        StubServer server = AppHost.server();
        CommunityTesting.login(server, "13900000017");
        PlayActivity play = PlayTesting.openVod(server);
        TvPlayerView player = PlayTesting.find(play.getWindow().getDecorView(), TvPlayerView.class);
        assertTrue("playing", AppHost.waitUntil(player::isPlaying));

        // Keeps the last VideoContainerFragment in the manager's list; if there is none, container
        // stays null and the next line fails the test with a NullPointerException.
        Fragment container = null;
        for (Fragment f : play.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoContainerFragment) container = f;
        }
        container.getView().findViewById(R.id.tv_send_danmu).performClick();
        // Robolectric records the started activity instead of launching it, so its intent is taken
        // here and built with setup() to run create, start and resume.
        Intent next = shadowOf(play).getNextStartedActivity();
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, next).setup().get();
        assertEquals("201", comment.mVideoId);
        EditText edit = comment.findViewById(R.id.comment_edit);

        // Three spaces: blank only after trimming, so this checks that whitespace counts as empty.
        edit.setText("   ");
        comment.findViewById(R.id.comment_send).performClick();
        assertTrue("refused", AppHost.waitUntil(() -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(comment.isFinishing());
        // A null from lastParams means no request to the save path was recorded at all.
        assertNull("blank one not sent", server.lastParams("/ims/v1.0/comment/save"));

        edit.setText("第一集真好看");
        AppHost.screenshot(comment, "video-comment");
        comment.findViewById(R.id.comment_send).performClick();
        // The activity finishes at once on send, while the save request is polled for below rather
        // than asserted right away.
        assertTrue(comment.isFinishing());
        assertTrue("saved with its video id", AppHost.waitUntil(() -> {
            Map<String, Object> p = server.lastParams("/ims/v1.0/comment/save");
            // String.valueOf lets content_id match whether the parsed params hold it as a number
            // or a string.
            return p != null && "第一集真好看".equals(p.get("content")) && "201".equals(String.valueOf(p.get("content_id")));
        }));
        play.finish();
    }
}
