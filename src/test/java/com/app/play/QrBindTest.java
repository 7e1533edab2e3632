package com.app.play;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;

import com.app.R;
import com.app.controller.client.device.DeviceManager;
import com.app.mine.mydevice.MyDeviceActivity;
import com.app.service.ProjectionNetworkService;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;
import com.app.zxing.activity.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My TV's scan icon opens the QR scanner; the code read from the camera goes back to My TV, which binds the
 * TV with it: a code that is no TV's is refused, the TV's own code binds and connects it, and My TV shows it connected.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// by name: the rename case binds and connects the TV (statics), so it runs after the no-TV start of the first
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class QrBindTest {

    @Test
    public void scannedCodeBindsTvWrongCodeRefused() throws Exception {
        StubServer server = AppHost.server();
        MyDeviceActivity myTv = openMyTv(server, "13900000026");

        scan(myTv, "XX0000");
        assertTrue("refused", AppHost.waitUntil(() -> "连接设备失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, DeviceManager.getInstance().getConnectedDeviceId());

        scan(myTv, server.tvAuthCode());
        assertTrue("bound and connected", AppHost.waitUntil(() -> DeviceManager.getInstance().getConnectedDeviceId() > 0));
        // My TV shows the TV connected (its row offers 断开), no longer 正在连接设备… nor the no-TV 绑定设备
        assertTrue("connected shown", AppHost.waitUntil(() -> AppHost.texts(myTv).contains("断开")
                && !AppHost.texts(myTv).contains("正在连接设备…") && !AppHost.texts(myTv).contains("绑定设备")));
        AppHost.screenshot(myTv, "qr-bound-tv");
    }

    /** The bound TV's 编辑: tapping a suggested name fills the name field, and 确定 renames the TV with it. */
    @Test
    public void suggestedNameRenamesBoundTv() throws Exception {
        StubServer server = AppHost.server();
        MyDeviceActivity myTv = openMyTv(server, "13900000126");
        scan(myTv, server.tvAuthCode());

        CommunityTesting.click(myTv, "编辑");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        assertTrue(AppHost.tap(AppHost.find(root, t -> "主卧中的电视".contentEquals(t.getText()))));
        assertEquals("主卧中的电视", ((EditText) dialog.findViewById(R.id.edit_device_name)).getText().toString());
        dialog.findViewById(R.id.confirm_edit_device_name).performClick();
        assertTrue("renamed", AppHost.waitUntil(() -> server.lastParams("/ims/v1.0/screen/device/rename") != null
                && "主卧中的电视".equals(server.lastParams("/ims/v1.0/screen/device/rename").get("custom_name"))));
    }

    /** The TV side listens on this machine; a user logs in and opens My TV with the camera allowed. */
    private static MyDeviceActivity openMyTv(StubServer server, String phone) {
        ProjectionNetworkService.setMProjectionPort(server.startProjection(0));
        ProjectionNetworkService.setFallbackServer("http://127.0.0.1");
        CommunityTesting.login(server, phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return AppHost.launch(MyDeviceActivity.class, null);
    }

    /** Scan icon -> CaptureActivity; its camera shows the QR code of text; the result goes back to My TV. */
    private static void scan(MyDeviceActivity myTv, String text) throws Exception {
        myTv.findViewById(R.id.btn_right).performClick();
        ShadowActivity.IntentForResult request = shadowOf(myTv).getNextStartedActivityForResult();
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, request.intent).setup().get();
        SurfaceView preview = capture.findViewById(R.id.capture_preview);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // the camera hands a preview frame (NV21: luminance from the QR code, then neutral chroma)
        int size = 240;
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] frame = new byte[size * size * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                frame[y * size + x] = (byte) (qr.get(x, y) ? 0 : 255);
            }
        }
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(size, size);
        camera.setParameters(parameters);
        ((Camera.PreviewCallback) capture).onPreviewFrame(frame, camera);
        assertTrue("scanner closes with the code", capture.isFinishing());
        shadowOf(myTv).receiveResult(request.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }
}
