// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): logging to android.util.Log.
package com.selnofen;

import android.util.Log;

public class Logger2 {
    public static void debug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
}
