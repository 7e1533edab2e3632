package com.app.interactwebview;

import android.webkit.JavascriptInterface;

/**
 * Methods marked for the WebView JavaScript bridge. Bridge calls run on a WebView background
 * thread, not the main thread.
 */
public interface AdJsInterface {
  Companion Companion = AdJsInterface.Companion.$$INSTANCE;

  @JavascriptInterface
  void ForcedDowloadApp(String p0, String p1);

  @JavascriptInterface
  String[] dowloadApps(String[] p0);

  @JavascriptInterface
  void downloadApp(String p0, String p1);

  @JavascriptInterface
  boolean intentOtherApp(String p0);

  @JavascriptInterface
  boolean intentOtherApp(String p0, String p1);


  public final class Companion {
    /**
     * Set in the static block but not final, so it can be reassigned at runtime.
     */
    public static String JSNAME;
    public static final Companion $$INSTANCE;

    public final String getJSNAME() {
      return JSNAME;
    }

    static {
      $$INSTANCE = new Companion();
      JSNAME = "dopoolAdInterface";
    }
  }
}
