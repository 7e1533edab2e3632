/*
 * Loads one interstitial-style ad from the bytedance ad SDK and shows it in one of two ways,
 * chosen by requestAd from the placement type. A native feed ad is drawn into an inflated layout
 * added to the caller's root view. Otherwise an express interaction ad is stored in the shared
 * static mTTAd, rendered, and shown once rendering succeeds. Both paths report request, impression
 * and click events to AdManager, and pass the load outcome to onSucceed or onFailed with the
 * caller's index. Loading a new express ad destroys the one stored before it.
 */
package com.app.ad.placement.insert;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.ad.TTAdManagerHolder;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.utils.Utils;
import com.app.databinding.PreinsertAdTtBinding;
import com.app.util.ImageChooseStrategy;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

public final class TTInsertAd extends BaseInsertAd {

    /**
     * Shared by every instance of the class, so a newer express ad replaces an older one from any
     * instance; Companion.release destroys the current one and clears this field.
     */
    public static TTNativeExpressAd mTTAd;
    public static final String TAG = "TTInsertAd";

    public static final TTInsertAd.Companion Companion = new TTInsertAd.Companion();

    /**
     * Adds the ad layout to mRootView before loading and keeps it hidden, so a failed load leaves
     * an invisible, empty view until closeInsertAd removes it.
     */
    private final void initFeedAd(final int index) {
        final PreinsertAdTtBinding adTtBinding = PreinsertAdTtBinding.inflate(LayoutInflater.from(mContext));
        RelativeLayout root = adTtBinding.getRoot();
        root.setVisibility(View.GONE);
        adTtBinding.adCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TTInsertAd.this.closeInsertAd();
            }
        });

        // AD_WIDTH and AD_HEIGHT are converted from dp to pixels once, and the same sizes are
        // reused later for the image request.
        final int width = Utils.dip2px(this.mContext, AD_WIDTH);
        final int height = Utils.dip2px(this.mContext, AD_HEIGHT);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // 13 is RelativeLayout.CENTER_IN_PARENT, which centres the fixed-size ad box inside
        // mRootView.
        params.addRule(13);
        this.mRootView.addView((View) adTtBinding.getRoot(), (android.view.ViewGroup.LayoutParams) params);
        AdManager.get().reportAdEventRequest(getAdParams());


        // Asks for a single ad, so only the first list entry is ever used.
        AdSlot adSlot = (new AdSlot.Builder())
                .setCodeId(this.getAdParams().getPlacementId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(1)
                .build();

        TTAdManagerHolder.get().createAdNative(mContext)
                .loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.i("TTInsertAd", "initFeedAd onError, msg: " + message);
                        onFailed(index);
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> list) {
                        Log.i("TTInsertAd", "initFeedAd onFeedAdLoad");
                        // A null or empty list is routed through onError with code 0, so it is
                        // logged and reported with onFailed the same way as an SDK error.
                        if (Utils.isCollectionEmpty(list)) {
                            onError(0, "error");
                            return;
                        }

                        // Success is reported before the validity check, so an index that is no
                        // longer valid still counts as a success but draws nothing.
                        onSucceed(index);
                        if (!isValid(index)) {
                            return;
                        }
                        TTNativeAd ttFeedAd = list.get(0);
                        RelativeLayout root = adTtBinding.getRoot();
                        root.setVisibility(View.VISIBLE);
                        TextView tvDes = adTtBinding.tvDes;
                        tvDes.setText(ttFeedAd.getDescription());

                        // Only the first image is shown, and only when its URL is non-null;
                        // otherwise the image view stays empty while the description still shows.
                        if (ttFeedAd.getImageList() != null && !ttFeedAd.getImageList().isEmpty()) {
                            Object firstImage = ttFeedAd.getImageList().get(0);
                            String imageUrl = ((TTImage) firstImage).getImageUrl();
                            if (imageUrl != null) {
                                ImageChooseStrategy.INSTANCE.setAdImageURI(adTtBinding.adImage, imageUrl, width, height);
                            }
                        }


                        // The creative list stays empty and only the image is registered as
                        // clickable, with rlRoot as the container the SDK tracks for the
                        // interaction.
                        ArrayList<View> creativeViews = new ArrayList<>();
                        ArrayList<View> clickViews = new ArrayList<>();
                        clickViews.add(adTtBinding.adImage);

                        ttFeedAd.registerViewForInteraction(adTtBinding.rlRoot, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, TTNativeAd ad) {
                                com.app.util.Log.INSTANCE.i("TTInsertAd", "initFeedAd onAdClicked");
                                AdManager.get().reportAdEventClick(getAdParams());
                            }

                            @Override
                            public void onAdCreativeClick(View view, TTNativeAd ad) {
                                com.app.util.Log.INSTANCE.i("TTInsertAd", "initFeedAd onAdCreativeClick");
                                AdManager.get().reportAdEventClick(getAdParams());
                            }

                            @Override
                            public void onAdShow(TTNativeAd ad) {
                                com.app.util.Log.INSTANCE.i("TTInsertAd", "initFeedAd onAdShow");
                                AdManager.get().reportAdEventImpression(getAdParams());
                            }
                        });
                        // The listener is told about the ad and that it is shown only after the
                        // views are registered, and only on this successful path.
                        if (mOnInsertAdListener != null) {
                            mOnInsertAdListener.onGetInsertAd(TTInsertAd.this);
                            mOnInsertAdListener.onShow();
                        }
                    }
                });
    }

    /**
     * Unlike the feed path, this one adds no view to mRootView, and the listener set here is what
     * finally shows the ad.
     */
    private final void initInteractionExpressAd(final int index) {
        String posId = this.getAdParams().getPlacementId();
        AdSlot adSlot = (new AdSlot.Builder())
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300.0F, 200.0F)
                .setImageAcceptedSize(640, 320)
                .build();

        TTAdManagerHolder.get().createAdNative(this.mActivity).loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("TTInsertAd", "load error : " + code + ", " + message);
                onFailed(index);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result fails straight away without going through onError, so nothing is
                // logged for it.
                if (ads.size() == 0) {
                    onFailed(index);
                } else {
                    onSucceed(index);
                    if (isValid(index)) {
                        // The previous shared ad is destroyed before the new one is stored, so no
                        // more than one express ad is held at any time.
                        TTInsertAd.Companion.release();
                        TTInsertAd.mTTAd = ads.get(0);
                        TTNativeExpressAd ttAd = TTInsertAd.mTTAd;

                        ttAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                Log.d("TTInsertAd", "广告被点击");
                                AdManager.get().reportAdEventClick(getAdParams());
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                Log.d("TTInsertAd", "广告展示");
                                AdManager.get().reportAdEventImpression(getAdParams());
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                // A render failure is only logged; onSucceed has already been
                                // reported and onFailed is not called.
                                Log.e("TTInsertAd", msg + " code:" + code);
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                Log.e("ExpressView", "渲染成功");
                                // This shows the ad rendered here, and only while it is still the
                                // stored one.
                                if (ttAd != TTInsertAd.mTTAd) {
                                    return;
                                }

                                ttAd.showInteractionExpressAd(mActivity);
                            }

                            @Override
                            public void onAdDismiss() {
                                Log.d("TTInsertAd", "广告关闭");
                            }
                        });
                        // render() is called only after the interaction listener is attached, so
                        // onRenderSuccess or onRenderFail can reach it.
                        TTNativeExpressAd loadedAd = TTInsertAd.mTTAd;
                        loadedAd.render();
                        // The listener is notified as soon as rendering starts, without waiting
                        // for render success, so onShow can fire even for an ad that never
                        // appears.
                        if (mOnInsertAdListener != null) {
                            mOnInsertAdListener.onGetInsertAd(TTInsertAd.this);
                            mOnInsertAdListener.onShow();
                        }

                    }
                }
            }
        });
        // The request event is reported once per call, after the load is started and whatever its
        // result.
        AdManager.get().reportAdEventRequest(getAdParams());
    }

    @Override
    public void closeInsertAd() {
        // Clearing mRootView removes the feed layout that initFeedAd added, and any other child
        // views, before the base class runs its own close steps.
        this.mRootView.removeAllViews();
        super.closeInsertAd();
    }

    @Override
    public void requestAd(int index) {
        Log.i("TTInsertAd", "requestAd index = " + index);
        AdParams adParams = this.getAdParams();
        if (adParams.getPlacementType() == 3) {
            this.initFeedAd(index);
        } else {
            this.initInteractionExpressAd(index);
        }
    }

    public TTInsertAd(Activity mActivity, AdParams mAdParams,
                      RelativeLayout mRootView, BaseInsertAd.OnInsertAdListener mListener) {
        super(mActivity, mAdParams, mRootView, mListener);
    }

    public static final class Companion {
        /**
         * Does nothing when no ad is stored, so calling it twice is harmless; otherwise it
         * destroys the ad before clearing the field, so onRenderSuccess for that ad no longer
         * matches mTTAd.
         */
        public final void release() {
            if (mTTAd != null) {
                TTNativeExpressAd ttAd = mTTAd;

                ttAd.destroy();
                mTTAd = null;
            }

        }

        public Companion() {
        }
    }
}
