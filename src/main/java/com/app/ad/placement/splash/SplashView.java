/*
 * Drives one splash screen. loadAd picks a placement tag from the foreground flag and asks
 * AdManager whether an ad should show. It then builds one splash ad object per usable unit of the
 * configured AdBean and hands them to an AdRequest, which starts with requestFirstAd. The class is
 * also the listener of those ads, so their finish and click callbacks come back here. Every exit
 * path goes through quitSplash, which holds back while an ad has been clicked and the activity is
 * hidden; onResume finishes once the user returns.
 */
package com.app.ad.placement.splash;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.app.ad.common.AdEvent;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdRequest;
import com.app.ad.protocol.AdBeanX.ConfigsBean.AdBean;

import java.util.ArrayList;

public class SplashView implements BaseSplashAd.SplashAdListener {

  public static final String TAG = "SplashView";

  public AdRequest mAdRequest = new AdRequest(6500L);
  public Activity mCtx;
  /**
   * Set by onResume and onPause; false until the first onResume.
   */
  public boolean mIsActivityVisible = false;
  public boolean mIsForegroundAd;
  public SnmiSplashVideoAd mSnmiSplashVideoAd;
  public SplashAdStateListener mSplashAdStateListener;
  public final RelativeLayout mContainer;

  /**
   * Set by onClickedAd; nothing in this class clears it.
   */
  public boolean mAdClicked;

  public SplashView(Activity ctx, RelativeLayout container) {
    mCtx = ctx;
    mContainer = container;
  }

  /**
   * Events keep the order of the units. For units [type 2 with content_type 1, provider 2, unknown
   * provider], the result is [CustomSplashAd, GDTSplashAd].
   */
  private ArrayList<AdEvent> fillSplashAdEvents(AdBean adBean) {
    ArrayList<AdEvent> events = new ArrayList<>();

    for (AdBean.UnitsBean units : adBean.getUnits()) {
      if (units == null) {
        continue;
      }
      SplashAdParams splashAdParams = new SplashAdParams();
      splashAdParams.setIsForeground(mIsForegroundAd);
      splashAdParams.setUnitsBean(units).setAdId(adBean.getId());

      // type 2 is a custom ad
      if (units.getType() == 2) {
        // A type 2 unit without a custom bean is skipped.
        if (units.getCustomBean() != null && units.getCustomBean().getContent_type() == 1) {
          events.add(new CustomSplashAd(units, splashAdParams, mContainer, mCtx, this));
        }
        continue;
      }

      // Provider values outside 1, 2 and 6 get no event.
      switch (AdManager.get().getProvider(units.getProvider_id())) {
        case 2:
          events.add(new GDTSplashAd(splashAdParams, mContainer, this));
          break;
        case 1:
          events.add(new BaiduSplashAd(splashAdParams, mContainer, this));
          break;
        case 6:
          events.add(new TTSplashAd(splashAdParams, mContainer, this));
          break;
        default:
          break;
      }
    }

    return events;
  }

  /**
   * With no listener, loadAd was never called and nothing can be finished.
   */
  private void quitSplash() {
    if (mSplashAdStateListener == null) {
      return;
    }

    // Clicked while hidden: finishing is left to onResume, so the splash is not closed under the
    // landing page.
    if (mAdClicked && !mIsActivityVisible) {
      return;
    }

    mSplashAdStateListener.finish();
  }


  /**
   * Checks only the rebootloading tag, which loadAd uses for foreground ads.
   */
  public static boolean shouldShowAd() {
    return AdManager.get().shouldShowAd("app", "rebootloading");
  }
  @Override
  public void finish() {
    quitSplash();
  }

  public void loadAd(boolean isForeground, SplashAdStateListener listener) {
    // Stored first so that every quitSplash below can reach it.
    mSplashAdStateListener = listener;

    mIsForegroundAd = isForeground;
    String tag = "rebootloading";
    // Foreground loads use rebootloading and others use loading; both the show check and the ad
    // lookup use this tag.
    if (!isForeground) {
      tag = "loading";
    }

    if(AdManager.get().shouldShowAd("app", tag)) {
      AdBean ad = AdManager.get().getAdBean("app", tag);
      Log.i(TAG, "initAd " + (ad==null));
      if(ad != null){
        mAdRequest.setAdEvents(fillSplashAdEvents(ad));

        // AdRequest calls this when loading fails, which ends the splash.
        mAdRequest.setOnFailedListener(() -> {
          Log.i(TAG, "onFailed");
          quitSplash();
        });
        mAdRequest.requestFirstAd();

      }
      else{
        quitSplash();
      }
    }else{
      quitSplash();
    }
  }

  @Override
  public void onClickedAd() {
    mAdClicked = true;
  }

  public void onDestroy() {
    if (mSnmiSplashVideoAd != null) {
      mSnmiSplashVideoAd.release();
    }
  }

  public void onPause() {
    mIsActivityVisible = false;
    if (mSnmiSplashVideoAd != null) {
      mSnmiSplashVideoAd.stop();
    }
  }

  public void onResume() {
    mIsActivityVisible = true;
    if(mSplashAdStateListener == null){
      return;
    }

    // After a click, returning to the activity ends the splash directly, since it is now visible.
    if(mAdClicked){
      mSplashAdStateListener.finish();
    }
  }

  public interface SplashAdStateListener {
    public void finish();
  }
}
