package com.app.mine;

import android.app.Activity;
import android.widget.CompoundButton;

import com.app.R;
import com.app.main.MainActivity;
import com.app.mine.setting.SettingActivity;
import com.app.testing.AppHost;
import com.app.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job: Mine tab -> settings (hjsq://setting). The mobile-network playback switch is stored when tapped, and a settings
 * screen opened later shows the stored state; tapping again stores "off".
 */
@RunWith(RobolectricTestRunner.class)
public class SettingSwitchTest {

    @Test
    public void mobilePlaySwitchIsStored() {
        AppHost.server();
        ActivityController<MainActivity> main = AccountTesting.mainOnMine();
        AccountTesting.mine(main.get()).mBinding.setting.performClick();
        Activity setting = AppHost.follow(main.get());
        assertTrue(setting instanceof SettingActivity);
        CompoundButton mobilePlay = setting.findViewById(R.id.cbx_mobile_play);
        assertFalse("off by default", mobilePlay.isChecked());

        mobilePlay.performClick();
        assertTrue("stored", SharedPreferencesUtils.getMobilePlaySwitch());
        setting.finish();

        SettingActivity reopened = AppHost.launch(SettingActivity.class, null);
        CompoundButton again = reopened.findViewById(R.id.cbx_mobile_play);
        assertTrue("shown as stored", again.isChecked());
        again.performClick();
        assertFalse("stored off", SharedPreferencesUtils.getMobilePlaySwitch());
    }
}
