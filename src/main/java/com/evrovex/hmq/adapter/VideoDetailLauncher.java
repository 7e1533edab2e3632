package com.evrovex.hmq.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evrovex.hmq.util.DeviceUtils;

/** Opens the detail/play screen of a video by its id ("lekuid"): the Leku player screen or the standard one. */
public class VideoDetailLauncher {

    public static void launch(Context activity, String lekuId) {
        Intent intent = new Intent();
        if (!(activity instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // by name: the player screens are large and come into the build on their own
        intent.setClassName(activity, DeviceUtils.useLekuPlayer()
                ? "com.evrovex.hmq.video.LekuVideoActivity" : "com.evrovex.hmq.video.VideoActivity");
        intent.putExtra("lekuid", lekuId);
        activity.startActivity(intent);
    }
}
