/*
 * Sends ad and usage events to the server as POST requests, and fetches the init config; each
 * request carries the shared device and signature parameters from baseParams. host picks the base
 * address, requestInit loads the answer through applyConfig, and send builds the generic event.
 * The report and record overloads only map to a show or a click. Watch-time reports differ because
 * they tell the caller whether the server accepted them, judged by isRefused.
 */
package com.evrovex.hmq.util;

import android.content.Context;

import com.evrovex.hmq.application.HMSQApplication;

import org.json.JSONObject;

import java.util.Iterator;

/** Ad statistics to the module's server, and the init call that loads the server config into HMSQApplication.serverConfig. */
public class AdReportUtil {
    /**
     * Used whenever the preference is empty or cannot be read.
     */
    static final String DEFAULT_HOST = "http://api.example";

    /**
     * The module's server: the app's server setting (preference "key_server_name", the one the main app reads) when
     * set, else the built-in host.
     */
    public static String host() {
        // Any failure here, such as no app context yet, falls through to the built-in host.
        try {
            String s = HMSQApplication.getAppContext().getSharedPreferences("key_server_name", 0).getString("key_server_name", "");
            if (s != null && !s.isEmpty()) return s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
        } catch (Exception ignored) {
        }
        return DEFAULT_HOST;
    }

    public interface AdReportCallback {
        void onSuccess();

        void onFailure();
    }

