// Stand-in for NetEase ReadWap SDK: opens non-web urls (app schemes) with an ACTION_VIEW intent.
package com.netease.readwap;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class e_2 {
    /** True when the url was handed to another app. */
    public static boolean b(Context context, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) return false;
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
