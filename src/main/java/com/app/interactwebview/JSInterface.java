/*
 * Declares the calls a WebView page can make into the app. These cover encrypting content with a
 * timestamp, reading channel and user ids, opening URLs in a new page (optionally full screen) or
 * silently, playing one or several URLs, logging, sharing and showing a source URL.
 * @JavascriptInterface marks each method as callable from script, and the Companion singleton
 * holds the bridge name returned by getJSNAME.
 */
package com.app.interactwebview;

import android.webkit.JavascriptInterface;

public interface JSInterface {
  Companion Companion = JSInterface.Companion.$$INSTANCE;

  @JavascriptInterface
  String encrypt(long time, String content);

  @JavascriptInterface
  String getChannelInfo();

  @JavascriptInterface
  String getUserId();

  @JavascriptInterface
  void loadUrlNewPage(String url, String title);

  @JavascriptInterface
  void loadUrlNewPage(String url, String title, boolean isFullScreen);

  @JavascriptInterface
  void loadUrlSilently(String url);

  @JavascriptInterface
  void log(String message);

  @JavascriptInterface
  void onGetSrc(String url);

  @JavascriptInterface
  void playUrl(String url);

  @JavascriptInterface
  void playUrls(String urls);

  @JavascriptInterface
  void showSharePop(String name, String desc, String imgUrl, String url);

  @JavascriptInterface
  void showSource(String url);


  public final class Companion {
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
