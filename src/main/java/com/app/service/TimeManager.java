/*
 * Keeps an offset between the server and device clocks so that timestamps follow server time. The
 * offset is loaded from preferences when the class initialises and is used by getServerTimeStamp.
 * getServerCurrentTime recomputes it by asking the server on an IO thread and handling the answer
 * on the main thread.
 */
package com.app.service;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.service.request.CurrentTimeRequest;
import io.reactivex.schedulers.Schedulers;
import com.app.util.DateUtils;
import com.app.util.SharedPreferencesUtils;
import com.app.ad.utils.ShareUtils;

public final class TimeManager {
    public static String TAG = "TimeManager";
    public static final TimeManager INSTANCE ;

    public final String getTAG() {
        return TAG;
    }

    /**
     * Milliseconds added to local time; the value is positive when the server is ahead.
     */
    public static long mExtraMils;

    public final long getServerTimeStamp() {
        return System.currentTimeMillis() + mExtraMils;
    }

    public final void getServerCurrentTime() {
        ParamsBuilder builder = new ParamsBuilder();
        NetworkService.Companion.get().create(CurrentTimeRequest.class).getCurrentTime(builder.getRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> {
                    if (time != null && time.getData() != null) {
                        long milsFromRFC = DateUtils.INSTANCE.getMilsFromRFC(time.getData());
                        // A parse result of 0 resets the offset instead of producing a large
                        // negative one.
                        if (milsFromRFC == 0) {
                            mExtraMils = 0;
                        } else {
                            // A server time of 10,000 ms against a local time of 9,000 ms gives an
                            // offset of 1,000.
                            mExtraMils = milsFromRFC - System.currentTimeMillis();
                        }
                        // The offset is stored in two places, and the preferences copy is the one
                        // the static initialiser reads back.
                        SharedPreferencesUtils.INSTANCE.saveExtraMils(mExtraMils);
                        ShareUtils.setParam(com.app.TvApplication.Companion.getApplication(), "Long", "extra_time", mExtraMils);
                        android.util.Log.d(INSTANCE.getTAG(), "ExtraMils = " + mExtraMils);
                    }
                }, throwable -> {
                    // Failures are only logged, so the previous offset stays in use.
                    android.util.Log.e(INSTANCE.getTAG(), String.valueOf(throwable.getMessage()), throwable);
                });
    }

    static {
        INSTANCE = new TimeManager();
        TAG = "TimeManager";
        mExtraMils =  SharedPreferencesUtils.INSTANCE.getExtraMils();
    }
}
