/*
 * Shows a splash video ad fetched through SnmiAdController inside a SplashAdView whose container
 * holds an AdPlayerView. requestAd adds the views to the root first, then requests ad data. A
 * received ad with a non-empty source URL plays from a local cache file named after the URL's MD5.
 * When no cached file exists, the request fails and a download starts for a later request.
 * Playback reports start and impression events, starts the countdown and routes clicks to tracking
 * and a WebViewAdActivity landing page; release frees the player and reports completion for a
 * received ad.
 */
package com.app.ad.placement.splash;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.app.ad.bean.SnmiAd;
import com.app.ad.common.AdManager;
import com.app.ad.snmi.SnmiAdController;
import com.app.ad.utils.AdUtils;
import com.app.ad.utils.DownloadAdUtils;
import com.app.ad.utils.Utils;
import com.app.ad.view.WebViewAdActivity;
import com.app.ad.view.video.AdPlayerView;

import java.io.File;

public class SnmiSplashVideoAd extends BaseSplashAd {
  public static final String TAG = "SnmiSplashVideoAd";

  public static final String THIRD_AD_VIDEO_DIR = "ThinkoSdk/video";

  public AdPlayerView mPlayerView;
  public final SplashAdView mAdView;
  public SnmiAd mSnmiAd;

  /**
   * Set on the player created in initSnmiSplashVideoAd; any playback error dismisses the whole ad.
   */
  public AdPlayerView.AdVideoViewErrorListener mAdVideoViewErrorListener = new AdPlayerView.AdVideoViewErrorListener() {
    @Override
    public void onError() {
      dismissAd();
    }
  };

  public SnmiSplashVideoAd(SplashAdParams splashAdParams,
      RelativeLayout rootView, SplashAdListener splashAdListener) {
    super(splashAdParams, rootView, 12);
    mAdView = new SplashAdView(mCtx);
    mAdView.setSplashAdListener(splashAdListener);
    mSplashAdListener = splashAdListener;
  }

  /**
   * The index is reported as succeeded only when the file is already on disk, so the first showing
   * of any new URL fails and only fills the cache.
   */
  private void downloadVideoAdFile(SnmiAd snmiAd, int index) {
    String url = snmiAd.getSrc();
    File file = DownloadAdUtils.getInstance().getCacheDir(THIRD_AD_VIDEO_DIR);
    if (!file.exists()) file.mkdir();
    // The cache key is the MD5 of the whole URL, so the same URL always maps to the same local file.
    String localName = file.getPath() + "/" + Utils.MD5(url);
    // Play the cached file if it was downloaded already.
    if ((new File(localName)).exists()) {
      onSucceed(index);
      playVideoAd(snmiAd, localName);
    } else {
      onFailed(index); // video not downloaded. fail ad showing.
      // The download targets the same MD5 path checked above, so a later request for this URL
      // takes the playback branch.
      DownloadAdUtils.getInstance().download(url, localName);
    }
  }

