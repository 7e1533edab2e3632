// Stand-in for Alibaba Baichuan trade SDK: opens a Taobao trade page; neither Taobao nor the SDK is available here, so it fails.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import java.util.Map;

public final class AlibcTrade {
    public static final int ERR_NOT_AVAILABLE = 1001;

    private AlibcTrade() {
    }

    /**
     * Every argument but callback is ignored and no page opens, in a WebView or in the Taobao app;
     * the real SDK opens the given URL.
     */
    public static int openByUrl(Activity activity, String identity, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> trackParams, AlibcTradeCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> callback.onFailure(ERR_NOT_AVAILABLE, "Taobao trade not available (stand-in SDK)"));
        }
        return ERR_NOT_AVAILABLE;
    }
}
