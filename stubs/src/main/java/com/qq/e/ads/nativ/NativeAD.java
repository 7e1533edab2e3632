// Stand-in for Tencent GDT ad SDK: legacy native ad loader; loading reports "no ad".
package com.qq.e.ads.nativ;

import android.content.Context;
import com.qq.e.comm.util.NoAd;
import java.util.List;

/**
 * loadAD ignores count and always posts onNoAD; the real SDK fetches ads.
 */
public class NativeAD {
    private final NativeAdListener listener;

    public NativeAD(Context context, String appId, String posId, NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAD(int count) {
        NoAd.post(() -> {
            if (listener != null) {
                listener.onNoAD(NoAd.CODE);
            }
        });
    }

    public interface NativeAdListener {
        void onADLoaded(List<NativeADDataRef> list);

        void onNoAD(int errorCode);

        void onADStatusChanged(NativeADDataRef ad);

        void onADError(NativeADDataRef ad, int errorCode);
    }
}
