// Stand-in for NetEase ReadWap SDK (page statistics): the page's stats events are not sent anywhere.
package com.netease.a;

import android.content.Context;
import java.util.Map;

public class a_2 {
    private static a_2 instance;

    /** init(context, appKey, appVersion, channel, ...). */
    public static synchronized void a(Context context, String appKey, String version, String channel, boolean b1, boolean b2) {
        if (instance == null) instance = new a_2();
    }

    /** The instance, or null before init. */
    public static synchronized a_2 a() { return instance; }

    public void a(boolean debug) { }
    public void a(String eventId, String category, String label, Map<String, String> attributes) { }
    public void c() { }
    public void d() { }
}
