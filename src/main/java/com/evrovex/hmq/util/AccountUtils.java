package com.evrovex.hmq.util;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

import java.util.HashMap;

/**
 * Shop account state (whether the user is signed in for the shop pages, kept in the module preferences) and the
 * Taobao pages (item, cart, orders) opened in the shop's WebView through the Alibaba trade SDK.
 */
public class AccountUtils {

    public static void setLogin(boolean login) {
        SpUtil.put("shop_login", login);
    }

    public static void showItemDetail(Activity activity, String itemId, WebView webView, WebChromeClient chromeClient,
                                      WebViewClient client) {
        show(activity, "https://item.taobao.com/item.htm?id=" + itemId, webView, chromeClient, client);
    }

    public static void showCartPage(Activity activity, WebView webView, WebChromeClient chromeClient, WebViewClient client) {
        show(activity, "https://h5.m.taobao.com/mlapp/cart.html", webView, chromeClient, client);
    }

    public static void showOrderPage(Activity activity, WebView webView, WebChromeClient chromeClient, WebViewClient client) {
        show(activity, "https://h5.m.taobao.com/mlapp/olist.html", webView, chromeClient, client);
    }

    private static void show(Activity activity, String url, WebView webView, WebChromeClient chromeClient, WebViewClient client) {
        AlibcShowParams params = new AlibcShowParams();
        params.setOpenType(OpenType.Auto);
        AlibcTrade.openByUrl(activity, "", url, webView, client, chromeClient, params, null, new HashMap<>(),
                new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult result) {
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        ToastUtils.showToast("淘宝页面暂时无法打开");
                    }
                });
    }

    /** Results of the trade pages' sign-in screens: the SDK here starts none, so there is nothing to hand on. */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void destroy() {
        AlibcTradeSDK.destory();
    }
}
