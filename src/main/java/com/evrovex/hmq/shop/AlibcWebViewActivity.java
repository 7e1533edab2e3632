/*
 * Shows a shopping page inside a WebView and picks the page from the integer "type" extra of the
 * launching intent. A toast shown while loading is cancelled when any page finishes. The page
 * title replaces the header text when one arrives. AccountUtils does the actual loading and also
 * receives the activity results and the final teardown, so the WebView and both clients are handed
 * to it.
 */
package com.evrovex.hmq.shop;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evrovex.hmq.R;
import com.evrovex.hmq.util.AccountUtils;
import com.evrovex.hmq.util.ToastUtils;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class AlibcWebViewActivity extends SwipeBackActivity implements View.OnClickListener {

    private TextView titleView;
    private WebView webView;
    private int type;

    /**
     * Cancels the loading toast from openTaobao once a page finishes.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            ToastUtils.cancelToast();
        }
    };
    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_webview);
        initViews();
        // Read after initViews so that webView and titleView exist before any page loads.
        type = getIntent().getIntExtra("type", 0);
        openTaobao();
    }

    private void openTaobao() {
        ToastUtils.showToast("正在进入淘宝..", 1);
        // 1 opens an item by the "item_id" extra, 2 the cart and 3 the orders; any other value
        // loads nothing while the toast still shows.
        switch (type) {
            case 1:
                AccountUtils.showItemDetail(this, getIntent().getStringExtra("item_id"), webView,
                        webChromeClient, webViewClient);
                break;
            case 2:
                AccountUtils.showCartPage(this, webView, webChromeClient, webViewClient);
                break;
            case 3:
                AccountUtils.showOrderPage(this, webView, webChromeClient, webViewClient);
                break;
        }
    }

    private void initViews() {
        findViewById(R.id.back).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title);
        webView = (WebView) findViewById(R.id.webView);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AccountUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // AccountUtils is torn down before the activity's own destruction.
        AccountUtils.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // The header back button follows the same route as the system back key.
                onBackPressed();
                break;
        }
    }
}
