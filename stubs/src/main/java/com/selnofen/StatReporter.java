// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): playback statistics; the SDK's analytics backend is not contacted, events are logged only.
package com.selnofen;

import android.content.Context;
import java.util.HashMap;

public class StatReporter {
    public static void onEvent(Context c, String id, HashMap<String, String> map) { Logger.v("sdk_stat", id + " " + map); }
    public static void beginEvent(Context c, String id, HashMap<String, String> map, String flag) { Logger.v("sdk_stat", "begin " + id + " " + map); }
    public static void updateEvent(Context c, String id, HashMap<String, String> map, String flag) { Logger.v("sdk_stat", "update " + id + " " + map); }
    public static void endEvent(Context c, String id, String flag) { Logger.v("sdk_stat", "end " + id); }
}
