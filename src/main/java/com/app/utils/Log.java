/*
 * Wraps android.util.Log so that each call writes only when Config.SHOW_LOG is true. The Object
 * overloads tag with the passed object's fully qualified runtime class name, and the String
 * overloads pass the tag through.
 */
package com.app.utils;

import com.app.media.Config;

public class Log {
    /**
     * A String-typed first argument, or a literal null, selects the String overload instead. An
     * Object-typed reference holding a String gets the tag java.lang.String, and a null reference
     * logs with an empty tag.
     */
    public static void d(Object object, String message) {
        if (Config.SHOW_LOG) {
            if (object != null) {
                android.util.Log.d(object.getClass().getName(), message);
            } else {
                android.util.Log.d("", message);
            }
        }
    }

    public static void e(Object object, String message) {
        if (Config.SHOW_LOG) {
            if (object != null) {
                android.util.Log.e(object.getClass().getName(), message);
            } else {
                android.util.Log.e("", message);
            }
        }
    }

    public static void i(Object object, String message) {
        if (Config.SHOW_LOG) {
            if (object != null) {
                android.util.Log.i(object.getClass().getName(), message);
            } else {
                android.util.Log.i("", message);
            }
        }
    }

    public static void v(Object object, String message) {
        if (Config.SHOW_LOG) {
            if (object != null) {
                android.util.Log.v(object.getClass().getName(), message);
            } else {
                android.util.Log.v("", message);
            }
        }
    }

    public static void w(Object object, String message) {
        if (Config.SHOW_LOG) {
            if (object != null) {
                android.util.Log.w(object.getClass().getName(), message);
            } else {
                android.util.Log.w("", message);
            }
        }
    }

    /**
     * The flag is checked at call time, but callers have already built the message string by then.
     */
    public static void d(String tag, String message) {
        if (Config.SHOW_LOG) {
            android.util.Log.d(tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (Config.SHOW_LOG) {
            android.util.Log.e(tag, message);
        }
    }

    public static void i(String tag, String message) {
        if (Config.SHOW_LOG) {
            android.util.Log.i(tag, message);
        }
    }

    public static void v(String tag, String message) {
        if (Config.SHOW_LOG) {
            android.util.Log.v(tag, message);
        }
    }

    public static void w(String tag, String message) {
        if (Config.SHOW_LOG) {
            android.util.Log.w(tag, message);
        }
    }

    /**
     * Only warnings have a Throwable variant; android.util.Log appends the throwable's stack trace
     * to the message.
     */
    public static void w(String tag, String message, Throwable t) {
        if (Config.SHOW_LOG) {
            android.util.Log.w(tag, message, t);
        }
    }
}
