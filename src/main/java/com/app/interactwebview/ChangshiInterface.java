/*
 * Bridge with a single call that passes a message string from page script; JSNAME is its fixed
 * name.
 */
package com.app.interactwebview;

import android.webkit.JavascriptInterface;

public interface ChangshiInterface {
  String JSNAME = "unicom";

  @JavascriptInterface
  void notify(String message);
}
