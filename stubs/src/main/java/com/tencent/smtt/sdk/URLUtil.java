// Stand-in for Tencent X5 (TBS) web view: URL helpers, answered by android.webkit.URLUtil.
package com.tencent.smtt.sdk;

public final class URLUtil {
    private URLUtil() {
    }

    public static boolean isValidUrl(String url) {
        return android.webkit.URLUtil.isValidUrl(url);
    }
}