  /**
   * Views are attached before the network request so the player exists when playVideoAd runs;
   * onError then removes every child of the root, not only this ad's view.
   */
  private void initSnmiSplashVideoAd(final int index) {
    mPlayerView = new AdPlayerView(mCtx);
    mPlayerView.setVideoAdErrorListener(mAdVideoViewErrorListener);
    mPlayerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));

    mAdView.getAdContainer().setVisibility(View.VISIBLE);
    mAdView.getAdContainer().addView(mPlayerView);
    mRootView.addView(mAdView.getView());

    // The request event is counted before the data request, whatever its outcome.
    AdManager.get().reportAdEventRequest(getAdParams());
    SnmiAdController.getInstance().requestAdData(getAdParams().getPlacementId(), getAdParams().getProviderId(), new SnmiAdController.SnmiAdResponseListener() {
      @Override
      public void onError(String msg) {
        Log.e(TAG, "onError! msg = " + msg);
        mRootView.removeAllViews();
        onFailed(index);
      }

      @Override
      public void onReceiveAd(SnmiAd snmiAd) {
        Log.i(TAG, "onReceiveAd!");
        // onSucceed runs before the isValid check; an ad for an index that is no longer valid is
        // dropped without being stored or played.
        onSucceed(index);
        if (!isValid(index)) {
          return;
        }
        // Stored so that release can report completion for this ad.
        mSnmiAd = snmiAd;
        Log.i(TAG, "onReceiveAd valid");
        handleVideoAd(snmiAd, index);
      }
    });
  }

  private void playVideoAd(SnmiAd snmiAd, String filename) {
    reportShowEvents(snmiAd);

    DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
    int windowHeight = metrics.heightPixels;

    ViewGroup.LayoutParams layoutParams = mRootView.getLayoutParams();
    // Multiplying before dividing keeps the fraction in integer math: a 1920 px tall screen gives
    // 1920 * 78 / 100 = 1497 px.
    layoutParams.height = windowHeight * 78 / 100;
    mRootView.setLayoutParams(layoutParams);

    mPlayerView.play(filename);
    // Start and middle tracking are both sent right after play begins.
    reportVideoAdStart(snmiAd);

    mAdView.showAdTimer(snmiAd.getDuration());

    // The tap position from getSnmiClickPosition goes into the landing URL, while click tracking
    // fills its positions from the player view.
    mPlayerView.setOnClickListener(view -> {
      Log.i(TAG, " AdPlayerView clicked!");
      int[] cs = AdUtils.getSnmiClickPosition(view);
      reportClickEvents(snmiAd);
      startGeneralIntent(snmiAd, cs);
      onClickedAd();
    });
  }

  private void reportClickEvents(SnmiAd snmiAd) {
    // Failures are logged and swallowed, so a tracking error does not stop the landing page from
    // opening.
    try {
      AdUtils.reportAdClickEvent(AdUtils.fillSnmiPosition(snmiAd.getCm(), mPlayerView));

      AdManager.get().reportAdEventClick(getAdParams());
    } catch (Exception ex) {
      Log.e(TAG, "reportClickEvents, exception! msg = " + ex.getMessage());
    }
  }

  private void reportShowEvents(SnmiAd snmiAd) {
    AdUtils.reportAdVideoShowEvent(snmiAd);
    AdManager.get().reportAdEventImpression(getAdParams());
  }

  private void reportVideoAdComplete() {
    // Nothing is reported until onReceiveAd has stored a valid ad.
    if (mSnmiAd == null) {
      return;
    }

    try {
      AdUtils.reportAdShowEvent(mSnmiAd.getPm().getComplete());
    } catch (Exception ex) {
      Log.e(TAG, "reportVideoAdComplete, exception! msg = " + ex.getMessage());
    }
  }

  private void reportVideoAdStart(SnmiAd snmiAd) {
    // A missing tracking object is logged here instead of interrupting playback.
    try {
      AdUtils.reportAdShowEvent(snmiAd.getPm().getStart());
      AdUtils.reportAdShowEvent(snmiAd.getPm().getMiddle());
    } catch (Exception ex) {
      Log.e(TAG, "reportVideoAdStart, exception! msg = " + ex.getMessage());
    }
  }

  private void startGeneralIntent(SnmiAd snmiAd, int[] clickPosition) {
    String url = AdUtils.replaceSnmiPosition(snmiAd.getLdp(), clickPosition);
    Intent intent = new Intent(mCtx, WebViewAdActivity.class);
    // The landing URL travels under the extra key WebViewActivity, which the receiving activity
    // reads.
    intent.putExtra("WebViewActivity", url);
    mCtx.startActivity(intent);
  }

  public void handleVideoAd(SnmiAd snmiAd, int index) {
    // A null ad or one without a source URL cannot be cached or played, so the index fails at
    // once.
    if (snmiAd == null || TextUtils.isEmpty(snmiAd.getSrc())) {
      onFailed(index);
      return;
    }
    downloadVideoAdFile(snmiAd, index);
  }

  public void release() {
    if (mPlayerView != null) {
      mPlayerView.release();
      reportVideoAdComplete();
    }
  }

  @Override
  public void requestAd(int index) {
    Log.i(TAG, "requestAd index = "+index);
    initSnmiSplashVideoAd(index);
  }

  public void stop() {
    if (mPlayerView != null) {
      mPlayerView.stop();
    }
  }
}
