// Stand-in for Baidu Mobads SDK: reward video; loading reports onAdFailed (no ad), it is never ready.
package com.baidu.mobads.rewardvideo;

import android.app.Activity;
import com.baidu.mobads.NoAd;

/**
 * load always posts onAdFailed, isReady stays false, and show, pause and resume do nothing.
 */
public class RewardVideoAd {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Activity activity, String adPlaceId, RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        NoAd.post(() -> {
            if (listener != null) {
                listener.onAdFailed(NoAd.REASON);
            }
        });
    }

    public void show() {
    }

    public boolean isReady() {
        return false;
    }

    public void pause() {
    }

    public void resume() {
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }
}