    public static void requestInit(final AdReportCallback callback) {
        final Context context = HMSQApplication.getAppContext();
        com.loopj.android.http.RequestParams params = baseParams(context);
        // A GET request carrying only the base parameters.
        new com.loopj.android.http.AsyncHttpClient().get(context, host() + "/app/common/init", params, new com.loopj.android.http.AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                // An HTTP success whose body is not valid JSON or whose code is not 0 still counts
                // as a failure.
                if (applyConfig(response)) {
                    if (callback != null) callback.onSuccess();
                } else if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                // Both failure signatures of the HTTP library end in onFailure.
                if (callback != null) callback.onFailure();
            }

            @Override
            public void onFailure(Throwable error) {
                if (callback != null) callback.onFailure();
            }
        });
    }

    /** Copies the "data" object of an init answer into the server config; false when the answer is not ok. */
    static boolean applyConfig(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // A missing code defaults to -1 and so counts as a failure.
            if (json.optInt("code", -1) != 0) return false;
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                for (Iterator<String> it = data.keys(); it.hasNext(); ) {
                    String key = it.next();
                    // Values are stored as strings, and nested objects become their JSON text.
                    // Keys in the answer overwrite existing entries, and keys absent from it are
                    // kept.
                    HMSQApplication.serverConfig.put(key, data.opt(key) == null ? null : String.valueOf(data.opt(key)));
                }
            }
            // the config is loaded: the user's area (sent with comments) and the extra request parameter
            HMSQApplication.ConfigInfo info = new HMSQApplication.ConfigInfo();
            if (data != null) {
                info.area = data.optString("area", "");
                info.areaInfo = data.optString("areainfo", "");
                // key and value become null when the answer leaves them out.
                info.key = data.optString("key", null);
                info.value = data.optString("value", null);
            }
            HMSQApplication.configInfo = info;
            return true;
        } catch (Exception e) {
            // Malformed JSON yields false and leaves configInfo unchanged.
            return false;
        }
    }

    /** True when an answer of the module's server carries a code other than 0 (the server did not take the request). */
    static boolean isRefused(String response) {
        try {
            // Here a missing code defaults to 0 and counts as accepted, and a non-JSON body is not
            // treated as a refusal either.
            return new JSONObject(response).optInt("code", 0) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static void refresh(Context context) {
        // Re-runs init without a callback, so the result is seen only through serverConfig and
        // configInfo.
        requestInit(null);
    }

    static com.loopj.android.http.RequestParams baseParams(Context context) {
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        // The time is in seconds, and the signature hashes a fixed prefix joined with the same
        // value sent as nwtime, so the two must match.
        long nowTime = System.currentTimeMillis() / 1000;
        params.put("nwtime", "" + nowTime);
        params.put("sign", SignUtils.md5("YOUR_SIGN_SALT" + nowTime));
        params.put("os", "android");
        params.put("version", String.valueOf(CommonUtils.getVersionCode(context)));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", context.getPackageName());
        params.put("ime", CommonUtils.getDeviceId(context));
        return params;
    }

    /**
     * Each argument fills one form field of the generic event.
     */
    private static void send(String action, String source, String subType, String position, String adId, String title,
                             String extra1, String extra2, String value) {
        Context context = HMSQApplication.getAppContext();
        com.loopj.android.http.RequestParams params = baseParams(context);
        params.put("action", action);
        params.put("source", source);
        params.put("subtype", subType);
        params.put("position", position);
        params.put("adid", adId);
        params.put("title", title);
        params.put("ext1", extra1);
        params.put("ext2", extra2);
        params.put("value", value);
        // The handler is empty, so the outcome of the report is ignored.
        new com.loopj.android.http.AsyncHttpClient().post(context, host() + "/app/ad/report", params, new com.loopj.android.http.AsyncHttpResponseHandler() {
        });
    }

    public static void reportNoAd(String source, String position, String message, int code) {
        // The message goes into ext1 and the error code into value.
        send("noad", source, "", position, "", "", message, "", String.valueOf(code));
    }

    public static void reportError(String source, String position, String message, int code) {
        send("error", source, "", position, "", "", message, "", String.valueOf(code));
    }

    public static void reportShow(String source, String subType, String position, String adId, String title, String extra1, String extra2) {
        send("show", source, subType, position, adId, title, extra1, extra2, "");
    }

    public static void reportClick(String source, String subType, String position, String adId, String title, String extra1, String extra2, boolean userClick) {
        // userClick is sent as "1" or "0" in value.
        send("click", source, subType, position, adId, title, extra1, extra2, userClick ? "1" : "0");
    }

    /**
     * Same as reportShow.
     */
    public static void report(String source, String subType, String position, String adId, String title, String extra1, String extra2) {
        reportShow(source, subType, position, adId, title, extra1, extra2);
    }

    public static void report(String source, String subType, String position, String adId, String title, String extra1, String extra2, boolean userClick) {
        reportClick(source, subType, position, adId, title, extra1, extra2, userClick);
    }

    public static void record(String source, String subType, String position, String adId, String title, String extra1, String extra2) {
        reportShow(source, subType, position, adId, title, extra1, extra2);
    }

    public static void record(String source, String subType, String position, String adId, String title, String extra1, String extra2, boolean userClick) {
        reportClick(source, subType, position, adId, title, extra1, extra2, userClick);
    }

    /** Callback of a report whose success the caller needs (e.g. to reset a watch-time counter). */
    public interface ReportCallback extends AdReportCallback {
    }

    /** Watch time (seconds) of a live room or video: sent as action "watch"; the callback tells whether the server took it. */
    public static void report(String source, String roomId, String position, String adId, String title, String extra1,
                              int seconds, final ReportCallback callback) {
        // The room id travels as subtype, and no ext2 is sent.
        Context context = HMSQApplication.getAppContext();
        com.loopj.android.http.RequestParams params = baseParams(context);
        params.put("action", "watch");
        params.put("source", source);
        params.put("subtype", roomId);
        params.put("position", position);
        params.put("adid", adId);
        params.put("title", title);
        params.put("ext1", extra1);
        params.put("value", String.valueOf(seconds));
        new com.loopj.android.http.AsyncHttpClient().post(context, host() + "/app/ad/report", params, new com.loopj.android.http.AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                if (callback != null) {
                    // An HTTP success that the server refused still ends in onFailure.
                    if (isRefused(response)) callback.onFailure(); else callback.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                if (callback != null) callback.onFailure();
            }

            @Override
            public void onFailure(Throwable error) {
                if (callback != null) callback.onFailure();
            }
        });
    }

    public static void reportSearch(String keyword) {
        // The search keyword is sent in the title field.
        send("search", "", "", "", "", keyword, "", "", "");
    }
}
