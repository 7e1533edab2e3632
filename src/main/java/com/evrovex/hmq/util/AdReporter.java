package com.evrovex.hmq.util;

import android.content.Context;

import com.evrovex.hmq.application.HMSQApplication;

import java.util.Random;

/** Reports leku (own) ad exposure/click, and reads the ad switches of the server config. */
public class AdReporter {
    private static final Random RANDOM = new Random();

    public static void report(String adId, String type) {
        Context context = HMSQApplication.getAppContext();
        com.loopj.android.http.RequestParams params = AdReportUtil.baseParams(context);
        params.put("adid", adId);
        params.put("type", type);
        new com.loopj.android.http.AsyncHttpClient().post(context, AdReportUtil.host() + "/app/ad/leku_report", params, new com.loopj.android.http.AsyncHttpResponseHandler() {
        });
    }

    /** Reloads the ad switches (the server config). */
    public static void reload() {
        AdReportUtil.requestInit(null);
    }

    public static boolean isAdEnabled() {
        return CommonUtils.isAdEnabled(HMSQApplication.getAppContext());
    }

    /** A preloaded GDT native ad of the slot, or null: the GDT SDK stand-in loads no ad. */
    public static com.qq.e.ads.nativ.NativeADDataRef getGdtAd(int index) {
        return null;
    }

    /** True with the percentage the config gives for key (0 when absent). */
    public static boolean checkPossibility(String key) {
        int percent;
        try {
            percent = Integer.parseInt(CommonUtils.config(key));
        } catch (Exception e) {
            percent = 0;
        }
        return RANDOM.nextInt(100) < percent;
    }
}
