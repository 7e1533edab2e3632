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
}
