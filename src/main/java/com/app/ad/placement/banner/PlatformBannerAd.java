/*
 * Serves a banner through the app's aggregated ad controller. It inflates a banner layout,
 * configures a BaseAdController with platform params for a 320 by 50 banner, and asks the
 * controller for data. The inflated view goes to the listener right after the request starts,
 * before any material arrives, and it is sized and shown only in onReceiveMaterial. A click
 * handler on the image reads the controller's current ad at click time to report and open it.
 * Controller finish events become onFailed and received material becomes onSucceed, both keyed by
 * the request index.
 */
package com.app.ad.placement.banner;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.R;
import com.app.ad.PlatformAdParams;
import com.app.adkit.Ad;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.controller.BaseAdController;
import com.app.ad.controller.BaseAdControllerListener;
import com.app.ad.utils.AdUtils;
import com.app.ad.utils.Utils;
import com.app.ad.view.AdFinishEvent;
import com.app.ad.view.DraweeContentView;

/**
 * 聚合sdk
 */
public class PlatformBannerAd extends BaseBannerAd {

  public static final String TAG = "PlatformBannerAd";

  public Context mContext;

  public ViewGroup mBottomAdContainer;
  public BaseAdController mAdController;

  /**
   * 构造函数
   */
  public PlatformBannerAd(final AdParams adParams, final Context context,
      final RelativeLayout layout, final BaseBannerAd.OnBannerAdListener onBannerAdListener) {
    // Provider code 4 is stored on the params; this is the case PlayingAdView uses to create this
    // class.
    adParams.setProvider(4);
    setAdParams(adParams);
    mContext = context;
    mBottomAdContainer = layout;
    mOnBannerAdListener = onBannerAdListener;
  }

  private void initPlatformBannerAd(final int index, final String placementId,
      final int providerId, final int unitId, final int adId) {
    // Each request builds a new controller and stores it in the field that the click handler and
    // the callbacks read.
    mAdController = new BaseAdController(mContext);
    final View bannerView = View.inflate(mContext, R.layout.fg_ry_banner_ad, null);
    final DraweeContentView bannerImage = (DraweeContentView) bannerView
      .findViewById(R.id.tad_banner_view);
    final ImageView adLogo = (ImageView) bannerView
      .findViewById(R.id.ad_logo);
    // The ad is fetched when the click happens, not when the handler is set up. For ads that
    // AdUtils.isGdt accepts, the clicked view goes to inflateUrlWithPosition before the click is
    // reported and loaded.
    bannerImage.setOnClickListener(v -> {
      final Ad ad = mAdController.getAdData();
      if (AdUtils.isGdt(ad)) {
        AdUtils.inflateUrlWithPosition(ad, v);
      }
      AdUtils.reportAdClickEvent(ad);
      AdUtils.loadAdClickEvent(ad, mContext);
      AdManager.get().reportAdEventClick(getAdParams());
    });
    mAdController.setContentView(bannerImage);
    final PlatformAdParams params = new PlatformAdParams();
    // The app key comes from AdManager for this params' provider id.
    params.appKey = AdManager.get().getAdKey(providerId);
    params.adPlacementId = placementId;
    params.adType = "banner";
    params.html5 = true;
    params.gdt = true;
    params.isSupportDeeplink = true;
    // Requests a 320 by 50 banner, matching the dp size PlayingAdView gives its bottom container
    // in init.
    params.width = 320;
    params.height = 50;
    mAdController.setPlatformAdParams(params);
    mAdController.setControllerListener(new BaseAdControllerListener<Ad>() {

      @Override
      public void onFinish(final AdFinishEvent event) {
        Log.e(TAG, "Platform banner ad onFinish()! then show next ad!");
        // Every finish event, including the no-material case raised below, is reported as a
        // failure of this index.
        onFailed(index);
      }

      @Override
      public void onReceiveMaterial() {
        Log.i(TAG, "[onReceiveMaterial]");
        if (isValid(index)) {
          Log.i(TAG, "[onReceiveMaterial] valid");
          final Ad ad = mAdController.getAdData();
          // An empty material response is routed through onFinish, so it fails the index the same
          // way a controller error does.
          if (ad == null) {
            onFinish(AdFinishEvent.ERROR_NO_MATERIAL);
            return;
          }

          // Success is reported only after the null check, so a null ad counts as a failure, never
          // as a success.
          onSucceed(index);
          final RelativeLayout bannerContainer = mAdController.getContentView();
          final ViewGroup.LayoutParams layoutParams = bannerContainer.getLayoutParams();
          layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
          // The height is the shorter window side divided by 6.4, which keeps the 320:50 ratio
          // against that side. For example, a 1080 by 1920 window gives 1080 / 6.4 = 168.75,
          // truncated to 168 pixels.
          layoutParams.height = (int) ((Utils.getWinWidth(mContext)
            > Utils.getWinHeight(mContext) ? Utils
            .getWinHeight(mContext) : Utils.getWinWidth(mContext))
            / 6.4f);
          bannerContainer.setLayoutParams(layoutParams);
          // The logo view is switched on only for ads that AdUtils.isGdt accepts; otherwise it
          // keeps its state from the inflated layout.
          if (AdUtils.isGdt(ad)) {
            adLogo.setVisibility(View.VISIBLE);
            adLogo.setImageDrawable(mContext.getResources().getDrawable(
              R.drawable.gdt_logo));
          }
          AdManager.get().reportAdEventImpression(getAdParams());
          AdUtils.reportAdShowEvent(ad);
          if (mOnBannerAdListener != null) {
            mOnBannerAdListener.onShow();
          }
        } else {
          // Material for an index that is no longer valid still reports success, but it shows
          // nothing and sends no impression.
          onSucceed(index);
        }
      }
    });

    AdManager.get().reportAdEventRequest(getAdParams());
    // The request starts before the view is handed over. onGetView therefore places a layout with
    // no material yet, and it becomes visible only when onShow runs after material arrives.
    mAdController.requestData();

    if (mOnBannerAdListener != null) {
      mOnBannerAdListener.onGetView(bannerView);
    }
  }

  @Override
  public void requestAd(final int index) {
    Log.i(TAG, "requestAd index=" + index);
    initPlatformBannerAd(index, getAdParams().getPlacementId(), getAdParams().getProviderId(),
      getAdParams().getUnitId(), getAdParams().getAdId());
  }
}
