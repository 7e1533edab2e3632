/*
 * Loads a splash ad through the kwad SDK and shows it inside the container passed in at
 * construction. The base class calls requestAd, which goes to loadScreenAd: it builds a KsScene
 * from the numeric placement id, starts the load, and reports the request event. When the load
 * finishes, the callback tells the base class whether it succeeded or failed, tagged with the same
 * index. On success it puts the SDK's fragment into the root view through the activity's fragment
 * manager. After that, the interaction listener reports impressions and clicks, and it ends the ad
 * when the ad finishes, fails to show or is skipped.
 */
package com.app.ad.placement.splash;

import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import com.app.utils.Log;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.List;

@Metadata
public final class KsSplashAd extends BaseSplashAd {

    /**
     * Log tag for every message here, including those from the anonymous listeners, which read it
     * through KsSplashAd.this.
     */
    public final String TAG;

    /**
     * Supplies the support fragment manager that hosts the splash fragment and the activity that
     * the full-screen video is shown on.
     */
    public final FragmentActivity activity;

    public KsSplashAd(SplashAdParams splashAdParams, RelativeLayout container,
                      SplashAdListener splashAdListener, FragmentActivity activity) {
        // Java requires the super call first, so the Kotlin null checks below run only after the
        // base class has already received the parameters.
        super(splashAdParams, container, 16);
        Intrinsics.checkParameterIsNotNull(splashAdParams, "splashAdParams");
        Intrinsics.checkParameterIsNotNull(container, "container");
        Intrinsics.checkParameterIsNotNull(splashAdListener, "splashAdListener");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
        this.TAG = "KsSplashAd";
        // The listener is kept in the inherited field mSplashAdListener rather than in a field of
        // this class.
        this.mSplashAdListener = splashAdListener;
    }

    @Override // com.app.ad.placement.splash.BaseSplashAd
    public void requestAd(final int index) {
        // The index is passed back unchanged in every onSucceed or onFailed call that this request
        // leads to.
        loadScreenAd(index);
    }


    public final FragmentActivity getActivity() {
        return this.activity;
    }

