/*
 * Requests a Baidu interstitial for one placement and shows it inside the shared root layout,
 * reporting request, impression and click events through AdManager. requestAd builds a hidden
 * container, adds it centered in mRootView and starts loading. When the SDK reports ready and
 * isValid(index) holds after onSucceed, the container is made visible and the ad is drawn into its
 * content view. The SDK's present callback forwards onGetInsertAd then onShow to the listener, and
 * dismissal forwards onClose. closeInsertAd destroys the per-instance ad, empties mRootView and
 * then lets the base class notify the listener, while a separate static interstitial lives across
 * instances until release() destroys it.
 */
package com.app.ad.placement.insert;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.R;
import com.app.ad.AdEnvironment;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.utils.Utils;
import com.app.ad.view.DraweeContentView;
import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.AdSize;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;

import java.util.List;

public class BaiduInsertAd extends BaseInsertAd {
    public static final String TAG = "BaiduInsertAd";
    /**
     * Shared by every instance and created lazily in loadAd, whose listener is attached only on
     * creation, so its callbacks use the index and instance of the call that created it; release()
     * destroys it and resets it to null so the next loadAd builds and configures a new one.
     */
    public static InterstitialAd interAd;
    /**
     * Replaced by each init call; closeInsertAd destroys the current one without clearing the
     * field.
     */
    public InterstitialAd mBaiduInterAd;

    public BaiduInsertAd(Activity activity, AdParams adParams, RelativeLayout root,
                         OnInsertAdListener listener) {
        super(activity, adParams, root, listener);
        // Set in the constructor so every event this instance reports carries provider 1.
        getAdParams().setProvider(1);
    }

