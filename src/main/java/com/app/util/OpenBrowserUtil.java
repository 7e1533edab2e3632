/*
 * Opens a URL in a browser, either letting the system pick the handler or targeting the stock
 * Android browser activity by class name.
 */
package com.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class OpenBrowserUtil {

    public static final OpenBrowserUtil INSTANCE = new OpenBrowserUtil();

    private void openBrowser(Context context, String url,
                                  String pag, String cls) {
        try {
            // An empty or null URL is ignored. Any launch failure, such as no activity matching
            // the explicit class, is caught and only printed.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // NEW_TASK is required when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (pag != null && cls != null) {
                intent.setClassName(pag, cls);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openBrowserList(Context context, String url) {
        openBrowser(context, url, null, null);
    }

    public void openDefaultBrowser(Context context, String url) {
        openBrowser(context, url, "com.android.browser",
                "com.android.browser.BrowserActivity");
    }
}
