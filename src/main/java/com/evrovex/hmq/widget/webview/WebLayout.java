/*
 * Wraps a WebView and a 4-pixel progress strip in a RelativeLayout, built the same way by every
 * constructor through setup. The WebView client shows the strip when a page starts and hides it
 * when the page finishes. The chrome client feeds the strip fractional progress and passes the
 * page title to an optional TitleListener. HTTP and HTTPS navigation stays inside the WebView, and
 * other URL schemes go to the system as view intents. The WebView is destroyed when the layout
 * leaves the window.
 */
package com.evrovex.hmq.widget.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.evrovex.hmq.util.FormatUtils;

import java.io.File;

@SuppressLint("SetJavaScriptEnabled")
public class WebLayout extends RelativeLayout {
    /**
     * Kept so webClient can start activities for non-HTTP links.
     */
    private Context context;
    private WebView webView;
    private ProgressBarView progressBar;
    private View errorView;

    public WebLayout(Context context) {
        super(context);
        setup(context);
    }

    public WebLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    @TargetApi(11)
    public WebLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    @TargetApi(21)
    public WebLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context);
    }

    /**
     * The progress bar is built before the WebView is added because the clients call it. It is
     * added second, so it draws over the WebView's top edge at 4 pixels high.
     */
    void setup(Context context) {
        this.context = context;
        progressBar = new ProgressBarView(context);
        addView(createWebView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(progressBar, LayoutParams.MATCH_PARENT, 4);
    }

    @SuppressLint("JavascriptInterface")
    WebView createWebView(Context context) {
        webView = new WebView(context);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAppCacheEnabled(true);
        // The cache directory is created on first use if it does not exist yet.
        File appCacheDir = new File(FormatUtils.getStorageDir() + "web/");
        if (!appCacheDir.exists()) {
            appCacheDir.mkdirs();
        }
        webView.getSettings().setAppCachePath(appCacheDir.getAbsolutePath());
        // webClient and chromeClient are instance field initializers, which run before any
        // constructor body, so they are already non-null when setup reaches here.
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(chromeClient);
        return webView;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once detached, the WebView is destroyed, so this layout cannot be shown again and a new
        // instance is needed.
        webView.destroy();
    }

    WebViewClient webClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // startsWith("http") matches both http and https, and those load in place. Any other
            // scheme, such as tel: or market:, is sent as a browsable ACTION_VIEW intent, and if
            // no activity takes it the exception is only printed.
            if (url.startsWith("http")) {
                view.loadUrl(url);
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returning true stops the WebView from loading the URL itself, since both branches
            // have already dealt with it.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.hide();
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
            // Focus is requested again after a zoom change so the page keeps taking touch and key
            // input.
            webView.requestFocus();
            webView.requestFocusFromTouch();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Shows errorView if one is set, stops the load, and steps back to the previous page
            // when there is history to go back to.
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
            }
            try {
                webView.stopLoading();
            } catch (Exception ignore) {
            }

            if (webView.canGoBack()) {
                webView.goBack();
            }
        }
    };

    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress is raised to at least 5 so the bar is visible at once: 0 becomes 0.05 and
            // 42 becomes 0.42. A value of 100 is not forwarded, because onPageFinished hides the
            // bar instead.
            if (newProgress < 5) {
                newProgress = 5;
            }
            if (newProgress < 100) {
                progressBar.setProgress(newProgress / 100f);
            }
            // This fires on every update above 50, so one page can report its title several times
            // (for example at 60, 85 and 100), and listeners should accept repeats.
            if (newProgress > 50 && titleListener != null) {
                titleListener.onTitleReceived(view.getTitle());
            }
        }
    };

    public WebView getWebView() {
        return webView;
    }

    /**
     * Optional receiver for page titles; it may stay null.
     */
    private TitleListener titleListener;

    public void setOnReceivedTitleListener(TitleListener l) {
        titleListener = l;
    }

    public interface TitleListener {
        void onTitleReceived(String title);
    }
}
