package com.evrovex.hmq.util;

import android.app.Activity;
import android.view.WindowManager;

/** Window set-up of the module's own-status-bar screens. */
public class ActivityUtils {

    /** Lays the window out under a translucent status bar; the screen draws its own status-bar strip. */
    public static void setup(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        activity.getWindow().setAttributes(params);
    }
}
