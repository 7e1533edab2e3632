/*
 * Opens the link passed as "h5_link" in a JavaScript-enabled web view and shows the "title" extra
 * until a finished page replaces it with its own title. Each page that finishes loading also
 * reports an ad click for "ad_id" through ApiService. initViews must run before initWebView, which
 * connects the progress bar to the chrome client and the page-finished hook to reportAdClick. Back
 * steps through the web history before leaving, and onDestroy tears the view down.
 */
package com.evrovex.hmq.activity;

import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evrovex.hmq.R;
import com.evrovex.hmq.entity.EmptyEntity;
import com.evrovex.hmq.widget.ShowImageWebView;
import com.evrovex.shortvideo.network.ApiService;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeLekuAdWebViewActivity extends SwipeBackActivity {
    private ProgressBar progressBar;
    private ShowImageWebView webView;
    private TextView titleView;
    private ImageView backButton;

    private String linkUrl;
    private String pageTitle;
    private String adId;

    final void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before the content view is set, which is why it precedes super.onCreate and
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_leku_ad_webview);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Views are looked up before initWebView uses webView and progressBar.
        initViews();
        initWebView();
        linkUrl = getIntent().getStringExtra("h5_link");
        pageTitle = getIntent().getStringExtra("title");
        adId = getIntent().getStringExtra("ad_id");
        titleView.setText(pageTitle);
        webView.loadUrl(linkUrl);
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        //设置是否支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        progressBar.setMax(100);
        webView.setWebChromeClient(chromeClient);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load http content, using the compatibility mode constant from the
            // platform WebSettings.
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                progressBar.setVisibility(View.GONE);
                pageTitle = webView.getTitle();
                titleView.setText(pageTitle);
                reportAdClick();
            }
        });
    }

    private void reportAdClick() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "click");
        params.put("adid", adId);
        // The reply is not used, and failures are only printed, so the page is unaffected either
        // way.
        ApiService.getInstance().report(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(HomeLekuAdWebViewActivity::onReportSuccess, HomeLekuAdWebViewActivity::onReportError);
    }

    private static void onReportSuccess(EmptyEntity emptyEntitys) {}

    private static void onReportError(Throwable error) {
        error.printStackTrace();
    }

    private void initViews() {
        webView = (ShowImageWebView) findViewById(R.id.mWebView);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        titleView = (TextView) findViewById(R.id.title);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this::onBackClick);
    }

    /**
     * Built when the field is initialised, but it reads progressBar only when progress arrives,
     * after initViews has set it.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setProgress(newProgress);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web history, and only when no history is left does it close the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        webView.stopLoading();
        // The view leaves its parent before destroy(), so the hierarchy no longer holds a
        // destroyed view.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
        super.onDestroy();
    }
}
