/*
 * One shared Toast field holds the current toast; every show first cancels it, so quick calls
 * replace the message instead of queueing. All variants use the application context.
 */
package com.evrovex.hmq.util;

import android.widget.Toast;

import com.evrovex.hmq.application.HMSQApplication;

public class ToastUtils {
    private static Toast toast;

    public static void show(String msg) {
        // Without this cancel, toasts shown in quick succession would line up one after another.
        cancelToast();
        toast = Toast.makeText(HMSQApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(String msg) {
        show(msg);
    }

    /** duration: Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    public static void showToast(String msg, int duration) {
        cancelToast();
        // duration is passed to Toast unchanged; show() always uses the short duration.
        toast = Toast.makeText(HMSQApplication.getAppContext(), msg, duration);
        toast.show();
    }

    public static void showShort(String msg) {
        show(msg);
    }

    public static void a(String msg) {
        show(msg);
    }

    public static void showErrorToast() {
        // A fixed network-error message, shown for the short duration.
        show("网络异常，请稍后重试");
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
