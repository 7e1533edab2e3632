package com.app.interactwebview;

import android.webkit.JavascriptInterface;

/**
 * Methods marked for the WebView JavaScript bridge. Calls from page scripts arrive on a WebView
 * background thread, so any UI work in implementations has to be posted to the main thread.
 */
public interface JSInterface {
  Companion Companion = JSInterface.Companion.$$INSTANCE;

  @JavascriptInterface
  String encrypt(long p0, String p1);

  @JavascriptInterface
  String getChannelInfo();

  @JavascriptInterface
  String getUserId();

  @JavascriptInterface
  void loadUrlNewPage(String p0, String p1);

  @JavascriptInterface
  void loadUrlNewPage(String p0, String p1, boolean p2);

  @JavascriptInterface
  void loadUrlSilently(String p0);

  @JavascriptInterface
  void log(String p0);

  @JavascriptInterface
  void onGetSrc(String p0);

  @JavascriptInterface
  void playUrl(String p0);

  @JavascriptInterface
  void playUrls(String p0);

  @JavascriptInterface
  void showSharePop(String p0, String p1, String p2, String p3);

  @JavascriptInterface
  void showSource(String p0);


  public final class Companion {
    /**
     * Not final, so a reassignment is seen by every later getJSNAME call.
     */
    public static String JSNAME;
    public static final Companion $$INSTANCE;

    public final String getJSNAME() {
      return JSNAME;
    }

    static {
      $$INSTANCE = new Companion();
      JSNAME = "JSInterface";
    }
  }
}
