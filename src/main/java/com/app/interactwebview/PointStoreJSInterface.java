/*
 * Declares the calls a points-store page can make: start a user login, read the app key and user
 * id, and open more tasks. The Companion singleton exposes the bridge name through getJSNAME.
 */
package com.app.interactwebview;

import android.webkit.JavascriptInterface;

public interface PointStoreJSInterface {
  Companion Companion = PointStoreJSInterface.Companion.$$INSTANCE;

  @JavascriptInterface
  void UserLogin();

  @JavascriptInterface
  String getAppKey();

  @JavascriptInterface
  String getUserId();

  @JavascriptInterface
  void moreTasks();


  public final class Companion {
    public static String JSNAME;
    public static final Companion $$INSTANCE;

    public final String getJSNAME() {
      return JSNAME;
    }

    static {
      $$INSTANCE = new Companion();
      JSNAME = "PointStoreJSInterface";
    }
  }
}
