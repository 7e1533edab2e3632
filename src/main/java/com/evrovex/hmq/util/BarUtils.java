/*
 * Hides or shows the status and navigation bars by changing only the fullscreen and
 * hide-navigation flags on the activity's decor view, leaving every other system UI flag as it
 * was.
 */
package com.evrovex.hmq.util;

import android.app.Activity;
import android.view.View;

/** Hides and shows the system bars over a full-screen player. */
public class BarUtils {

    public static void hideBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // OR adds the two flags to those already set, so calling this twice changes nothing.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public static void showBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The AND with the complement clears just these two flags.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
    }
}
