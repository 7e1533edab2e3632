/*
 * Shows a kwad SDK native ad as an interstitial overlay inside mRootView. requestAd first builds
 * the overlay from PreinsertAdTtBinding, hidden and centred at AD_WIDTH by AD_HEIGHT dp, then
 * starts a one-ad load and reports the request to AdManager. When an ad arrives, the overlay is
 * filled in and shown, the SDK is told which views belong to the ad, and mOnInsertAdListener is
 * notified. Clicks and impressions come back through an interaction listener that reports them to
 * AdManager, and closeInsertAd removes the overlay.
 */
package com.app.ad.placement.insert;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.utils.Utils;
import com.app.databinding.PreinsertAdTtBinding;
import com.app.util.ImageChooseStrategy;
import com.app.utils.Log;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

public final class KsInsertAd  extends BaseInsertAd{

    public final String TAG = "KsInsertAd";

    @Override
    public void requestAd(final int index) {
        Log.i(TAG, "requestAd index: " + index);

        // The overlay is inflated and attached before the ad is known, and the load callback only
        // fills and reveals it. In this code it stays GONE if the load fails.
        final PreinsertAdTtBinding binding = PreinsertAdTtBinding.inflate(LayoutInflater.from(mContext));
        RelativeLayout root = binding.getRoot();
        root.setVisibility(View.GONE);
        // The close button goes through the overridden closeInsertAd, which clears mRootView, and
        // it is wired even while the overlay is hidden.
        binding.adCloseBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        closeInsertAd();
                    }
                });
        // Pixel sizes are computed once and reused both for the layout params and for sizing the
        // loaded image.
        final int widthPx = Utils.dip2px(mContext, AD_WIDTH);
        final int heightPx = Utils.dip2px(mContext, AD_HEIGHT);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widthPx, heightPx);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mRootView.addView(binding.getRoot(), params);

        // The SDK receives this listener through registerViewForInteraction below. Each callback
        // maps to one AdManager report, a click or an impression.
        final KsNativeAd.AdInteractionListener mInteractionListener = new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                Log.i(TAG, "onAdClicked: "  + (ksNativeAd != null ? ksNativeAd.getAdDescription() : null));
                AdManager adManager = AdManager.get();
                AdParams adParams = KsInsertAd.this.getAdParams();
                adManager.reportAdEventClick(adParams);
            }

            @Override
            public void onAdShow(KsNativeAd ksNativeAd) {
                Log.i(TAG, "onAdShow: " + (ksNativeAd != null?ksNativeAd.getAdDescription():null));
                AdManager adManager = AdManager.get();
                AdParams adParams = KsInsertAd.this.getAdParams();
                adManager.reportAdEventImpression(adParams);
            }
        };
        KsLoadManager.NativeAdListener adListener = new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.i(TAG, "onError code: " + code + ", msg: " + msg);
                KsInsertAd.this.onFailed(index, KsInsertAd.this.getKsErrorMsg(code, msg));
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd>  list) {
                boolean isEmpty = list == null || list.isEmpty();

                if (isEmpty) {
                    // Empty results use the single-argument onFailed, unlike SDK errors, which
                    // pass a formatted message.
                    KsInsertAd.this.onFailed(index);
                } else {
                    KsInsertAd.this.onSucceed(index);
                    KsNativeAd nativeAd = list.get(0);
                    Log.i(TAG, "onNativeAdLoad: " + nativeAd.getAdDescription());
                    RelativeLayout root = binding.getRoot();
                    root.setVisibility(View.VISIBLE);
                    TextView tvDes = binding.tvDes;
                    tvDes.setText(nativeAd.getAdDescription());
                    List<KsImage> imageList = nativeAd.getImageList();
                    // Without images only the description is filled in, and the image view is left
                    // unset.
                    if (imageList != null && !imageList.isEmpty()) {
                        ImageChooseStrategy strategy = ImageChooseStrategy.INSTANCE;
                        SimpleDraweeView adImage = binding.adImage;
                        strategy.setAdImageURI(adImage
                                , imageList.get(0).getImageUrl()
                                , widthPx, heightPx);
                    }

                    // binding.rlRoot is passed as the ad container, and adImage is the only view
                    // in the click list.
                    ArrayList<View> clickView = new ArrayList<View>();
                    clickView.add(binding.adImage);
                    nativeAd.registerViewForInteraction(binding.rlRoot, clickView, mInteractionListener);
                    // onGetInsertAd is called before onShow. With no listener the ad is still made
                    // visible, but nobody is notified.
                    if (mOnInsertAdListener != null) {
                        mOnInsertAdListener.onGetInsertAd(KsInsertAd.this);
                        mOnInsertAdListener.onShow();
                    }

                }
            }
        };
        KsAdSDK.getLoadManager().loadNativeAd((new KsScene.Builder(Long.parseLong(getAdParams().getPlacementId())))
                .adNum(1).build(), adListener);
        AdManager adManager = AdManager.get();
        AdParams adParams = this.getAdParams();
        adManager.reportAdEventRequest(adParams);
    }

    @Override
    public void closeInsertAd() {
        // Every child of mRootView is removed, not only this overlay, before the base class close
        // logic runs.
        this.mRootView.removeAllViews();
        super.closeInsertAd();
    }

    public KsInsertAd(Activity activity, AdParams  insertParams
                    , PlayingInsertAdView container, PlayingInsertAdView listener) {
        super(activity, insertParams, container, listener);
    }
}