    private final void loadScreenAd(final int index) {
        Log.i(TAG, "loadScreenAd, index: " + index);
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        Intrinsics.checkExpressionValueIsNotNull(loadManager, "KsAdSDK.getLoadManager()");
        AdParams adParams = getAdParams();
        Intrinsics.checkExpressionValueIsNotNull(adParams, "adParams");
        String placementId = adParams.getPlacementId();
        Intrinsics.checkExpressionValueIsNotNull((Object) placementId, "adParams.placementId");
        // The placement id must be a plain decimal number: "123456" becomes 123456L, while a
        // non-numeric id throws NumberFormatException out of requestAd before anything is loaded
        // or reported.
        long longValue = Long.parseLong(placementId);
        KsScene scene = new KsScene.Builder(longValue).build();
        // Built before the load starts so that the load callback can hand it to getFragment; it
        // then receives every show-time event of the splash fragment.
        final KsSplashScreenAd.SplashScreenAdInteractionListener splashScreenAdInteractionListener = new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            public void onAdClicked() {
                Log.i(KsSplashAd.this.TAG, "onAdClicked");
                AdManager.get().reportAdEventClick(KsSplashAd.this.getAdParams());
                KsSplashAd.this.onClickedAd();
            }

            public void onAdShowEnd() {
                Log.i(KsSplashAd.this.TAG, "onAdShowEnd");
                // Show end, show error and skip all end the ad the same way through dismissAd.
                KsSplashAd.this.dismissAd();
            }

            public void onAdShowError(int code, String msg) {
                Log.e(KsSplashAd.this.TAG, "onAdShowError, code: " + code + ", extra: " + msg);
                KsSplashAd.this.dismissAd();
            }

            public void onAdShowStart() {
                Log.i(KsSplashAd.this.TAG, "onAdShowStart");
                // The impression is counted when display starts, not when the ad finishes loading.
                AdManager.get().reportAdEventImpression(KsSplashAd.this.getAdParams());
            }

            public void onSkippedAd() {
                Log.i(KsSplashAd.this.TAG, "onSkippedAd");
                KsSplashAd.this.dismissAd();
            }
        };
        loadManager.loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            public void onError(int code, String msg) {
                Log.e(KsSplashAd.this.TAG, "onError, code: " + code + ", msg: " + msg);
                KsSplashAd ksSplashAd = KsSplashAd.this;
                // The SDK's code and message are turned into the failure text by getKsErrorMsg
                // before being passed to the base class.
                ksSplashAd.onFailed(index, ksSplashAd.getKsErrorMsg(code, msg));
            }

            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                Log.i(KsSplashAd.this.TAG, "onSplashScreenAdLoad");
                // Success is reported as soon as the load callback fires, before any fragment is
                // obtained or committed.
                KsSplashAd.this.onSucceed(index);
                Fragment fragment = null;
                if (ksSplashScreenAd != null) {
                    fragment = ksSplashScreenAd.getFragment(splashScreenAdInteractionListener);
                }
                FragmentTransaction beginTransaction = KsSplashAd.this.getActivity().getSupportFragmentManager().beginTransaction();
                RelativeLayout mRootView = KsSplashAd.this.mRootView;
                Intrinsics.checkExpressionValueIsNotNull(mRootView, "mRootView");
                int id = mRootView.getId();
                // When there is no fragment, the transaction that was begun is simply not
                // committed.
                if (fragment != null) {
                    // replace removes whatever fragment is already in the root view's container.
                    // commitAllowingStateLoss lets the commit go ahead even if the activity's
                    // state has already been saved, instead of throwing.
                    beginTransaction.replace(id, fragment).commitAllowingStateLoss();
                }
            }
        });
        // The request event is recorded right after the load call is issued, not in either load
        // callback.
        AdManager.get().reportAdEventRequest(getAdParams());
    }

    /**
     * Alternative path that loads a full-screen video with the same scene setup. The SDK shows
     * this ad over the activity instead of as a fragment in the root view.
     */
    private final void loadFullScreenVideoAd(final int index) {
        Log.i(TAG, "loadFullScreenVideoAd, index: " + index);
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        Intrinsics.checkExpressionValueIsNotNull(loadManager, "KsAdSDK.getLoadManager()");
        AdParams adParams = getAdParams();
        Intrinsics.checkExpressionValueIsNotNull(adParams, "adParams");
        String placementId = adParams.getPlacementId();
        Intrinsics.checkExpressionValueIsNotNull((Object) placementId, "adParams.placementId");
        long longValue = Long.parseLong(placementId);
        KsScene scene = new KsScene.Builder(longValue).build();
        final KsFullScreenVideoAd.FullScreenVideoAdInteractionListener adInteractionListener = new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            public void onAdClicked() {
                Log.i(KsSplashAd.this.TAG, "onAdClicked");
                KsSplashAd.this.onClickedAd();
                AdManager.get().reportAdEventClick(KsSplashAd.this.getAdParams());
            }

            public void onPageDismiss() {
                Log.i(KsSplashAd.this.TAG, "onPageDismiss");
                KsSplashAd.this.dismissAd();
            }

            public void onSkippedVideo() {
                Log.i(KsSplashAd.this.TAG, "onSkippedVideo");
                KsSplashAd.this.dismissAd();
            }

            public void onVideoPlayEnd() {
                Log.i(KsSplashAd.this.TAG, "onVideoPlayEnd");
                KsSplashAd.this.dismissAd();
            }

            public void onVideoPlayError(int errorCode, int extra) {
                Log.e(KsSplashAd.this.TAG, "onVideoPlayError, code: " + errorCode + ", msg: " + extra);
                KsSplashAd.this.dismissAd();
            }

            public void onVideoPlayStart() {
                Log.i(KsSplashAd.this.TAG, "onVideoPlayStart");
                AdManager.get().reportAdEventImpression(KsSplashAd.this.getAdParams());
            }
        };
        loadManager.loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            public void onError(int code, String msg) {
                Log.e(KsSplashAd.this.TAG, "onError, code: " + code + ", msg: " + msg);
                KsSplashAd ksSplashAd = KsSplashAd.this;
                ksSplashAd.onFailed(index, ksSplashAd.getKsErrorMsg(code, msg));
            }

            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                Log.i(KsSplashAd.this.TAG, "onFullScreenVideoAdLoad, size: " + (list == null ? null : Integer.valueOf(list.size())));
                // Only the first ad in the list is used.
                KsFullScreenVideoAd ksFullScreenVideoAd = list == null ? null : list.get(0);
                // A missing ad or one the SDK marks as not enabled counts as a failure, reported
                // without an error message.
                if (ksFullScreenVideoAd == null || !ksFullScreenVideoAd.isAdEnable()) {
                    KsSplashAd.this.onFailed(index);
                    return;
                }
                KsSplashAd.this.onSucceed(index);
                // The listener is attached before the show call so that the start, click and end
                // events of this showing reach it.
                ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(adInteractionListener);
                ksFullScreenVideoAd.showFullScreenVideoAd(KsSplashAd.this.getActivity(), null);
            }
        });
        AdManager.get().reportAdEventRequest(getAdParams());
    }
}
