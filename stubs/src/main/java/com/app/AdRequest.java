// Stand-in for the Testin "youguo" ad SDK (relocated to com.app): loads no ad and reports "no ad".
package com.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    public final Context context;
    public final String adSeatId;
    public AdRequestListener listener;

    public AdRequest(Context context, String adSeatId) {
        this.context = context;
        this.adSeatId = adSeatId;
    }

    public void setListener(AdRequestListener listener) {
        this.listener = listener;
    }

    public void request() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onFailed("no ad");
            }
        });
    }

    public void reportClick() {
    }

    public void reportExposure() {
    }
}
