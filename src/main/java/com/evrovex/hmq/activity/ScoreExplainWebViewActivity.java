/*
 * Shows a web page whose address comes from the h5_url intent extra. The page loads in a WebView
 * that initViews configures before loading, and the back icon closes the screen.
 */
package com.evrovex.hmq.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.evrovex.hmq.R;
import com.evrovex.hmq.util.CommonUtils;

public class ScoreExplainWebViewActivity extends me.imid.swipebacklayout.lib.app.SwipeBackActivity {
    
    private WebView webView;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_explain);

        initViews();
        
        String h5url = getIntent().getStringExtra("h5_url");
        // With no URL the WebView is left blank.
        if (!TextUtils.isEmpty(h5url)) {
            webView.loadUrl(h5url);
        }
    }

    private void initViews() {
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        RelativeLayout titleBar = (RelativeLayout)findViewById(R.id.rl_title_bar);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleBar.getLayoutParams();
        // Moves the title bar down by the status bar height, so the bar starts below it.
        layoutParams.topMargin = CommonUtils.getStatusBarHeight();
        titleBar.setLayoutParams(layoutParams);
        webView = (WebView)findViewById(R.id.webView);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // JavaScript is on so the page's scripts run. The wide viewport together with overview
        // mode fits the page's layout width to the screen when it first loads.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAppCacheEnabled(true);
    }

    final void onBackClick(View v){
        finish();
    }
}
