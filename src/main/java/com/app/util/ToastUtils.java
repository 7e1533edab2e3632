/*
 * Shows short toasts through ToastCompat with the application context, logging an error instead of
 * failing when a toast hits a bad window token. The resource-id overloads first resolve their text
 * through ResourceUtil. The debug variants show their text only when Config enables toasts and
 * logs, and prefix it with "D: ".
 */
package com.app.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.app.Config;
import com.app.TvApplication;
import com.app.extended.ExtendedKt;
import com.app.toastcompat.BadTokenListener;
import com.app.toastcompat.ToastCompat;

public final class ToastUtils {
    public static final ToastUtils INSTANCE;

    public final static void show(@StringRes int res) {
        String content = ResourceUtil.INSTANCE.getString(res);
        show(content);
    }

    public final void showDebug(@StringRes int res) {
        String content = ResourceUtil.INSTANCE.getString(res);
        this.showDebug(content);
    }

    public final static void show(final String content) {
        // Null or empty text shows nothing.
        if (content == null || content.length() == 0) return;
        final TvApplication application = ExtendedKt.context();
        String threadName = Thread.currentThread().getName();
        // The main thread is detected by its thread name; any other thread posts the same toast to
        // the main looper instead.
        if ("main".equals(threadName)) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            ToastCompat.makeText(application, content, 0).setBadTokenListener(new BadTokenListener() {
                @Override
                public void onBadTokenCaught(Toast it) {
                    Log.INSTANCE.e("ToastUtils", "failed toast!");
                }
            }).show();
        } else {
            // A background thread has no looper to show a toast, so it is shown on the main thread
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastCompat.makeText(application, content, 0).setBadTokenListener(new BadTokenListener() {
                        @Override
                        public void onBadTokenCaught(Toast it) {
                            Log.INSTANCE.e("ToastUtils", "failed toast!");
                        }
                    }).show();
                }
            });

        }
    }

    public final void showDebug(String content) {
        if (!Config.INSTANCE.getSHOW_TOAST_AND_LOGS()) return;
        this.show("D: " + content);
    }

    static {
        ToastUtils instance = new ToastUtils();
        INSTANCE = instance;
    }
}
