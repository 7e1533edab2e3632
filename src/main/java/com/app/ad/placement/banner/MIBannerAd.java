/*
 * Requests one native ad from the Xiaomi SDK for a banner slot and turns it into a view built from
 * a custom layout description. requestAd passes the slot index and the placement id to
 * initMiBannerAd. That method reports a request, asks CustomNewsFeedAd for an ad and then builds
 * the ad's view asynchronously. Every outcome goes through the base class's onSucceed, onFailed
 * and isValid, keyed by the index the request was made for. The created view and the show signal
 * reach the page only through the banner listener.
 */
package com.app.ad.placement.banner;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.R;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.xiaomi.ad.AdListener;
import com.xiaomi.ad.NativeAdInfoIndex;
import com.xiaomi.ad.NativeAdListener;
import com.xiaomi.ad.adView.CustomNewsFeedAd;
import com.xiaomi.ad.common.pojo.AdError;
import com.xiaomi.ad.common.pojo.AdEvent;
import com.xiaomi.ad.internal.CustomNewsFeedJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * ClassName MIBannerAd Description 小米banner广告
 */
public class MIBannerAd extends BaseBannerAd {

  public static final String TAG = "MIBannerAd";

  public Context mContext;

  /**
   * 构造函数
   */
  public MIBannerAd(final AdParams adParams, final Context context,
      final RelativeLayout layout, final BaseBannerAd.OnBannerAdListener onBannerAdListener) {
    // Tags the params with provider code 13 before storing them, so later event reports carry it;
    // this is also the code PlayingAdView maps to this class.
    adParams.setProvider(13);
    setAdParams(adParams);
    mContext = context;
    mOnBannerAdListener = onBannerAdListener;
  }

  /**
   * init Banner Ad
   */
  private void initMiBannerAd(final int index, final String placementId,
      final int unitId, final int adId) {
    // Each request gets a new SDK ad object, and the listeners below capture it together with the
    // index, so each response is tied to the request that caused it.
    final CustomNewsFeedAd customNewsFeedAd = new CustomNewsFeedAd(mContext);
    AdManager.get().reportAdEventRequest(getAdParams());
    customNewsFeedAd.requestAd(placementId, 1, new NativeAdListener() {
      @Override
      public void onNativeInfoSuccess(final List<NativeAdInfoIndex> infoList) {
        // Only the first returned entry is built into a view.
        final NativeAdInfoIndex info = infoList.get(0);
        // The view is built from the layout description returned by requestBannerPicAd. Building
        // is asynchronous, so its outcome arrives in the callbacks below rather than here.
        customNewsFeedAd.buildViewAsync(info, requestBannerPicAd(), new AdListener() {
          @Override
          public void onAdError(final AdError adError) {
            Log.e(TAG, "error : remove all views");
            // A build error counts as a failure of this index, the same as a failed info request.
            onFailed(index);
          }

          @Override
          public void onAdEvent(final AdEvent adEvent) {
            // Clicks and impressions are reported to AdManager, a close-button click is only
            // logged, and any other event type is ignored.
            final int type = adEvent.mType;
            // 1: click, 2: close button click, 0: impression
            if (type == 1) {
              AdManager.get().reportAdEventClick(getAdParams());
              Log.d(TAG, "ad has been clicked!");
            } else if (type == 2) {
              Log.d(TAG, "x button has been clicked!");
            } else if (type == 0) {
              AdManager.get().reportAdEventImpression(getAdParams());
              Log.d(TAG, "ad has been showed!");
            }
          }

          @Override
          public void onViewCreated(final View view) {
            Log.i(TAG, "onViewCreated");
            // Success is reported for the index whether or not it is still valid, but only a valid
            // index passes its view on. onGetView comes first so the page can place the view
            // before onShow makes it visible.
            onSucceed(index);
            if (isValid(index)) {
              Log.i(TAG, "onViewCreated valid");
              if (mOnBannerAdListener != null) {
                mOnBannerAdListener.onGetView(view);
                mOnBannerAdListener.onShow();
              }
            }
          }

          @Override
          public void onAdLoaded() {
          }
        });
      }

      @Override
      public void onNativeInfoFail(final AdError adError) {
        Log.e(TAG, "onNativeInfoFail e : " + adError);
        onFailed(index);
      }
    });
  }

  /**
   * Describes which layout and view ids the SDK should fill: title, summary, one big image,
   * popularize and install views inside custom_mi_banner_ad_view. Any exception during building is
   * printed, and null is returned instead.
   */
  private JSONObject requestBannerPicAd() {
    try {
      final CustomNewsFeedJson.Builder builder =
        new CustomNewsFeedJson.Builder(0);
      final ArrayList<Integer> ids = new ArrayList<>();
      ids.add(R.id.big_image);
      return builder.setTitleId(R.id.title).setLayoutId(R.layout.custom_mi_banner_ad_view)
        .setIsInstallApp(true).setSumaryId(R.id.summary).setBigImageIds(ids)
        .setPopularizeId(R.id.popularize).setInstallId(R.id.install).build()
        .toJsonObject();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override
  public void requestAd(final int index) {
    Log.i(TAG, "requestAd index=" + index);
    // Each request reads the current AdParams, so the placement id comes from the params stored in
    // the constructor.
    initMiBannerAd(index, getAdParams().getPlacementId(),
      getAdParams().getUnitId(), getAdParams().getAdId());
  }
}
