/*
 * Fetches a banner from the SNMI ad controller and shows it as an image in the shared banner
 * layout. The view is inflated, sized and handed to the listener before any response arrives.
 * onReceiveAd then loads the image, reports the impression, signals onShow and attaches the click
 * handler, all only while the index is still valid. Errors become onFailed for that index.
 */
package com.app.ad.placement.banner;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.app.R;
import com.app.ad.bean.SnmiAd;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.snmi.SnmiAdController;
import com.app.ad.utils.AdUtils;
import com.app.ad.utils.Utils;
import com.app.ad.view.DraweeContentView;

/**
 * SNMI banner广告
 */
public class SNMIBannerAd extends BaseBannerAd {

  public static final String TAG = "SNMIBannerAd";
  public Context mContext;

  /**
   * 构造函数
   */
  public SNMIBannerAd(final AdParams adParams, final Context context,
      final RelativeLayout layout, final BaseBannerAd.OnBannerAdListener onBannerAdListener) {
    // Provider code 12 is stored on the params; this is the case PlayingAdView maps to this class.
    adParams.setProvider(12);
    setAdParams(adParams);
    mContext = context;
    mOnBannerAdListener = onBannerAdListener;
  }

  private void initSnmiBannerAd(final int index, final String placementId,
      final int providerId, final int unitId, final int adId) {
    final View bannerView = View.inflate(mContext, R.layout.fg_ry_banner_ad, null);
    final DraweeContentView bannerImage = (DraweeContentView) bannerView
      .findViewById(R.id.tad_banner_view);
    bannerImage.setVisibility(View.VISIBLE);
    ViewGroup.LayoutParams layoutParams = bannerImage.getLayoutParams();
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    // The height is the shorter window side divided by 6.4; for example, a 720 by 1280 window
    // gives 720 / 6.4 = 112 pixels. It is computed before the request rather than after the ad
    // arrives.
    layoutParams.height = (int) ((Utils.getWinWidth(mContext)
      > Utils.getWinHeight(mContext) ? Utils
      .getWinHeight(mContext) : Utils.getWinWidth(mContext))
      / 6.4f);
    bannerImage.setLayoutParams(layoutParams);
    AdManager.get().reportAdEventRequest(getAdParams());
    SnmiAdController.getInstance().requestAdData(placementId, providerId,
      new SnmiAdController.SnmiAdResponseListener() {
        @Override
        public void onError(final String desc) {
          Log.e(TAG, "onError");
          onFailed(index);
        }

        @Override
        public void onReceiveAd(final SnmiAd snmiAd) {
          Log.i(TAG, "onReceived");
          // Success is reported before the validity check, so a late response for an old index is
          // still reported as a success but not displayed.
          onSucceed(index);
          if (isValid(index)) {
            Log.i(TAG, "onReceived valid");
            bannerImage.loadImage(AdUtils.getAdSrc(snmiAd));
            AdUtils.reportAdShowEvent(snmiAd);
            AdManager.get().reportAdEventImpression(getAdParams());
            if (mOnBannerAdListener != null) {
              mOnBannerAdListener.onShow();
            }
            // 设置点击事件
            bannerImage.setOnClickListener(new View.OnClickListener() {

              @Override
              public void onClick(final View v) {
                AdUtils.loadAdClickEvent(snmiAd, SNMIBannerAd.this.mContext, bannerImage);
                AdManager.get().reportAdEventClick(getAdParams());
                if (mOnBannerAdListener != null) {
                  // After a click the listener's onClose runs, which in PlayingAdView hides the
                  // banner and schedules the next round.
                  mOnBannerAdListener.onClose();
                }
              }
            });
          }
        }
      });

    if (mOnBannerAdListener != null) {
      // The view goes to the listener while the request is still pending. In PlayingAdView the
      // container stays invisible until onShow.
      mOnBannerAdListener.onGetView(bannerView);
    }
  }

  @Override
  public void requestAd(final int index) {
    Log.i(TAG, "requestAd index=" + index);
    initSnmiBannerAd(index, getAdParams().getPlacementId(), getAdParams().getProviderId(),
      getAdParams().getUnitId(), getAdParams().getAdId());
  }
}
