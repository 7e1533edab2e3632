// Stand-in for Tencent GDT ad SDK: reward video; loading reports an error (no ad), nothing is shown.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import com.qq.e.comm.util.NoAd;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Activity activity, String appId, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        NoAd.post(() -> {
            if (listener != null) {
                listener.onError(NoAd.error());
            }
        });
    }

    public void showAD() {
    }
}
