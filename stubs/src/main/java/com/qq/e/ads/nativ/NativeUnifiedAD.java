// Stand-in for Tencent GDT ad SDK: self-render native ad loader; loading reports "no ad".
package com.qq.e.ads.nativ;

import android.content.Context;
import com.qq.e.comm.util.NoAd;

public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String appId, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public void loadData(int count) {
        NoAd.post(() -> {
            if (listener != null) {
                listener.onNoAD(NoAd.error());
            }
        });
    }
}
