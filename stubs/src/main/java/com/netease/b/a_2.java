// Stand-in for NetEase ReadWap SDK (bridge WebView client): default page callbacks the copied ReadWebView overrides.
package com.netease.b;

import android.webkit.WebView;

public class a_2 {
    /** shouldOverrideUrlLoading: false lets the WebView load the url itself. */
    public boolean a(WebView view, String url) { return false; }

    /** onPageFinished. */
    public void b(WebView view, String url) { }

    /** onReceivedError. */
    public void a(WebView view, int errorCode, String description, String failingUrl) { }
}
