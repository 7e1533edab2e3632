package com.evrovex.hmq.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.evrovex.hmq.application.HMSQApplication;

/** Device facts: id, player choice (server config "leku_player"), whether notifications may be shown. */
public class DeviceUtils {

    public static String getDeviceId(Context context) {
        return CommonUtils.getDeviceId(context);
    }

    public static boolean useLekuPlayer() {
        return CommonUtils.configOn("leku_player");
    }

    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(HMSQApplication.getAppContext()).areNotificationsEnabled();
    }
}
