/*
 * Activity that loads the URL from its launching intent into a full-screen WebView with JavaScript
 * enabled, and closes at once when no URL is given. Back steps through the page history before
 * leaving, and the WebView is destroyed together with the activity.
 */
package com.app.ad.view;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the web page an ad leads to (extra "WebViewActivity"); Back goes back in the page history
 * first.
 */
public class WebViewAdActivity extends Activity {

    public static final String EXTRA_URL = "WebViewActivity";

    public WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        setContentView(mWebView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url == null || url.isEmpty()) {
            // The content view is already set; returning here skips loadUrl, and onDestroy still
            // destroys the WebView.
            finish();
            return;
        }
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
