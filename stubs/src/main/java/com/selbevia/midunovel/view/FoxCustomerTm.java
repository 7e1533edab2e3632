// Stand-in for Tuia (Fox) ad SDK: custom-rendered ad; loading reports onFailedToReceiveAd (no ad) on the main thread.
package com.selbevia.midunovel.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FoxCustomerTm {
    private FoxNsTmListener listener;

    public FoxCustomerTm(Context context) {
        FoxSDK.attach(context);
    }

    public void setAdListener(FoxNsTmListener listener) {
        this.listener = listener;
    }

    public void loadAd(int slotId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onFailedToReceiveAd();
            }
        });
    }

    public void adExposed() {
    }

    public void adClicked() {
    }
}
