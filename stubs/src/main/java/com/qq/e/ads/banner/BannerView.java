// Stand-in for Tencent GDT ad SDK: legacy banner view; loading reports "no ad".
package com.qq.e.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;
import com.qq.e.comm.util.NoAd;

/**
 * loadAD always posts onNoAD here; the real SDK fetches an ad.
 */
public class BannerView extends FrameLayout {
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        NoAd.post(() -> {
            if (listener != null) {
                listener.onNoAD(NoAd.error());
            }
        });
    }

    public void destroy() {
    }
}
