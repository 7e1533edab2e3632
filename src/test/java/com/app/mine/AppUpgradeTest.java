/*
 * Runs the upgrade flow in three passes against one stub server. With no offer, the launch shows
 * no dialog and Settings' check only toasts that the app is up to date. After offerUpgrade, a
 * fresh MainActivity shows the dialog with the offered version, cancel closes it, and Settings
 * marks its entry as new. OK then queues a DownloadManager request. The test performs that
 * transfer itself, marks it successful and broadcasts completion, then expects an install intent.
 * upgradeDialog recognises the dialog by its ok and message views, and openSettings follows the
 * activity started from the Mine tab's setting entry.
 */
package com.app.mine;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.widget.TextView;

import com.app.R;
import com.app.main.MainActivity;
import com.app.mine.setting.SettingActivity;
import com.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * With no upgrade in the config neither MainActivity nor Settings' 检查更新 offers one; once the server offers
 * a newer version, MainActivity shows the upgrade dialog, Settings marks 检查更新(New), and 立即更新 downloads the
 * server's APK and, when the download completes, hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppUpgradeTest {

    @Test
    public void offeredUpgradeDownloadsNoneOfferedShowsNothing() throws Exception {
        StubServer server = AppHost.server();
        ActivityController<MainActivity> main = AccountTesting.mainOnMine();
        assertNull("no upgrade dialog", upgradeDialog());
        SettingActivity setting = openSettings(main.get());
        assertEquals("检查更新", setting.mBinding.tvUpdate.getText().toString());
        setting.mBinding.layoutUpdata.performClick();
        assertTrue(AppHost.waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(upgradeDialog());

        server.offerUpgrade("9.9.9");
        // The dialog is expected on start, so the offer only shows once a new MainActivity is set
        // up on the Mine tab.
        main.get().finish();
        AccountTesting.mainOnMine();
        assertTrue("upgrade dialog", AppHost.waitUntil(() -> upgradeDialog() != null));
        assertEquals("新版本 9.9.9", ((TextView) upgradeDialog().findViewById(R.id.message)).getText().toString());
        upgradeDialog().findViewById(R.id.cancel).performClick();

        // Settings is reached through another new MainActivity; its update entry is expected to
        // carry the New mark now.
        setting = openSettings(AccountTesting.mainOnMine().get());
        assertEquals("检查更新(New)", setting.mBinding.tvUpdate.getText().toString());
        setting.mBinding.layoutUpdata.performClick();
        assertTrue(AppHost.waitUntil(() -> upgradeDialog() != null));
        AppHost.screenshot(upgradeDialog().getWindow().getDecorView(), "upgrade-dialog");
        upgradeDialog().findViewById(R.id.ok).performClick();

        // the system's downloader: fetches the APK from the server into the destination and reports completion
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's shadow downloader only records requests and fetches nothing, so the
        // transfer is done by hand below.
        ShadowDownloadManager downloads = shadowOf(app.getSystemService(DownloadManager.class));
        assertTrue("download queued", AppHost.waitUntil(() -> downloads.getRequestCount() == 1));
        // Shadow.extract exposes the request's uri, destination and status, which the real request
        // class keeps hidden.
        ShadowDownloadManager.ShadowRequest apk = Shadow.extract(downloads.getRequest(0));
        assertEquals(server.baseUrl() + "/media/hmsq-9.9.9.apk", apk.getUri().toString());
        // Copies the served APK into the request's destination, so the file exists before
        // completion is reported.
        try (InputStream in = new URL(apk.getUri().toString()).openStream()) {
            Files.copy(in, new File(apk.getDestination().getPath()).toPath());
        }
        // The status is set before the broadcast, so the request already reads as successful when
        // the completion is handled.
        apk.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        Intent[] install = new Intent[1];
        // Each poll takes the next started activity into install[0] and succeeds once it is an
        // ACTION_VIEW intent.
        assertTrue("installer opened", AppHost.waitUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction())));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(install[0].getData().toString().endsWith("hmsq-9.9.9.apk"));
    }

    private static SettingActivity openSettings(MainActivity main) {
        AccountTesting.mine(main).mBinding.setting.performClick();
        Activity setting = AppHost.follow(main);
        assertTrue(setting instanceof SettingActivity);
        return (SettingActivity) setting;
    }

    /** The upgrade dialog (dialog_zy_update) on screen, or null. */
    private static Dialog upgradeDialog() {
        // Returns the first showing match or null, so callers use it both as a presence test and
        // to reach its views.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.ok) != null && d.findViewById(R.id.message) != null) {
                return d;
            }
        }
        return null;
    }
}
