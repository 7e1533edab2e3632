// Stand-in for Tencent X5 (TBS) web view: a FrameLayout holding a system android.webkit.WebView (the X5 fallback mode).
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import java.util.Map;

public class WebView extends FrameLayout {
    private final android.webkit.WebView view;
    private WebSettings settings;
    private WebViewClient webViewClient = new WebViewClient();
    private WebChromeClient webChromeClient = new WebChromeClient();

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        view = new android.webkit.WebView(context);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        view.setWebViewClient(new SystemClient());
        view.setWebChromeClient(new SystemChromeClient());
    }

    public android.webkit.WebView getView() {
        return view;
    }

    public WebSettings getSettings() {
        if (settings == null) {
            settings = new WebSettings(view.getSettings());
        }
        return settings;
    }

    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    public void setWebViewClient(WebViewClient client) {
        webViewClient = client != null ? client : new WebViewClient();
    }

    public WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    public void setWebChromeClient(WebChromeClient client) {
        webChromeClient = client != null ? client : new WebChromeClient();
    }

    public void setDownloadListener(DownloadListener listener) {
        view.setDownloadListener(listener);
    }

    public void addJavascriptInterface(Object object, String name) {
        view.addJavascriptInterface(object, name);
    }

    public void loadUrl(String url) {
        view.loadUrl(url);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        view.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void reload() {
        view.reload();
    }

    public void stopLoading() {
        view.stopLoading();
    }

    public String getUrl() {
        return view.getUrl();
    }

    public String getTitle() {
        return view.getTitle();
    }

    public boolean canGoBack() {
        return view.canGoBack();
    }

    public void goBack() {
        view.goBack();
    }

    public void onPause() {
        view.onPause();
    }

    public void onResume() {
        view.onResume();
    }

    public void pauseTimers() {
        view.pauseTimers();
    }

    public void resumeTimers() {
        view.resumeTimers();
    }

    @Override
    public void scrollTo(int x, int y) {
        view.scrollTo(x, y);
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        view.setVerticalScrollBarEnabled(enabled);
    }

    @Override
    public void setHorizontalScrollBarEnabled(boolean enabled) {
        view.setHorizontalScrollBarEnabled(enabled);
    }

    @Override
    public boolean isVerticalScrollBarEnabled() {
        return view.isVerticalScrollBarEnabled();
    }

    @Override
    public boolean isHorizontalScrollBarEnabled() {
        return view.isHorizontalScrollBarEnabled();
    }

    /** Like X5: clears the page's child views, keeping the system WebView itself. */
    @Override
    public void removeAllViews() {
        view.removeAllViews();
    }

    public void destroy() {
        view.destroy();
    }

    /**
     * Forwards only URL overriding, page start and finish, and request interception to the app's
     * client. Other system callbacks such as onReceivedError or onReceivedSslError reach no app
     * code here, whereas X5 passes them to its WebViewClient.
     */
    private final class SystemClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView v, String url) {
            return webViewClient.shouldOverrideUrlLoading(WebView.this, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView v, android.webkit.WebResourceRequest request) {
            // The request form is reduced to its URL string and sent to the String overload.
            // Headers, method and the main-frame flag are lost, unlike X5, which has a request
            // overload of its own.
            return webViewClient.shouldOverrideUrlLoading(WebView.this, request.getUrl().toString());
        }

        @Override
        public void onPageStarted(android.webkit.WebView v, String url, Bitmap favicon) {
            webViewClient.onPageStarted(WebView.this, url, favicon);
        }

        @Override
        public void onPageFinished(android.webkit.WebView v, String url) {
            webViewClient.onPageFinished(WebView.this, url);
        }

        @Override
        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView v,
                android.webkit.WebResourceRequest request) {
            return toSystem(webViewClient.shouldInterceptRequest(WebView.this, new WebResourceRequest() {
                @Override
                public Uri getUrl() {
                    return request.getUrl();
                }

                @Override
                public Map<String, String> getRequestHeaders() {
                    return request.getRequestHeaders();
                }
            }));
        }

        private android.webkit.WebResourceResponse toSystem(WebResourceResponse r) {
            return r == null ? null : new android.webkit.WebResourceResponse(r.getMimeType(), r.getEncoding(), r.getData());
        }
    }

    private final class SystemChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(android.webkit.WebView v, int newProgress) {
            webChromeClient.onProgressChanged(WebView.this, newProgress);
        }

        @Override
        public void onReceivedTitle(android.webkit.WebView v, String title) {
            webChromeClient.onReceivedTitle(WebView.this, title);
        }

        @Override
        public boolean onShowFileChooser(android.webkit.WebView v, android.webkit.ValueCallback<Uri[]> callback,
                FileChooserParams params) {
            // The params wrapper exposes none of the system params' accessors, unlike X5's
            // FileChooserParams, which gives accept types, mode and createIntent.
            return webChromeClient.onShowFileChooser(WebView.this, callback::onReceiveValue,
                    new WebChromeClient.FileChooserParams(params));
        }
    }
}
