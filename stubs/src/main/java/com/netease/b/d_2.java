// Stand-in for NetEase ReadWap SDK (bridge WebView): WebView whose page calls named Java handlers via window.NEJSBridge.call(name, data, callbackId).
package com.netease.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class d_2 extends WebView {
    private final Map<String, f_2> handlers = new HashMap<>();
    private a_2 client = new a_2();

    public d_2(Context context) { super(context); init(); }
    public d_2(Context context, AttributeSet attrs) { super(context, attrs); init(); }
    public d_2(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); init(); }

    private void init() {
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void call(final String name, final String data, final String callbackId) {
                post(new Runnable() { public void run() { dispatch(name, data, callbackId); } });
            }
        }, "NEJSBridge");
        super.setWebViewClient(new WebViewClient() {
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) { return client.a(view, url); }
            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) { }
            @Override public void onPageFinished(WebView view, String url) { client.b(view, url); }
            @Override public void onReceivedError(WebView view, int code, String desc, String url) { client.a(view, code, desc, url); }
        });
    }

    public void setBridgeClient(a_2 client) { this.client = client; }

    /** Registers a handler the page can call by name. */
    public void a(String name, f_2 handler) { handlers.put(name, handler); }

    void dispatch(String name, String data, final String callbackId) {
        f_2 h = handlers.get(name);
        if (h == null) return;
        h.a(data, new e_2() {
            public void a(String response) {
                if (callbackId == null) return;
                evaluateJavascript("window.NEJSBridgeCallback && window.NEJSBridgeCallback("
                        + JSONObject.quote(callbackId) + "," + JSONObject.quote(response == null ? "" : response) + ")", null);
            }
        });
    }
}
