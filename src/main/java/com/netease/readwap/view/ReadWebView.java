/*
 * WebView subclass that sets up its own settings, user agent and bridge client, then registers
 * three named handlers that page JavaScript can call. wmAuthorize asks the host's ReadWapCallback
 * for a login and returns sdkAuth through a stored responder. initStats and noticeStats start and
 * feed the statistics SDK. bridgeHandlers links each call name to its latest responder, so answers
 * that arrive later find their way back. Hosts call setReadWapCallback and load, and can add more
 * handlers with addCustomFunction.
 */
package com.netease.readwap.view;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.netease.b.a_2;
import com.netease.b.d_2;
import com.netease.b.e_2;
import com.netease.b.f_2;
import com.netease.readwap.R;
import com.netease.readwap.ReadWapCallback;
import com.netease.readwap.CustomFunctionCallback;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadWebView extends d_2 {
    /**
     * Holds the latest responder for each bridge function name. A new call with the same name
     * replaces the stored one, so only the most recent caller can be answered.
     */
    private volatile ConcurrentHashMap<String,e_2> bridgeHandlers = new ConcurrentHashMap<String, e_2>();
    private String appKey;
    private String url;
    private String channel;
    /**
     * Gates the Log.d traces in the handlers.
     */
    private boolean debug = false;
    public ReadWebView(Context context) {
        super(context);
        init();
    }

    public ReadWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReadWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        setupWebView(this);
        registerHandlers();
    }
    private void setupWebView(WebView webView) {
        if (webView != null) {
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);

            WebSettings webSettings = webView.getSettings();
            setUserAgent(webSettings, getContext());
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            try {
                webSettings.setJavaScriptEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setUseWideViewPort(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setGeolocationEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            // The three built-in JavaScript interfaces are removed before the bridge client is
            // attached.
            removeJsInterfaces(webView);
            // Mixed-content mode only exists from API 21, so older devices keep their default.
            if (Build.VERSION.SDK_INT >= 21) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            setBridgeClient(bridgeClient);
        }
    }
    /**
     * A null or empty url does nothing. Cookies for the url's origin are cleared before loading,
     * and only the origin (scheme, host and port) is stored in this.url.
     */
    public void load(String url, final String channel, String sdkAuth){
        if (!TextUtils.isEmpty(url)) {
            clearCookies(getContext(), getOrigin(url));
            this.channel = channel;
            this.url = getOrigin(url);
            this.loadUrl(appendParams(url,channel,sdkAuth));
        }
    }

    /**
     * The responder is stored before handler.onCall runs, and respond looks it up by name only
     * when it is invoked. If the page calls the same name again before respond, the answer goes to
     * the newer call.
     */
    public void addCustomFunction(final String name, final CustomFunctionCallback handler) {
        a(name, new f_2() {
            @Override
            public void a(String data, e_2 jsResponder) {
                if (debug) {
                    Log.d("ReadWebView", new StringBuilder().append(name).append(":").append(data).toString());
                }
                if(bridgeHandlers != null){
                    bridgeHandlers.put(name,jsResponder);
                    handler.onCall(name, data, new com.netease.readwap.CustomFunctionResponse() {
                        @Override
                        public void respond(String data) {
                            bridgeHandlers.get(name).a(data);
                        }
                    });
                }
            }
        });
    }

    private void registerHandlers() {
        // The responder stays under "wmAuthorize" until authCallback answers it. With no
        // ReadWapCallback set, requestAuth does nothing and the page gets no reply.
        a("wmAuthorize", new f_2() {
            @Override
            public void a(String data, e_2 jsResponder) {
                if (debug) {
                    Log.d("ReadWebView", "login:" + data);
                }
                if(bridgeHandlers != null){
                    bridgeHandlers.put("wmAuthorize",jsResponder);
                    requestAuth();
                }
            }
        });

        a("initStats", new f_2() {
            @Override
            public void a(String data, e_2 jsResponder) {
                if (debug) {
                    Log.d("ReadWebView", "initS:" + data);
                }
                if(bridgeHandlers != null){
                    // Only the first initStats that carries a non-empty appKey starts the SDK, and
                    // later calls are skipped. optString gives "" for a missing key, which leaves
                    // appKey empty so a later call can try again.
                    if(TextUtils.isEmpty(appKey)){
                        try {
                            JSONObject json = new JSONObject(data);
                            appKey = json.optString("appKey");
                            if(!TextUtils.isEmpty(appKey)){
                                // 用页面传来的 appKey 初始化统计 SDK
                                com.netease.a.a_2.a(getContext(), appKey, "", channel, true,false);
                                com.netease.a.a_2.a().a(false);
                                com.netease.a.a_2.a().d();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        a("noticeStats", new f_2() {
            @Override
            public void a(String data, e_2 jsResponder) {
                if (debug) {
                    Log.d("ReadWebView", data+"");
                }
                if(bridgeHandlers != null){
                    // Events are dropped until initStats has set appKey.
                    if(!TextUtils.isEmpty(appKey)){
                        try {
                            JSONObject json = new JSONObject(data);

                            String eventId = json.optString("eventId");
                            String category = json.optString("category");
                            String label = json.optString("label");
                            JSONObject attributes = json.optJSONObject("attributes");

                            // Attributes are copied as strings; for example, {"a":1,"b":"x"}
                            // becomes {a=1, b=x}. With no attributes or an empty object, null is
                            // passed instead of an empty map.
                            HashMap<String, String> map = new HashMap<String, String>();
                            if (attributes != null) {
                                Iterator<String> attributesItr = attributes.keys();
                                while(attributesItr.hasNext()){
                                    String key = attributesItr.next();
                                    map.put(key,attributes.optString(key));
                                }
                            }

                            if(map.size()>0){
                                com.netease.a.a_2.a().a(eventId,category,label,map);
                            }else{
                                com.netease.a.a_2.a().a(eventId,category,label,null);
                            }

                            com.netease.a.a_2.a().d();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    private ReadWapCallback readWapCallback;

    /**
     * Requires an earlier wmAuthorize call to have stored a responder. The result is sent back to
     * the page as {"sdkAuth": value}.
     */
    private com.netease.readwap.WapCallbackHandle authCallback = new com.netease.readwap.WapCallbackHandle() {
        @Override
        public void onAuthorized(final String sdkAuth) {
            e_2 jsResponder = bridgeHandlers.get("wmAuthorize");
            JSONObject json = new JSONObject();
            try {
                if (debug) {
                    Log.d("ReadWebView", "sdkAuth callback");
                }
                json.put("sdkAuth", sdkAuth);
                jsResponder.a(json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    private void requestAuth(){
        if(readWapCallback != null){
            readWapCallback.onRequestLogin(authCallback);
        }
    }

    /**
     * Returns false here, so bridgeClient carries on with its own routing. A subclass can override
     * it to take a URL first; returning true leaves the URL consumed.
     */
    public boolean handleUrl(WebView webView, String urlString) {
        boolean result = false;
        return result;
    }

    private a_2 bridgeClient = new a_2() {
        @Override
        public boolean a(WebView view, String url) {
            // Routing order: handleUrl goes first. Next, either payment prefix shows a toast when
            // hasWeixin finds no matching package. Otherwise, when com.netease.readwap.e_2.b
            // returns false, URLs with the second prefix load with a Referer taken from their
            // redirect_url origin, and all other URLs go to super.a, whose result is returned.
            // Every other path returns true.
            boolean ret = true;
            if (!handleUrl(view, url)) {
                if ((url.startsWith("weixin://wap/pay?") || url.startsWith("https://wx.tenpay.com")) && !hasWeixin(getContext())) {
                    Toast.makeText(getContext(), R.string.please_install_weixin, Toast.LENGTH_SHORT).show();
                } else if (!com.netease.readwap.e_2.b(getContext(), url)) {
                    if (url.startsWith("https://wx.tenpay.com")) {
                        String base = getRedirectBase(url);
                        HashMap<String, String> extraHeaders = new HashMap<String, String>();
                        // On releases 4.4.3 and 4.4.4 the header key is written with a trailing
                        // space; every other release uses the plain key.
                        if("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE)){
                            extraHeaders.put("Referer ", base);
                        }else{
                            extraHeaders.put("Referer", base);
                        }
                        view.loadUrl(url, extraHeaders);
                    } else {
                        ret = super.a(view, url);
                    }
                }
            }
            return ret;
        }

        @Override
        public void b(WebView view, String url) {
            super.b(view, url);
        }

        @Override
        public void a(WebView view, int errorCode, String description, String failingUrl) {
            super.a(view, errorCode, description, failingUrl);
        }
    };

    public void setReadWapCallback(ReadWapCallback callback){
        this.readWapCallback = callback;
    }

    private String appendParams(String url,String channel,String sdkAuth){
        int m = url.indexOf("#");
        boolean hasMark = m != -1;
        String fragment = null;
        if(hasMark){
            fragment = url.substring(m);
            url = url.substring(0,m);
        }
        if(!TextUtils.isEmpty(channel) && !TextUtils.isEmpty(sdkAuth)){
            if(url.contains("?")){
                url += ("&_tdchannel="+channel+"&sdkAuth="+sdkAuth);
            }else{
                url += ("?_tdchannel="+channel+"&sdkAuth="+sdkAuth);
            }
        }else if(!TextUtils.isEmpty(channel)){
            if(url.contains("?")){
                url += ("&_tdchannel="+channel);
            }else{
                url += ("?_tdchannel="+channel);
            }
        }
        if(hasMark){
            url+=fragment;
        }
        return url;
    }

    private String getRedirectBase(String url){
        String base = null;
        Uri uri = Uri.parse(url);
        base = uri.getQueryParameter("redirect_url");
        if (base != null) {
            base = getOrigin(base);
        }
        return base;
    }

    /**
     * Any failure is swallowed so setup continues, for example when the method cannot be found by
     * reflection.
     */
    private static void removeJsInterfaces(WebView webView) {
        try {
            Method method = webView.getClass().getMethod("removeJavascriptInterface", String.class);
            method.invoke(webView, "searchBoxJavaBridge_");
            method.invoke(webView, "accessibility");
            method.invoke(webView, "accessibilityTraversal");
        } catch (Exception e) {
        }
    }

    private static void setUserAgent(WebSettings webSettings, Context context) {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(webSettings.getUserAgentString()).append("")
                    .append("1.0.0").append(" NetType/").append(getNetworkType(context))
                    .append(" NEJSBridge/").append(1);

            webSettings.setUserAgentString(builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Calls c() on the stats instance when one exists. Exceptions are only printed, so
        // detaching does not throw from here.
        try {
            if (com.netease.a.a_2.a() != null) {
                com.netease.a.a_2.a().c();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // User-Agent 中 NetType 的取值：WIFI、移动网络为空串，其余为 UNKNOW
    private static String getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Both switch branches return "", so any connected mobile network gives an empty
                // NetType whatever its subtype.
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return "";
                    default:
                        return "";
                }
            }
        }
        return "UNKNOW";
    }

    private static String getOrigin(String url) {
        Uri uri = Uri.parse(url);
        String origin = uri.getScheme() + "://" + uri.getHost();
        if (uri.getPort() != -1) {
            origin = origin + ":" + uri.getPort();
        }
        return origin;
    }

    /**
     * CookieSyncManager.createInstance must run before getInstance, which the pre-API-21 sync path
     * below relies on. Each cookie name seen for url is rewritten with an empty value and a past
     * expiry on every domain from getCookieDomains. The changes are then flushed on API 21+ or
     * synced on older releases.
     */
    private static void clearCookies(final Context context, String url) {
        CookieSyncManager.createInstance(context);
        final CookieManager cookieManager = CookieManager.getInstance();

        if (cookieManager != null) {
            String cookieString = cookieManager.getCookie(url);
            if (cookieString != null) {
                String cookie[] = cookieString.split(";");
                for (String domain : cookie) {
                    String cookieValue[] = domain.split("=");

                    HashSet<String> cookieDomains = getCookieDomains(url);
                    for (String domainName : cookieDomains) {
                        cookieManager.setCookie(domainName, new StringBuilder()
                                .append(cookieValue[0])
                                .append("=; Expires=Sun, 31 Dec 2000 23:59:59 GMT").toString());
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cookieManager.flush();
                } else {
                    CookieSyncManager.getInstance().sync();
                }
            }
        }
    }

    /**
     * Host "m.x.com" gives {"m.x.com", ".m.x.com", ".x.com"}. Host "x.com" has a single dot, so
     * only the first two entries are added.
     */
    private static HashSet<String> getCookieDomains(String url) {
        HashSet<String> result = new HashSet<String>();
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        result.add(host);
        result.add("." + host);
        if (host.indexOf(".") != host.lastIndexOf(".")) {
            result.add(host.substring(host.indexOf('.')));
        }
        return result;
    }

    /**
     * Scans every installed application for an exact package-name match and returns false if none
     * matches.
     */
    private boolean hasWeixin(Context context) {
        List<ApplicationInfo> packages;
        PackageManager pManager;
        pManager = context.getPackageManager();
        packages = pManager.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals("com.tencent.mm"))
                return true;
        }
        return false;
    }
}
