// Stand-in for Baidu Mobads SDK: pre-roll video ad; a request reports onAdFailed (no ad) on the main thread.
package com.baidu.mobad.nativevideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.RequestParameters;

/**
 * Every request posts onAdFailed to the main thread, and position and duration stay 0, so no
 * pre-roll video ever plays.
 */
public class PatchVideoNative {
    private final IPatchVideoNativeListener listener;

    public PatchVideoNative(Context context, String adPlaceId, RelativeLayout parent, IPatchVideoNativeListener listener) {
        this.listener = listener;
    }

    public void requestAd(RequestParameters parameters) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailed(NativeErrorCode.LOAD_AD_FAILED);
            }
        });
    }

    public long getCurrentPosition() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    public interface IPatchVideoNativeListener {
        void onAdLoad(String materialType);

        void onAdFailed(NativeErrorCode code);

        void onAdShow();

        void onAdClick();

        void playCompletion();

        void playError();
    }
}
