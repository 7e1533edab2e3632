/*
 * Loads a splash ad through the openadsdk library's TTAdNative for one placement, adds the
 * returned splash view to the root and reports request, impression and click events to AdManager.
 * requestAd is the entry point, and its index is passed to onSucceed, onFailed and isValid so each
 * outcome settles that request. Error and timeout both count as failure, while skip and time-over
 * both dismiss the ad.
 */
package com.app.ad.placement.splash;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.ad.TTAdManagerHolder;
import com.app.ad.common.AdManager;
import com.app.ad.utils.Utils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

public class TTSplashAd extends BaseSplashAd {


  public TTSplashAd(SplashAdParams splashAdParams, RelativeLayout rootView, SplashAdListener splashAdListener) {
    super(splashAdParams, rootView, 6);
    mSplashAdListener = splashAdListener;
  }

  public static final String TAG = "TTSplashAd";
  private void initTTSplashAd(final int index){
    // step3:创建开屏广告请求参数AdSlot
    String codeId = getAdParams().getPlacementId();
    int screenWidth = Utils.getWinWidth(mCtx);
    int screenHeight = Utils.getWinHeight(mCtx);
    // Image height leaves out 80 dp as converted by Utils.dip2px; if that returns 240 px, a 1080 x
    // 2340 screen asks for 1080 x 2100.
    int photoSize = Utils.dip2px(mCtx, 80);

    AdSlot adSlot = new AdSlot.Builder()
        .setCodeId(codeId)
        .setSupportDeepLink(true)
        .setImageAcceptedSize(screenWidth,  screenHeight - photoSize)
        .build();

    // Counted before the load, whatever its outcome.
    AdManager.get().reportAdEventRequest(getAdParams());
    // The load below passes 4000 as the SDK's wait argument; onTimeout handles that case as a
    // failure.
    TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(mCtx);

    //step4:请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
    mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
      @Override
      public void onError(int errCode, String msg) {
        Log.d(TAG, "onError" + msg + ":" + errCode);
        onFailed(index);
      }

      @Override
      public void onTimeout() {
        Log.d(TAG, "onTimeout");
        onFailed(index);
      }

      @Override
      public void onSplashAdLoad(com.bytedance.sdk.openadsdk.TTSplashAd ad) {
        Log.i(TAG, "onSplashAdLoad" );
        // An ad arriving for an index that is no longer valid still settles it with onSucceed but
        // is never shown.
        if(!isValid(index)){
          onSucceed(index);
          return;
        }

        // A null ad counts as a failure even though the SDK reported a load.
        if(ad == null){
          onFailed(index);
          return;
        }
        Log.i(TAG, "onSplashAdLoad valid");

        onSucceed(index);
        View splashView = ad.getSplashView();
        //把开屏广告View加到容器中
        mRootView.addView(splashView);
        //4、设置广告互动监听回调
        ad.setSplashInteractionListener(new com.bytedance.sdk.openadsdk.TTSplashAd.AdInteractionListener() {
          // The click is reported before onClickedAd so tracking happens whatever the listener
          // does next.
          @Override
          public void onAdClicked(View view, int ttAdLoadType) {
            Log.d(TAG, "onAdClicked");
            AdManager.get().reportAdEventClick(getAdParams());
            onClickedAd();
          }

          @Override
          public void onAdShow(View view, int ttAdLoadType) {
            Log.d(TAG, "onAdShow");
            AdManager.get().reportAdEventImpression(getAdParams());
          }

          @Override
          public void onAdSkip() {
            dismissAd();
          }

          @Override
          public void onAdTimeOver() {
            Log.d(TAG, "onAdTimeOver");
            dismissAd();
          }
        });
      }
    },4000);
  }

  @Override
  public void requestAd(int index) {
    Log.i(TAG, "requestAd index = "+index);
    Log.i(TAG, "waittime  = "+getAdParams().getWaitTime());

    initTTSplashAd(index);
  }
}
