// Stand-in for Kuaishou (kwad) ad SDK: splash ad (never produced: the stand-in loads no ad).
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

public interface KsSplashScreenAd {
    Fragment getFragment(SplashScreenAdInteractionListener listener);

    interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }
}
