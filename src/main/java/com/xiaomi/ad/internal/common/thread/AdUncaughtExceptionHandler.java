/*
 * Tracks uncaught thread exceptions through AdTracker and, when ThreadUtils.shouldForward allows,
 * also hands them to another handler. On the forwarding path an exception is tracked only if its
 * stack trace text mentions the package name. On the other path every exception is tracked and no
 * other handler is called.
 */
package com.xiaomi.ad.internal.common.thread;

import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.ad.common.SdkConfig;
import com.xiaomi.ad.internal.common.AdTracker;
import com.xiaomi.ad.internal.common.thread.ThreadUtils;

public class AdUncaughtExceptionHandler implements java.lang.Thread.UncaughtExceptionHandler {
    public static final String PACKAGE_NAME = "com.xiaomi.ad";
    public static final String UNCATCH_TAG = "UncatchException";
    /**
     * Handler to pass forwarded exceptions on to; when null, the process-wide default handler is
     * used instead.
     */
    public Thread.UncaughtExceptionHandler nextHandler;
    public static final String TAG = "AdUncaughtExceptionHandler";

    public AdUncaughtExceptionHandler() {

    }

    public AdUncaughtExceptionHandler(Thread.UncaughtExceptionHandler nextHandler) {
        this.nextHandler = nextHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        if (ThreadUtils.shouldForward(thread)) {
            // Only exceptions that pass through SDK code are tracked before handing them on.
            String thorwStackTrace = Log.getStackTraceString(ex);
            // An empty trace skips tracking; the test is a plain substring match, so any frame or
            // message containing the package name counts.
            if (!TextUtils.isEmpty(thorwStackTrace) && thorwStackTrace.contains(PACKAGE_NAME)) {
                AdTracker.getInstance().trackException(SdkConfig.getContext(), TAG, UNCATCH_TAG, ex);
            }
            if (nextHandler != null) {
                nextHandler.uncaughtException(thread, ex);
            } else {
                // Falls back to the default handler; if none is set, the exception ends here after
                // any tracking.
                Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
                if (oldHandler != null) {
                    oldHandler.uncaughtException(thread, ex);
                }
            }
        } else {
            // Non-forwarded exceptions are tracked whatever their origin and go to no other
            // handler.
            AdTracker.getInstance().trackException(SdkConfig.getContext(), TAG, UNCATCH_TAG, ex);
        }


    }
}
