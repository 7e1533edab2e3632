// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): logging to android.util.Log.
package com.selnofen;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void i(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void v(String tag, String msg) { Log.v(tag, String.valueOf(msg)); }
}
