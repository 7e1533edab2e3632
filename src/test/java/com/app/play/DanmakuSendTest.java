/*
 * Covers two player scenarios around the danmaku send menu of PlayActivity for show 2. The first
 * opens the popup from the control bar and checks that an empty send is refused with a toast and
 * no comment/save request. It then sends typed text and waits for it to appear both in the
 * server's recorded params and among the DanmakuView's visible items, and finally switches danmaku
 * off. The second grants the record-audio permission, long-presses the speech key and waits for a
 * toast that reports the failure. Both log in first, and both read the stub server's request log
 * and Robolectric's latest toast and popup.
 */
package com.app.play;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.app.R;
import com.app.play.view.TvPlayerView;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.ui.widget.DanmakuView;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A danmaku typed in the send menu of the player is saved as a comment on the server and shown on the danmaku layer; an empty one is refused; the switch turns danmaku off; a failed voice input is shown. */
@RunWith(RobolectricTestRunner.class)
public class DanmakuSendTest {

    @Test
    public void sentDanmakuShows() {
        StubServer server = AppHost.server();
        CommunityTesting.login(server, "13900000001");
        PlayActivity play = PlayTesting.openVod(server);
        TvPlayerView player = PlayTesting.find(play.getWindow().getDecorView(), TvPlayerView.class);
        assertTrue("playing", AppHost.waitUntil(player::isPlaying));

        // tvSendDanmu comes from the data binding of the player's control bar, found by
        // PlayTesting.controls.
        View send = PlayTesting.controls(play).tvSendDanmu;             // the control bar's danmaku button
        AppHost.tap(send);
        // The latest popup window the application shadow recorded is the send menu. A null here
        // would mean the tap opened nothing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("send menu", popup);
        View menu = popup.getContentView();
        menu.findViewById(R.id.btn_msgview_send).performClick();        // nothing typed: refused, nothing sent
        assertTrue("refused", AppHost.waitUntil(() -> "输入内容不能为空哦".equals(ShadowToast.getTextOfLatestToast())));
        // A null from lastParams means no save request was recorded at all.
        assertNull(server.lastParams("/ims/v1.0/comment/save"));
        // The menu is tapped open again, but the views from the first popup's content are still
        // the ones used. Text is set directly on the field rather than typed key by key.
        AppHost.tap(send);
        ((EditText) menu.findViewById(R.id.chat_input)).setText("好看好看");
        menu.findViewById(R.id.btn_msgview_send).performClick();

        // The save is asynchronous, so this polls; p stays null until a request arrives.
        assertTrue("saved on the server", AppHost.waitUntil(() -> {
            Map<String, Object> p = server.lastParams("/ims/v1.0/comment/save");
            return p != null && "好看好看".equals(p.get("content"));
        }));
        DanmakuView danmakuView = PlayTesting.find(play.getWindow().getDecorView(), DanmakuView.class);
        assertTrue("shown on the danmaku layer", AppHost.waitUntil(() -> {
            IDanmakus shown = danmakuView.getCurrentVisibleDanmakus();
            for (BaseDanmaku d : shown.getCollection()) {
                // String.valueOf turns a null text into "null", so an empty danmaku item can't
                // throw here.
                if (String.valueOf(d.text).contains("好看好看")) return true;
            }
            return false;
        }));
        // the switch beside 写评论 turns danmaku off: the bar's 写评论 goes with it
        View toggle = play.findViewById(R.id.iv_danmu);
        // The toggle starts selected, which is the danmaku-on state this step begins from.
        assertTrue(toggle.isSelected());
        toggle.performClick();
        // Both conditions must hold at once: the toggle is deselected and the bar's send button is
        // gone.
        assertTrue("off", AppHost.waitUntil(() -> !toggle.isSelected()
                && play.findViewById(R.id.tv_send_danmu).getVisibility() == View.GONE));
        play.finish();
    }

    @Test
    public void failedSpeechIsShown() {
        StubServer server = AppHost.server();
        CommunityTesting.login(server, "13900000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PlayTesting.registerMedia(server, "ep201.wav", "ep202.wav", "ep203.wav");
        // playShow returns the controller, so the activity can be taken through its lifecycle at
        // the end.
        ActivityController<PlayActivity> play = PlayTesting.playShow(2);
        AppHost.tap(PlayTesting.controls(play.get()).tvSendDanmu);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The toast is matched by substring, so any wording around the failure reason still
        // passes.
        menu.findViewById(R.id.speech).performLongClick();             // hold to speak: the speech cloud is not reachable here
        assertTrue("the failure is shown", AppHost.waitUntil(() ->
                String.valueOf(ShadowToast.getTextOfLatestToast()).contains("speech cloud not reachable")));
        // The lifecycle is driven in order: pause, then stop, then destroy.
        play.pause().stop().destroy();
    }
}
