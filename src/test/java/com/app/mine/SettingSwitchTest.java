/*
 * Settings behaviour in two tests, each starting from a fresh stub server and app state. The first
 * test opens SettingActivity from the Mine tab, stores the mobile-play switch, and checks the
 * stored value on a second, newly launched instance. On that reopened screen it then picks a
 * storage volume and clears the cache. Before the storage row is tapped, the volumes are
 * registered with Robolectric's StatFs and StorageManager shadows so the chooser dialog has
 * entries. The second test registers two volumes and checks that dialog item indexes map to them
 * in registration order.
 */
package com.app.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.widget.CompoundButton;

import com.app.R;
import com.app.downloadcenter.DownloadShareUtils;
import com.app.main.MainActivity;
import com.app.mine.setting.SettingActivity;
import com.app.testing.AppHost;
import com.app.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: Mine tab -> settings (hjsq://setting). The mobile-network playback switch is stored when tapped, and a settings
 * screen opened later shows the stored state; tapping again stores "off". 缓存位置 lists the storage volumes and
 * stores the one chosen as the download path; 清除缓存 asks, then empties the cache.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingSwitchTest {

    @Test
    public void mobilePlaySwitchIsStored() throws Exception {
        // The returned server is not kept; the call is still made before any activity starts.
        AppHost.server();
        ActivityController<MainActivity> main = AccountTesting.mainOnMine();
        AccountTesting.mine(main.get()).mBinding.setting.performClick();
        Activity setting = AppHost.follow(main.get());
        assertTrue(setting instanceof SettingActivity);
        CompoundButton mobilePlay = setting.findViewById(R.id.cbx_mobile_play);
        assertFalse("off by default", mobilePlay.isChecked());

        mobilePlay.performClick();
        // Read back straight after the tap, with no waiting, so the switch is expected to store
        // synchronously.
        assertTrue("stored", SharedPreferencesUtils.getMobilePlaySwitch());
        // Finishing makes the next screen a new instance, which can only show "on" by reading the
        // stored value.
        setting.finish();

        SettingActivity reopened = AppHost.launch(SettingActivity.class, null);
        CompoundButton again = reopened.findViewById(R.id.cbx_mobile_play);
        assertTrue("shown as stored", again.isChecked());
        again.performClick();
        assertFalse("stored off", SharedPreferencesUtils.getMobilePlaySwitch());

        // the phone's storage: one volume with free space
        Application app = RuntimeEnvironment.getApplication();
        File phone = app.getExternalFilesDir(null);
        // Arguments are block count, free blocks and available blocks, so the volume reports half
        // its space as free.
        ShadowStatFs.registerStats(phone, 1000, 500, 500);
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("phone", phone,
                "phone", Process.myUserHandle(), Environment.MEDIA_MOUNTED).build());
        reopened.findViewById(R.id.layout_storage).performClick();
        // getLatestAlertDialog returns the dialog the tap just showed; its title identifies it as
        // the storage chooser.
        AlertDialog where = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("缓存位置", shadowOf(where).getTitle().toString());
        // Index 0 is the only registered volume, and its path is expected under the "sdcard_path"
        // key.
        shadowOf(where).clickOnItem(0);
        assertEquals("download path stored", phone.getPath(), DownloadShareUtils.getSdcardPathScannValue(app, "sdcard_path"));

        File cached = new File(app.getCacheDir(), "page.cache");
        // A non-empty file is placed in the cache directory so that its removal can be observed.
        Files.write(cached.toPath(), new byte[2048]);
        reopened.findViewById(R.id.layout_clear_cache).performClick();
        AlertDialog clear = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("清除缓存", shadowOf(clear).getTitle().toString());
        AppHost.screenshot(reopened, "settings-clear-cache");
        clear.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polled because the cache may be cleared off the main thread after the positive button.
        assertTrue("cache emptied", AppHost.waitUntil(() -> !cached.exists()));
    }

    @Test
    public void storageChoiceStoresChosenVolume() throws Exception {
        AppHost.server();
        // the phone's own storage and a removable card, no download path stored yet
        Application app = RuntimeEnvironment.getApplication();
        // The device's external storage stands for the phone volume; the card is a new directory
        // under the app's files, and mkdirs returning false would mean it already existed.
        File phone = Environment.getExternalStorageDirectory();
        File card = new File(app.getFilesDir(), "card");
        assertTrue(card.mkdirs());
        StorageManager storage = app.getSystemService(StorageManager.class);
        // Phone first, then card; the assertions below expect the dialog items in this same order.
        for (File volume : new File[] {phone, card}) {
            ShadowStatFs.registerStats(volume, 1000, 500, 500);
            shadowOf(storage).addStorageVolume(new StorageVolumeBuilder(volume.getName(), volume, volume.getName(),
                    Process.myUserHandle(), Environment.MEDIA_MOUNTED).build());
        }
        SettingActivity setting = AppHost.launch(SettingActivity.class, null);
        setting.findViewById(R.id.layout_storage).performClick();
        AlertDialog where = ShadowAlertDialog.getLatestAlertDialog();
        // The boolean result is ignored; the wait only gives the dialog a laid-out window so the
        // screenshot is not empty.
        AppHost.waitUntil(() -> where.getWindow().getDecorView().getWidth() > 0);
        AppHost.screenshot(where.getWindow().getDecorView(), "settings-storage");
        shadowOf(where).clickOnItem(0);
        assertEquals("手机存储 stored", phone.getPath(), DownloadShareUtils.getSdcardPathScannValue(app, "sdcard_path"));
        // The second choice overwrites the first under the same key.
        shadowOf(where).clickOnItem(1);
        assertEquals("SD卡 stored", card.getPath(), DownloadShareUtils.getSdcardPathScannValue(app, "sdcard_path"));
    }
}
