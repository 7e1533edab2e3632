// Stand-in for Tencent GDT ad SDK: template ad loader; loading reports "no ad".
package com.qq.e.ads.nativ;

import android.content.Context;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.NoAd;
import java.util.List;

/**
 * loadAD always posts onNoAD and setVideoOption is ignored here; the real SDK loads ads and
 * applies the option.
 */
public class NativeExpressAD {
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String appId, String posId, NativeExpressADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadAD(int count) {
        NoAd.post(() -> {
            if (listener != null) {
                listener.onNoAD(NoAd.error());
            }
        });
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> list);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADOpenOverlay(NativeExpressADView view);

        void onADCloseOverlay(NativeExpressADView view);
    }
}
