package com.evrovex.hmq.util;

import com.evrovex.hmq.application.HMSQApplication;

import java.util.List;

import c.a.a.a.k.m;

/** Usage statistics (e.g. card clicks) posted to the module server ("/app/stat/report"). */
public class StatUtils {

    public static void report(List<m> params) {
        com.e.a.a.f_2 form = new com.e.a.a.f_2();
        for (m p : params) form.a(p.getName(), p.getValue());
        form.a("userid", CommonUtils.getUserId());
        form.a("channel", CommonUtils.getChannel());
        new com.e.a.a.a_2().b(HMSQApplication.getAppContext(), AdReportUtil.host() + "/app/stat/report", form, new com.e.a.a.c_2() {
        });
    }

    /** A playback error (video id, name, source, error code), reported like report(list). */
    public static void reportError(List<? extends c.a.a.a.y> params) {
        java.util.List<m> list = new java.util.ArrayList<>();
        list.add(new m("type", "error"));
        for (c.a.a.a.y p : params) list.add(new m(p.getName(), p.getValue()));
        report(list);
    }

    /** One event (id, name, value), reported like report(list). */
    public static void onEvent(String eventId, String eventName, String eventValue) {
        java.util.List<m> params = new java.util.ArrayList<>();
        params.add(new m("event_id", eventId));
        params.add(new m("event_name", eventName));
        params.add(new m("event_value", eventValue));
        report(params);
    }

    /** A page event: type (e.g. "4" = shared), item id, time (s). */
    public static void report(String type, String itemId, String time) {
        java.util.List<m> params = new java.util.ArrayList<>();
        params.add(new m("type", type));
        params.add(new m("id", itemId));
        params.add(new m("time", time));
        report(params);
    }

    public static void reportStat(String type, String itemId, String time) {
        report(type, itemId, time);
    }

    public static void reportEvent(String type, String itemId, String time) {
        report(type, itemId, time);
    }

    /** A click on a list item: its id, the list type, its title. */
    public static void recordClick(String itemId, String type, String title) {
        java.util.List<m> params = new java.util.ArrayList<>();
        params.add(new m("id", itemId));
        params.add(new m("type", type));
        params.add(new m("title", title));
        report(params);
    }

    /** Told whether a report reached the server. */
    public interface ReportCallback {
        void onSuccess();

        void onFail();
    }

    /** Seconds played of an episode ("play_time": from, show, episode id and name, video type, tag), like report(list). */
    public static void reportPlayTime(String from, String lekuId, String albumId, String albumName, String videoType,
                                      String videoTag, int seconds, final ReportCallback callback) {
        com.e.a.a.f_2 form = new com.e.a.a.f_2();
        form.a("type", "play_time");
        form.a("from", from == null ? "" : from);
        form.a("lekuid", lekuId);
        form.a("albumid", albumId);
        form.a("albumname", albumName);
        form.a("videotype", videoType);
        form.a("videotag", videoTag == null ? "" : videoTag);
        form.a("seconds", String.valueOf(seconds));
        form.a("userid", CommonUtils.getUserId());
        form.a("channel", CommonUtils.getChannel());
        new com.e.a.a.a_2().b(HMSQApplication.getAppContext(), AdReportUtil.host() + "/app/stat/report", form, new com.e.a.a.c_2() {
            @Override
            public void a(String response) {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void a(Throwable error, String response) {
                if (callback != null) callback.onFail();
            }

            @Override
            public void a(Throwable error) {
                if (callback != null) callback.onFail();
            }
        });
    }
}
