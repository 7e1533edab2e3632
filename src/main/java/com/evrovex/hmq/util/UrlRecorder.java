package com.evrovex.hmq.util;

import android.content.Context;

/** Remembers when each web page of the module was last opened (preferences "url_record": url -> ms). */
public class UrlRecorder {

    public static void record(String url, Context context) {
        if (url == null) return;
        context.getSharedPreferences("url_record", Context.MODE_PRIVATE).edit()
                .putLong(url, System.currentTimeMillis()).apply();
    }
}
