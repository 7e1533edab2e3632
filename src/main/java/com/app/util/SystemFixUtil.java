/*
 * Calls, through reflection, the stop method that a finalizer watchdog daemon class inherits from
 * its superclass, on that class's static INSTANCE. This runs only when AppUtils.INSTANCE.isEMUI()
 * is true and the API level is exactly 23. Any failure, including missing classes or members, is
 * caught and only printed.
 */
package com.app.util;

import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SystemFixUtil {
    /**
     * Stops the finalizer watchdog daemon on EMUI devices running API 23.
     */
    public static void majorGCTimeOut() {
        try {
            if (AppUtils.INSTANCE.isEMUI()) {
                if(Build.VERSION.SDK_INT == 23) {
                    Class FinalizerDaemonClz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
                    Method waitMethod = FinalizerDaemonClz.getSuperclass().getDeclaredMethod("stop");
                    waitMethod.setAccessible(true);
                    Field field = FinalizerDaemonClz.getDeclaredField("INSTANCE");
                    field.setAccessible(true);
                    Object FinalizerDaemon = field.get(null);
                    waitMethod.invoke(FinalizerDaemon);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
