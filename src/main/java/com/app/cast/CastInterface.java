/*
 * Methods a WebView page can call from JavaScript, marked @JavascriptInterface: log and onGetSrc,
 * each taking one string. The companion holds JSNAME, a public, non-final name under which an
 * implementation can be exposed.
 */
package com.app.cast;

import android.webkit.JavascriptInterface;

public interface CastInterface {

    Companion COMPANION = Companion.INSTANCE;

    @JavascriptInterface
    void log(String str);

    @JavascriptInterface
    void onGetSrc(String str);

    final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static String JSNAME = "JSInterface";

        public final String getJSNAME() {
            return JSNAME;
        }
    }
}