    /**
     * Native feed variant: the dialog layout is attached to the root at AD_WIDTH by AD_HEIGHT dp
     * before the request starts, and only the first response in the loaded list is rendered.
     */
    private void initBaiduFeedAd(final int index) {
        final View mPreInsertAdBaiduFeed = LayoutInflater.from(mContext).inflate(R.layout.dialog_preinsert,
                null);
        mPreInsertAdBaiduFeed.findViewById(R.id.quit_down).setVisibility(View.GONE);
        // Hidden until the ad has loaded
        mPreInsertAdBaiduFeed.setVisibility(View.GONE);
        AdManager.get().reportAdEventRequest(getAdParams());

        // The SDK object is built with the application context from AdEnvironment, while the
        // layout is inflated with mContext, which is the activity.
        BaiduNative bn = new BaiduNative(AdEnvironment.getInstance().getContext(), getAdParams().getPlacementId(),
                new BaiduNative.BaiduNativeNetworkListener() {

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                Log.i(TAG, "BaiduAd " + "onNativeAdFail!" + " nativeErrorCode = " + errorCode);
                onFailed(index);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                // onSucceed is called before isValid(index) is checked, so a response still
                // reaches onSucceed even when isValid then returns false and the container stays
                // hidden.
                onSucceed(index);
                if (isValid(index)) {
                    mPreInsertAdBaiduFeed.setVisibility(View.VISIBLE);

                    DraweeContentView ad_content_view = mPreInsertAdBaiduFeed.findViewById(R.id.ad_content_view);
                    final NativeResponse nrAd;
                    nrAd = responses.get(0);
                    ad_content_view.loadImage(nrAd.getImageUrl());
                    // The impression is recorded against the content view right after its image
                    // load starts, before click handling is wired.
                    nrAd.recordImpression(ad_content_view);
                    // Closing comes first, removing the container from mRootView and firing
                    // onClose, then the SDK handles the click and the click is reported.
                    ad_content_view.setOnClickListener(view -> {
                        closeInsertAd();
                        nrAd.handleClick(view);
                        AdManager.get().reportAdEventClick(getAdParams());
                    });

                    ImageButton mClose = mPreInsertAdBaiduFeed.findViewById(R.id.ad_close_btn);
                    mClose.setVisibility(View.VISIBLE);
                    mClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeInsertAd();

                        }
                    });
                    ImageView adLogo = mPreInsertAdBaiduFeed.findViewById(R.id.ad_logo);
                    adLogo.setVisibility(View.VISIBLE);
                    adLogo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.baidu_logo));

                    // The listener hears about the ad only after the view is filled, in the order
                    // onGetInsertAd then onShow.
                    if (mOnInsertAdListener != null) {
                        mOnInsertAdListener.onGetInsertAd(BaiduInsertAd.this);
                        mOnInsertAdListener.onShow();
                    }
                    AdManager.get().reportAdEventImpression(getAdParams());
                }
            }
        });

        // The container is centered in the root before makeRequest, so it is already in the
        // hierarchy, hidden, when the load callback fires.
        int size = Utils.dip2px(mContext, AD_WIDTH);
        int showH = Utils.dip2px(mContext, AD_HEIGHT);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, showH);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mRootView.addView(mPreInsertAdBaiduFeed, lp);

        bn.makeRequest(new RequestParameters.Builder()
                .downloadAppConfirmPolicy(2) //应用下载类广告二次弹窗
                .build());
    }

    /**
     * Variant that lets the SDK place the ad straight into mRootView instead of an inflated
     * container; loadAdForVideoApp gets AD_WIDTH dp in pixels for both sides, and the request is
     * reported before loading starts.
     */
    private void initBaiduNativePreInsertAd(final int index) {
        mBaiduInterAd = new InterstitialAd(mActivity, AdSize.InterstitialForVideoPausePlay,
                getAdParams().getPlacementId());
        mBaiduInterAd.setListener(new InterstitialAdListener() {

            @Override
            public void onAdReady() {
                Log.i(TAG, "baidu PreInsert onAdReady!");
                onSucceed(index);
                if (isValid(index)) {
                    mBaiduInterAd.showAdInParentForVideoApp(mActivity, mRootView);
                    AdManager.get().reportAdEventImpression(getAdParams());
                }
            }

            @Override
            public void onAdPresent() {
                Log.i(TAG, "baidu PreInsert onAdPresent!");
                if (mOnInsertAdListener != null) {
                    mOnInsertAdListener.onGetInsertAd(BaiduInsertAd.this);
                    mOnInsertAdListener.onShow();
                }
            }

            @Override
            public void onAdClick(InterstitialAd mInterstitialAd) {
                Log.i(TAG, "baidu PreInsert onAdClick!");
                // A click runs closeInsertAd, which destroys mBaiduInterAd and clears the root,
                // before the click is reported.
                closeInsertAd();
                AdManager.get().reportAdEventClick(getAdParams());
            }
            @Override
            public void onAdFailed(String reason) {
                Log.i(TAG, "baidu insert onAdFailed!");
                onFailed(index);
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG, "baidu insert onAdDismissed!");
                if (mOnInsertAdListener != null) {
                    mOnInsertAdListener.onClose();
                }
            }
        });
        int size = Utils.dip2px(mContext, AD_WIDTH);
        AdManager.get().reportAdEventRequest(getAdParams());
        mBaiduInterAd.loadAdForVideoApp(size, size);
    }

    /**
     * Path taken by requestAd: the close button is wired before loading, and the container is
     * added to the root before loadAdForVideoApp, so onAdReady can find its ad_content_view child.
     */
    private void initBaiduPreInsertAd(final int index) {
        final RelativeLayout mPreInsertAdBaidu = (RelativeLayout) LayoutInflater.from(mContext).inflate(
                R.layout.preinsert_ad_baidu, null);
        // Hidden until the ad is ready
        mPreInsertAdBaidu.setVisibility(View.GONE);

        mPreInsertAdBaidu.findViewById(R.id.ad_close_btn).setOnClickListener(view -> closeInsertAd());

        mBaiduInterAd = new InterstitialAd(mActivity, AdSize.InterstitialForVideoPausePlay,
                getAdParams().getPlacementId());
        mBaiduInterAd.setListener(new InterstitialAdListener() {
            @Override
            public void onAdReady() {
                Log.i(TAG, "baidu PreInsert onAdReady!");
                onSucceed(index);
                // The container becomes visible only when isValid(index) holds after onSucceed;
                // the SDK then renders into its ad_content_view child.
                if (isValid(index)) {
                    mPreInsertAdBaidu.setVisibility(View.VISIBLE);
                    mBaiduInterAd.showAdInParentForVideoApp(mActivity, mPreInsertAdBaidu.findViewById(R.id.ad_content_view));
                    AdManager.get().reportAdEventImpression(getAdParams());
                }
            }

            @Override
            public void onAdPresent() {
                Log.i(TAG, "baidu PreInsert onAdPresent!");
                // Listener notification waits for the SDK's present callback rather than
                // onAdReady.
                if (mOnInsertAdListener != null) {
                    mOnInsertAdListener.onGetInsertAd(BaiduInsertAd.this);
                    mOnInsertAdListener.onShow();
                }
            }

            @Override
            public void onAdClick(InterstitialAd mInterstitialAd) {
                Log.i(TAG, "baidu PreInsert onAdClick!");
                closeInsertAd();
                AdManager.get().reportAdEventClick(getAdParams());
            }

            @Override
            public void onAdFailed(String reason) {
                Log.i(TAG, "baidu insert onAdFailed! " + reason);
                onFailed(index);
            }

            @Override
            public void onAdDismissed() {
                // Dismissal only notifies the listener; the container stays in mRootView until
                // closeInsertAd runs.
                Log.i(TAG, "baidu insert onAdDismissed!");
                if (mOnInsertAdListener != null) {
                    mOnInsertAdListener.onClose();
                }
            }

        });
            int size = Utils.dip2px(mContext, AD_WIDTH);
            AdManager.get().reportAdEventRequest(getAdParams());

            // Square layout, AD_WIDTH dp on both sides, centered in the root; the same pixel size
            // is passed to loadAdForVideoApp.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            mRootView.addView(mPreInsertAdBaidu, lp);

            mBaiduInterAd.loadAdForVideoApp(size, size);
    }

    /**
     * Works on the static interAd: an ad that is already ready is shown at once, otherwise a load
     * starts and onAdReady shows it on mActivity.
     */
    private void loadAd(final int index) {
        if (interAd == null) {
            interAd = new InterstitialAd(mActivity, getAdParams().getPlacementId());

            // 设置监听器
            interAd.setListener(new InterstitialAdListener() {

                @Override
                public void onAdReady() {
                    onSucceed(index);
                    interAd.showAd(mActivity);
                    Log.i("InterstitialAd", "onAdReady");

                }

                @Override
                public void onAdPresent() {
                    Log.i("InterstitialAd", "onAdPresent");
                    if (mOnInsertAdListener != null) {
                        mOnInsertAdListener.onGetInsertAd(BaiduInsertAd.this);
                        mOnInsertAdListener.onShow();
                    }
                }

                @Override
                public void onAdFailed(String reason) {
                    onFailed(index);
                    Log.i("InterstitialAd", "onAdFailed");
                }

                @Override
                public void onAdDismissed() {
                    Log.i("InterstitialAd", "onAdDismissed");

                    // 用户关闭插屏或跳过视频后调用loadAd重新请求广告，准备下一次展示
                    interAd.loadAd();
                    if (mOnInsertAdListener != null) {
                        mOnInsertAdListener.onClose();
                    }
                }

                @Override
                public void onAdClick(InterstitialAd clickedAd) {
                    Log.i("InterstitialAd", "onAdClick");
                }

            });
        }
        if (interAd.isAdReady()) {
            interAd.showAd(mActivity);
        } else {
            interAd.loadAd();
        }
    }

    /**
     * Destroys and clears only the shared static interstitial; mBaiduInterAd of each instance is
     * left as it is.
     */
    public static void release() {
        if (interAd != null) {
            interAd.destroy();
            interAd = null;
        }
    }

    @Override
    public void closeInsertAd() {
        if (mBaiduInterAd != null) {
            mBaiduInterAd.destroy();
        }
        mRootView.removeAllViews();
        super.closeInsertAd();
    }

    @Override
    public void requestAd(int index) {
        Log.i(TAG, "requestAd index = " + index);
        initBaiduPreInsertAd(index);
    }
}
