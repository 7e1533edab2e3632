/*
 * Runs one casting flow under Robolectric against the stub server. It points the projection
 * service at the stub, logs in, binds a TV by feeding the device screen a scan result, and puts
 * one receiver into the LeLink service manager's device list. With the main activity launched and
 * a VOD playing, a tap on the player panel brings up the controls. The cast button then opens a
 * popup of receivers, and picking its single entry must change the status text and hand the
 * episode's media URL to the LeLink player. DeviceManager, LelinkServiceManager and LeLinkManager
 * are singletons that carry state between these steps, so the steps must run in this order.
 */
package com.app.play;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.R;
import com.app.controller.client.device.DeviceManager;
import com.app.databinding.PlayerControllerVodBindingImpl;
import com.app.mine.mydevice.MyDeviceActivity;
import com.app.play.lelink.LeLinkManager;
import com.app.play.view.TvPlayerView;
import com.app.service.ProjectionNetworkService;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.api.LelinkServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * With a TV bound, the player's controls show the projection panel; the cast button lists the LeLink receivers on
 * the network, and picking one pushes the playing video to it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CastToTvTest {

    @Test
    public void castPlayingVideoToTv() throws Exception {
        StubServer server = AppHost.server();
        // The service is given whatever port startProjection returns, so the service and the stub
        // agree on the port.
        ProjectionNetworkService.setMProjectionPort(server.startProjection(0));
        ProjectionNetworkService.setFallbackServer("http://127.0.0.1");
        CommunityTesting.login(server, "13900000021");
        MyDeviceActivity myTv = AppHost.launch(MyDeviceActivity.class, null);
        // The title bar's right button starts the scan screen for a result. Robolectric records
        // that start instead of running it, which is why the next line can fetch it.
        myTv.findViewById(R.id.btn_right).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(myTv).getNextStartedActivityForResult();
        // The scan result is delivered by hand, with the stub's TV auth code in the "result"
        // extra, and this binds the TV. Binding finishes asynchronously, hence the wait that
        // follows.
        shadowOf(myTv).receiveResult(scan.intent, 999, new Intent().putExtra("result", server.tvAuthCode()));
        // A connected device id above zero is what counts as a bound TV here.
        assertTrue("tv bound", AppHost.waitUntil(() -> DeviceManager.getInstance().getConnectedDeviceId() > 0));
        LelinkServiceInfo tv = new LelinkServiceInfo();
        tv.setName("客厅电视");
        tv.setUid("tv-1");
        // The receiver is added directly to the manager's device list before the player opens,
        // because the cast popup's list is later expected to hold exactly one entry.
        LelinkServiceManager.get().devices.add(tv);

        AppHost.launch(com.app.main.MainActivity.class, null);   // the program's start (it records the screen size the player is sized by)
        PlayActivity play = PlayTesting.openVod(server);
        TvPlayerView player = PlayTesting.find(play.getWindow().getDecorView(), TvPlayerView.class);
        assertTrue("playing", AppHost.waitUntil(player::isPlaying));
        PlayerControllerVodBindingImpl controls = PlayTesting.controls(play);
        long t = SystemClock.uptimeMillis();                                   // a tap on the picture shows the controls
        PlayerViewPanel panel = PlayTesting.find(play.getWindow().getDecorView(), PlayerViewPanel.class);
        // A DOWN and an UP at the same point, 20 ms apart, form a single tap.
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, 200, 0));
        // Advancing the main looper by 400 ms lets delayed work that shows the controls run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // This panel is expected only because a TV was bound earlier in the run.
        assertTrue("projection panel", AppHost.waitUntil(() -> controls.projectionController.getRoot().getVisibility() == View.VISIBLE));

        controls.btnDlna.performClick();
        // The popup is found as the latest one the application shadow recorded, not through the
        // activity.
        ListView devices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.device_list);
        assertTrue("receiver listed", AppHost.waitUntil(() -> devices.getAdapter().getCount() == 1));
        // performItemClick is given the adapter's own view for position 0, which imitates choosing
        // the one receiver.
        devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);
        TextView status = play.findViewById(R.id.tv_status_lelink);
        // contentEquals is used because getText returns a CharSequence, not a String.
        assertTrue("pushed", AppHost.waitUntil(() -> "投屏中".contentEquals(status.getText())));
        List<String> pushed = LeLinkManager.mLeLinkPlayer.pushedUrls;                // what the LeLink receiver was handed
        // Only the last pushed URL is checked, so earlier pushes don't fail the assertion. It must
        // equal baseUrl + "/media/ep201.wav".
        assertEquals(server.baseUrl() + "/media/ep201.wav", pushed.get(pushed.size() - 1));
        AppHost.screenshot(play, "cast-to-tv");
        play.finish();
    }
}
