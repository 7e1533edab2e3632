// Stand-in for Tencent GDT ad SDK: splash callbacks (current form plus the old one: onNoAD(int), no exposure/loaded).
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    default void onNoAD(AdError error) {
        onNoAD(error.getErrorCode());
    }

    default void onNoAD(int errorCode) {
    }

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    default void onADExposure() {
    }

    default void onADLoaded(long expireTimestamp) {
    }
}
