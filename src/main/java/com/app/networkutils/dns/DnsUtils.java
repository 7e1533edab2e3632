/*
 * Static helpers that read a JSON request description, passed in as a string, and turn it into the
 * pieces a network call needs: the URL, query or body parameters, method, headers, timeout and
 * callback keys. They also build HTTP-DNS query URLs, split URLs into parts and detect a system
 * proxy. Each reader parses the string afresh with JSONObject, usually after a cheap substring
 * check for its key. Each one swallows JSONException and returns null, an empty string, false or a
 * default instead. getUlr chooses between getRequestUrlAndParams and getRequestUrl by method code,
 * and getJsMethod wraps a result into a javascript: URL that calls a named function.
 */
package com.app.networkutils.dns;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

import com.app.utils.Log;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DnsUtils {

    public static final String TAG = "DnsUtils";

    public static final String SERVER_IP = "203.107.1.1"; //HTTP服务器
    /** HTTP-DNS server used by getDnsRequestUrl; a setting (tests point it at loopback). */
    public static String serverIp = System.getProperty("app.httpdns.server", "127.0.0.1");
    public static final String URI_CUT_SIGN = "://"; //分割符
    public static final String URI_HTTP_ACCOUNT_ID = "/ACCOUNT_ID"; //账号id
    public static final String URI_HTTP_HOST_CUT_SIGN = "/d?host="; //host分割符
    public static final String URI_HTTP_CUT_SIGN = "http://"; //http请求
    /**
     * Has the same value as the literal default that getTimeOut passes to optInt, but getTimeOut
     * does not read this constant.
     */
    public static final String DEFAULT_TIME_OUT = "5"; //默认超时时间

    // 请求url host filtration
    public static final int URL_HOST = 0; //请求url host
    public static final int URL_FILE = 1; //请求url file
    public static final int URL_PROTOCOL = 2; //请求url协议
    public static final String URI_COMMA = ","; //逗号分割符

    //http type
    public static final String GET = "get";
    public static final String POST = "post";
    public static final String HOST = "Host";

    //网络请求类型
    public interface Method {
        int GET = 0;
        int POST = 1;
        int PUT = 2;
        int DELETE = 3;
        int HEAD = 4;
        int OPTIONS = 5;
        int TRACE = 6;
        int PATCH = 7;
    }

    public static Context mContext;

    public static void setContext(Context context){
        mContext = context;
    }

    /** 覆盖原请求，重定向之后请求的url */
    public static String getRequestUrl(String jsString) {

        StringBuilder url = new StringBuilder();

        try {
            // Text that is not a JSON object makes the constructor throw; the exception is ignored
            // and the method returns null.
            JSONObject object = new JSONObject(jsString);
            String requestUrl = jsString.contains("url") ? object.optString("url") : null;
            if (!TextUtils.isEmpty(requestUrl)) {
                url.append(requestUrl);
                return url.toString();
            }
        } catch (JSONException e) {
        }

        return null;
    }

    /** url and parameter 包含参数的url */
    public static String getRequestUrlAndParams(String jsString) {

        StringBuilder url = new StringBuilder();

        try {
            JSONObject object = new JSONObject(jsString);
            String requestUrl = jsString.contains("url") ? object.optString("url") : null;
            String parameter = jsString.contains("params") ? getRequestBodyString(jsString) : null;
            if (!TextUtils.isEmpty(requestUrl)) {
                url.append(requestUrl);
                // An empty parameter string adds no '?', so a URL without params comes back
                // unchanged.
                if (!TextUtils.isEmpty(parameter)) {
                    url.append("?");
                    url.append(parameter);
                }
                return url.toString();
            }
        } catch (JSONException e) {
        }

        return null;
    }

    /** 获取请求方式(GET、POST) */
    public static int getRequestMethod(String jsString) {

        // Matching is case-insensitive. Any other method name, a missing key, malformed JSON or
        // null input all fall through to GET.
        if (!TextUtils.isEmpty(jsString) && jsString.contains("method")) {
            try {
                JSONObject object = new JSONObject(jsString);
                String method = object.optString("method");
                if (!TextUtils.isEmpty(method)) {
                    if (GET.equalsIgnoreCase(method)) {
                        return Method.GET;
                    } else if (POST.equalsIgnoreCase(method)) {
                        return Method.POST;
                    }
                }
            } catch (JSONException e) {
            }
        }

        // 默认为GET请求
        return Method.GET;
    }

    /** 获取请求body */
    public static String getRequestBodyString(String jsString) {

        if (!TextUtils.isEmpty(jsString) && jsString.contains("params")) {

            StringBuilder data = new StringBuilder();

            try {
                JSONObject object = new JSONObject(jsString);
                JSONObject params = object.optJSONObject("params");
                if (params != null) {
                    // Each key and value is form-encoded as UTF-8 and joined as key=value&. A
                    // nested object or array goes through optString as its JSON text and is then
                    // encoded.
                    Iterator<String> keys = params.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = params.optString(key);
                        data.append(URLEncoder.encode(key, "UTF-8")).append("=").append(URLEncoder.encode(value, "UTF-8")).append("&");
                    }

                    String returnData = data.toString();
                    if (!TextUtils.isEmpty(returnData)) {
                        // Drops the trailing '&', so {"a":"1","b":"2"} becomes "a=1&b=2". An empty
                        // params object leaves data empty and falls through to the empty string.
                        return returnData.substring(0, returnData.length() - 1);
                    }

                }
            } catch (JSONException | UnsupportedEncodingException e) {
            }
        }

        // Every failure path ends here with an empty string, never null.
        return "";
    }

    /** 获取参数 */
    public static Map<String, Object> getRequestBodyParams(int method, String jsString) {

        // Only POST builds a map. Other codes, empty input or text without "params" return null,
        // while an empty params object gives an empty map.
        if (method == Method.POST) {

            if (!TextUtils.isEmpty(jsString) && jsString.contains("params")) {
                Map<String, Object> paramMap = new HashMap<>();

                try {
                    JSONObject object = new JSONObject(jsString);
                    String adType = object.optString("adtype");

                    // For adtype snmi the whole params value is stored under the single key data
                    // as text, without being split into fields.
                    if (!TextUtils.isEmpty(adType) && adType.equals("snmi")) {
                        String body = object.optString("params");
                        paramMap.put("data", body);
                        return paramMap;
                    }

                    String params = object.optString("params");
                    Log.e(TAG, "getRequestBodyParams: " + params);
                    // optString gives the params object back as JSON text, which is parsed again
                    // here. If params is a plain string rather than an object, this throws and the
                    // method returns null.
                    JSONObject paramsObject = new JSONObject(params);
                    Iterator<String> keys = paramsObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = paramsObject.optString(key);
                        // Values are stored as strings, so numbers and booleans lose their type.
                        paramMap.put(key, value);
                    }
                } catch (JSONException e) {
                    return null;
                }

                return paramMap;
            }
        }

        // 非POST请求或未获取到参数时返回空
        return null;
    }

    /** 获取head参数 */
    public static Map<String, Object> getRequestHeadParams(String jsString) {

        // Always returns a map, empty when headers are missing, not an object or unparsable, so
        // callers need no null check.
        Map<String, Object> paramMap = new HashMap<>();

        if (!TextUtils.isEmpty(jsString) && jsString.contains("headers")) {
            try {
                JSONObject object = new JSONObject(jsString);
                JSONObject headers = object.optJSONObject("headers");
                if (headers != null) {
                    Iterator<String> keys = headers.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = headers.optString(key);
                        paramMap.put(key, value);
                    }
                }
            } catch (JSONException e) {
            }
        }

        return paramMap;
    }


    /** 是否需要base64加密 */
    public static boolean isBase64(String jsString) {

        // True only when the key is present and true; optBoolean also accepts the string "true".
        if (jsString.contains("base64")) {

            try {
                JSONObject object = new JSONObject(jsString);
                return object.optBoolean("base64", false);
            } catch (JSONException e) {
            }
        }
        return false;
    }

    /** 获取默认超时时间 */
    public static String getTimeOut(String jsString) {

        if (!TextUtils.isEmpty(jsString) && jsString.contains("timeout")) {

            try {
                JSONObject object = new JSONObject(jsString);
                // The value is read as an int and returned as text, so {"timeout":10} gives "10".
                // If the key is absent or not numeric, 5 is used, but text with no "timeout" at
                // all returns null.
                return String.valueOf(object.optInt("timeout", 5));
            } catch (JSONException e) {
            }
        }
        return null;
    }

    /** 获取javascript回调结果 */
    public static String getJsCallBackResult(String jsString, int isError) {

        if (!TextUtils.isEmpty(jsString)) {
            // isError 0 selects the success key and any other value selects error; parse returns
            // null when the chosen key is absent or empty.
            if (isError == 0) {
                if (jsString.contains("success")) {
                    return parse(jsString, "success");
                }
            } else {
                if (jsString.contains("error")) {
                    return parse(jsString, "error");
                }
            }
        }

        return null;
    }

    /** join javascript call back method */
    public static String getJsMethod(String name, String jsonResult) {
        return "javascript:" + name + "(" + toJsStringLiteral(String.valueOf(jsonResult)) + ");";
    }

    /** quote text as a javascript string literal */
    private static String toJsStringLiteral(String value) {
        StringBuilder literal = new StringBuilder(value.length() + 2);
        literal.append('\'');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < 128 && Character.isLetterOrDigit(c)) {
                literal.append(c);
            } else {
                String hex = Integer.toHexString(c);
                literal.append("\\u");
                for (int j = hex.length(); j < 4; j++) {
                    literal.append('0');
                }
                literal.append(hex);
            }
        }
        literal.append('\'');
        return literal.toString();
    }

    /** JSON canonical resolution */
    public static String getUlr(String jsString, int type) {

        StringBuilder url = new StringBuilder();
        // GET puts the params into the query string, while POST returns the bare URL because its
        // params go in the body. Any other code, or a null result, yields an empty string.
        if (type == Method.GET) {
            String requestUrl = getRequestUrlAndParams(jsString);
            url.append(requestUrl != null ? requestUrl : "");
        } else if (type == Method.POST) {
            String requestUrl = getRequestUrl(jsString);
            url.append(requestUrl != null ? requestUrl : "");
        }

        return url.toString();
    }

    /** 获取回调关键key */
    public static String parse(String jsString, String name) {
        if (!TextUtils.isEmpty(jsString)) {
            try {
                JSONObject object = new JSONObject(jsString);
                // A missing key and an empty value both give null, the same as malformed JSON.
                String message = object.optString(name);
                if (!TextUtils.isEmpty(message)) {
                    return message;
                }
            } catch (JSONException e) {
                return null;
            }
        }

        return null;
    }

    /** get adtype */
    public static String getAdType(String jsString) {
        if (!TextUtils.isEmpty(jsString) && jsString.contains("adtype")) {
            JSONObject object;
            try {
                // optString returns an empty string for an absent key, so this method never
                // returns null.
                object = new JSONObject(jsString);
                String adtype = object.optString("adtype");
                return adtype;
            } catch (JSONException e) {
                return "";
            }
        }
        return "";
    }

    /** dns请求 */
    public static String getDnsRequestUrl(String url) {
        StringBuilder request = new StringBuilder();

        request.append(URI_HTTP_CUT_SIGN).append(serverIp).append(URI_HTTP_ACCOUNT_ID).append(URI_HTTP_HOST_CUT_SIGN)
                .append(url);

        return request.toString();
    }

    /** get url form host */
    public static String getUrlHost(String url) {

        StringBuilder httpUrl = new StringBuilder();

        try {
            URL mUrl = new URL(url);
            httpUrl.append(mUrl.getHost());
        } catch (MalformedURLException e) {
            Log.e(TAG, "[getUrlHost :] receive host\u3000fail");
        }

        return httpUrl.toString();
    }

    /** 请求URL拼装 */
    public static String getUrlFromType(String url, int type) {

        StringBuilder httpUrl = new StringBuilder();

        try {

            URL mUrl = new URL(url);

            switch (type) {
                case URL_HOST:
                    httpUrl.append(mUrl.getProtocol()).append(URI_CUT_SIGN).append(mUrl.getHost());
                    break;

                case URL_FILE:
                    httpUrl.append(mUrl.getFile());
                    break;

                case URL_PROTOCOL:
                    httpUrl.append(mUrl.getProtocol()).append(URI_CUT_SIGN);
                    break;

                default:
                    break;
            }

        } catch (MalformedURLException e) {
            Log.e(TAG, "[getUrlHost :] receive host fail");
        }

        return httpUrl.toString();
    }

    /** 判断是否使用代理 */
    @SuppressWarnings("deprecation")
    public static boolean isSettingProxy(Context context) {
        boolean reverseProxy = false;
        String host = "";
        int port = -1;
        // From API 14 on, the proxy is read from the JVM system properties; older versions ask the
        // deprecated android.net.Proxy helpers.
        if (Build.VERSION.SDK_INT >= 14) {
            host = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            // A missing port property becomes -1, which the check below treats as no proxy.
            port = Integer.parseInt(portStr != null ? portStr : "-1");
        } else {
            host = Proxy.getHost(context);
            port = Proxy.getPort(context);
        }
        // A proxy counts as set only when the host is non-null and the port is not -1.
        if (host != null && port != -1) {
            reverseProxy = true;
        }
        return reverseProxy;
    }

    /** 回调被json加密的数据是否再被base64加密 */
    public static boolean isBase64Encode(String jsString) {

        // Mirrors isBase64 with the resBase64 key: an absent key, false or malformed JSON all give
        // false.
        if (jsString.contains("resBase64")) {

            try {
                JSONObject object = new JSONObject(jsString);
                return object.optBoolean("resBase64", false);
            } catch (JSONException e) {

            }
        }

        return false;

    }

}
