/*
 * Each report is an asynchronous form POST to AdReportUtil.host() plus "/app/stat/report" that
 * also carries the user id and the channel. The typed helpers (reportError, onEvent, the
 * three-string report and its aliases, recordClick) only build a pair list for report(list). Only
 * reportPlayTime posts its own form, so it can tell a callback how the server answered.
 */
package com.evrovex.hmq.util;

import com.evrovex.hmq.application.HMSQApplication;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/** Usage statistics (e.g. card clicks) posted to the module server ("/app/stat/report"). */
public class StatUtils {

    public static void report(List<BasicNameValuePair> params) {
        com.loopj.android.http.RequestParams form = new com.loopj.android.http.RequestParams();
        // Pairs go into the form in list order; a later pair with the same name replaces an
        // earlier one in RequestParams.
        for (BasicNameValuePair p : params) form.put(p.getName(), p.getValue());
        // userid and channel are put after the caller's pairs, so they override any pairs of the
        // same name.
        form.put("userid", CommonUtils.getUserId());
        form.put("channel", CommonUtils.getChannel());
        // A new client is made for each call, and the empty handler drops the response: a failed
        // report goes unnoticed.
        new com.loopj.android.http.AsyncHttpClient().post(HMSQApplication.getAppContext(), AdReportUtil.host() + "/app/stat/report", form, new com.loopj.android.http.AsyncHttpResponseHandler() {
        });
    }

    /** A playback error (video id, name, source, error code), reported like report(list). */
    public static void reportError(List<? extends org.apache.http.NameValuePair> params) {
        java.util.List<BasicNameValuePair> list = new java.util.ArrayList<>();
        // type=error comes first, so a "type" pair in the caller's list would replace it when
        // report copies the pairs in order.
        list.add(new BasicNameValuePair("type", "error"));
        // Each NameValuePair is copied into a BasicNameValuePair because report takes a list of
        // that class.
        for (org.apache.http.NameValuePair p : params) list.add(new BasicNameValuePair(p.getName(), p.getValue()));
        report(list);
    }

    /** One event (id, name, value), reported like report(list). */
    public static void onEvent(String eventId, String eventName, String eventValue) {
        java.util.List<BasicNameValuePair> params = new java.util.ArrayList<>();
        // The three values are sent under event_id, event_name and event_value.
        params.add(new BasicNameValuePair("event_id", eventId));
        params.add(new BasicNameValuePair("event_name", eventName));
        params.add(new BasicNameValuePair("event_value", eventValue));
        report(params);
    }

    /** A page event: type (e.g. "4" = shared), item id, time (s). */
    public static void report(String type, String itemId, String time) {
        java.util.List<BasicNameValuePair> params = new java.util.ArrayList<>();
        // For example, report("4", id, "30") posts type=4, id and time=30.
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("id", itemId));
        params.add(new BasicNameValuePair("time", time));
        report(params);
    }

    /**
     * reportStat and reportEvent are other names for report(type, itemId, time).
     */
    public static void reportStat(String type, String itemId, String time) {
        report(type, itemId, time);
    }

    public static void reportEvent(String type, String itemId, String time) {
        report(type, itemId, time);
    }

    /** A click on a list item: its id, the list type, its title. */
    public static void recordClick(String itemId, String type, String title) {
        java.util.List<BasicNameValuePair> params = new java.util.ArrayList<>();
        // The list type travels under the form key "type".
        params.add(new BasicNameValuePair("id", itemId));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("title", title));
        report(params);
    }

    /** Told whether the server took a report. */
    public interface ReportCallback {
        /**
         * Called when the server answered and did not refuse the report.
         */
        void onSuccess();

        /**
         * Called on a refused report or on a failed request.
         */
        void onFail();
    }

    /** Seconds played of an episode ("play_time": from, show, episode id and name, video type, tag), like report(list). */
    public static void reportPlayTime(String from, String lekuId, String albumId, String albumName, String videoType,
                                      String videoTag, int seconds, final ReportCallback callback) {
        // The form is built here and not through report(list), so a handler that tells the
        // callback the outcome can be attached.
        com.loopj.android.http.RequestParams form = new com.loopj.android.http.RequestParams();
        form.put("type", "play_time");
        // from and videoTag turn null into an empty string; the other values are passed as given.
        form.put("from", from == null ? "" : from);
        form.put("lekuid", lekuId);
        form.put("albumid", albumId);
        form.put("albumname", albumName);
        form.put("videotype", videoType);
        form.put("videotag", videoTag == null ? "" : videoTag);
        // seconds is sent as decimal text.
        form.put("seconds", String.valueOf(seconds));
        form.put("userid", CommonUtils.getUserId());
        form.put("channel", CommonUtils.getChannel());
        // Same endpoint and the same extra userid and channel fields as report(list).
        new com.loopj.android.http.AsyncHttpClient().post(HMSQApplication.getAppContext(), AdReportUtil.host() + "/app/stat/report", form, new com.loopj.android.http.AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                // A null callback is allowed. An answer that AdReportUtil.isRefused rejects counts
                // as a failure even though the request succeeded.
                if (callback != null) {
                    if (AdReportUtil.isRefused(response)) callback.onFail(); else callback.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable error, String response) {
                // Both failure overloads forward to onFail, so the callback hears of a failure
                // whichever one the client invokes.
                if (callback != null) callback.onFail();
            }

            @Override
            public void onFailure(Throwable error) {
                if (callback != null) callback.onFail();
            }
        });
    }
}
