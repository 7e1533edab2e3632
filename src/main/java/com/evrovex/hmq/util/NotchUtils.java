package com.evrovex.hmq.util;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/** Whether the screen has a notch (display cutout) where the activity's window is shown (Android 9 on). */
public class NotchUtils {

    public static boolean hasNotch(Activity activity) {
        if (Build.VERSION.SDK_INT < 28) return false;
        View decor = activity.getWindow().getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }
}
