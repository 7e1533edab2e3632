/*
 * Gates Android logging behind Config's SHOW_TOAST_AND_LOGS flag, so every method here returns
 * without logging when the flag is false. Each level has two overloads: one takes any object and
 * uses its runtime class name as the tag, and the other takes the tag string directly. The v
 * overloads are instance methods reached through INSTANCE, while the other levels are static.
 */
package com.app.util;

import com.app.Config;

public final class Log {

    public static final Log INSTANCE = new Log();

    public void v(Object what, String log) {

        if (!Config.INSTANCE.getSHOW_TOAST_AND_LOGS()) return;

        // The tag is the object's runtime class name, so an anonymous class instance gives a
        // binary name such as Outer$1. A null object gives an empty tag.
        if (what != null) {
            android.util.Log.v(what.getClass().getName(), log);
        } else {
            android.util.Log.v("", log);
        }
    }


    public static void d(Object what, String log){
        if (!Config.INSTANCE.getSHOW_TOAST_AND_LOGS()) return ;
        if(what != null){
            android.util.Log.d(what.getClass().getName(), log);
        }else {
            android.util.Log.d("", log);
        }
    }

    public static void e(Object what, String log) {
        if (!Config.INSTANCE.getSHOW_TOAST_AND_LOGS()) return;
        if (what != null) {
            android.util.Log.e(what.getClass().getName(), log);
        } else {
            android.util.Log.e("", log);
        }
    }

    public static void i(Object what, String log) {
        if (!Config.INSTANCE.getSHOW_TOAST_AND_LOGS()) return;
        if (what != null) {
            android.util.Log.i(what.getClass().getName(), log);
        } else {
            android.util.Log.i("", log);
        }
    }

    public static void w(Object what, String log) {
        if (!Config.INSTANCE.getSHOW_TOAST_AND_LOGS()) return;
        if (what != null) {
            android.util.Log.w(what.getClass().getName(), log);
        } else {
            android.util.Log.w("", log);
        }
    }

    /**
     * A String argument selects this overload over the Object one because it is more specific, so
     * a string becomes the tag itself instead of "java.lang.String".
     */
    public void v(String what, String log) {
        if (!Config.INSTANCE.getSHOW_TOAST_AND_LOGS()) return;
        android.util.Log.v(what, log);
    }

    public static void d(String what, String log){
        if (!Config.INSTANCE.getSHOW_TOAST_AND_LOGS()) return ;
        android.util.Log.d(what, log);
    }

    public static void e(String what, String log) {
        if (!Config.INSTANCE.getSHOW_TOAST_AND_LOGS()) return;
        android.util.Log.e(what, log);
    }

    public static void i(String what, String log) {
        if (!Config.INSTANCE.getSHOW_TOAST_AND_LOGS()) return;
        android.util.Log.i(what, log);
    }

    public static void w(String what, String log) {
        if (!Config.INSTANCE.getSHOW_TOAST_AND_LOGS()) return;
        android.util.Log.w(what, log);
    }
}
