package com.app.play;

import android.content.Intent;

import com.app.R;
import com.app.controller.client.device.DeviceManager;
import com.app.controller.view.RemoteControlActivity;
import com.app.mine.mydevice.MyDeviceActivity;
import com.app.service.ProjectionNetworkService;
import com.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The phone binds the TV by its scanned code, connects, and the remote control's OK key reaches the TV. */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {

    @Test
    public void okKeyReachesConnectedTv() {
        StubServer server = AppHost.server();
        // the projection service of the server host, on loopback
        ProjectionNetworkService.setMProjectionPort(server.startProjection(0));
        ProjectionNetworkService.setFallbackServer("http://127.0.0.1");
        PlayTesting.login(server, "13900000003");

        // My TV -> scan icon -> the scanner returns the TV's auth code
        MyDeviceActivity myTv = AppHost.launch(MyDeviceActivity.class, null);
        myTv.findViewById(R.id.btn_right).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(myTv).getNextStartedActivityForResult();
        assertNotNull("scanner opened", scan);
        assertEquals(999, scan.requestCode);
        shadowOf(myTv).receiveResult(scan.intent, 999, new Intent().putExtra("result", server.tvAuthCode()));
        assertTrue("tv bound and connected", AppHost.waitUntil(() -> DeviceManager.getInstance().getConnectedDeviceId() > 0));

        RemoteControlActivity remote = AppHost.launch(RemoteControlActivity.class, null);
        remote.mBinding.controlOk.performClick();
        assertTrue("ok command received", AppHost.waitUntil(() -> {
            for (Map<String, Object> c : server.receivedCommands()) {
                if ("ok".equals(c.get("message")) && c.get("command_id") instanceof Number
                        && ((Number) c.get("command_id")).intValue() == 1) {
                    return true;
                }
            }
            return false;
        }));
        remote.finish();
    }
}
