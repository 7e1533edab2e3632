/*
 * Declares the calls a WebView page can make to trigger app downloads and to launch another app,
 * either by URI or by package and class name. The downloads include a batch form that takes an
 * array of URLs. The Companion singleton exposes the fixed bridge name through getJSNAME.
 */
package com.app.interactwebview;

import android.webkit.JavascriptInterface;

public interface AdJsInterface {
  Companion Companion = AdJsInterface.Companion.$$INSTANCE;

  @JavascriptInterface
  void ForcedDowloadApp(String url, String appName);

  @JavascriptInterface
  String[] dowloadApps(String[] urls);

  @JavascriptInterface
  void downloadApp(String url, String appName);

  @JavascriptInterface
  boolean intentOtherApp(String uri);

  @JavascriptInterface
  boolean intentOtherApp(String packageName, String className);


  public final class Companion {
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
