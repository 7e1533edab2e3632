/*
 * Loads GDT native feed ads for one configured unit and reports the outcome to the base class and
 * to a FeedsAdManager listener. requestAd builds a NativeUnifiedAD from the provider's app key and
 * the unit's placement id, records a request event, then asks for up to 3 ads. On success all
 * returned ads go into one FeedsAdData, so the manager can hand them out one by one with getGDTAd.
 */
package com.app.ad.feed;

import android.app.Activity;
import android.util.Log;

import com.app.ad.common.AdManager;
import com.app.ad.placement.feeds.BaseFeedsAd;
import com.app.ad.protocol.AdBeanX;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

public final class GDTFeedsAd extends BaseFeedsAd {

    public static final Companion Companion = new Companion();
    public final String TAG = "GDTFeedsAd";
    public FeedsAdManager.OnAdListener<FeedsAdData> onAdListener;
    public NativeUnifiedAD mAdManager;
    /**
     * First ad of the latest successful load.
     */
    public NativeUnifiedADData adNative;
    public AdBeanX.ConfigsBean.AdBean.UnitsBean ad;
    public final Activity activity;

    public GDTFeedsAd(AdBeanX.ConfigsBean.AdBean.UnitsBean ad, FeedsAdManager.OnAdListener<FeedsAdData> onAdListener, Activity activity) {
        super(ad, ad.getId(), ad.getProvider_id(), null);
        this.ad = ad;
        this.onAdListener = onAdListener;
        this.activity = activity;
    }

    public static final class Companion {
        /**
         * Builds a fresh VideoOption on each call: muted autoplay, cover frame, progress bar and
         * detail page, with no control bar.
         */
        public VideoOption getVideoOption() {
            VideoOption.Builder builder = new VideoOption.Builder();
            builder.setAutoPlayPolicy(0);// WIFI 状态下可以自动播放视频
            builder.setAutoPlayMuted(true); // 自动播放时为静音
            builder.setNeedCoverImage(true);// 需要绘制广告视频关闭时的视频帧画面
            builder.setNeedProgressBar(true);// 在视频区域底部绘制进度条
            builder.setEnableDetailPage(true);// 点击视频后进入详情页继续播放
            builder.setEnableUserControl(false);// 不显示视频控制栏
            VideoOption videoOption = builder.build();
            return videoOption;
        }
    }

    @Override
    public void requestAd(final int index) {
        initGDTAd(index);
    }

    private void initGDTAd(final int index) {
        String mPlacementId = getAdParams().getPlacementId();
        Activity activity = this.activity;
        // The SDK takes the provider-level app key alongside the unit's placement id.
        String ghduAppId = AdManager.get().getAdKey(getAdParams().getProviderId());
        mAdManager = new NativeUnifiedAD(activity, ghduAppId, mPlacementId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                Log.i(TAG, "onADLoaded " + list.size());
                if (!list.isEmpty()) {
                    onSucceed(index);
                    // After success is reported, a load whose index the base class no longer
                    // accepts is dropped without building data or calling the listener.
                    if (!isValid(index)) return;
                    adNative = list.get(0);
                    FeedsAdData ad = new FeedsAdData();
                    // The whole list goes in, not only adNative, so later getGDTAd calls can serve
                    // up to 3 ads from this one load.
                    ad.setGDTAds(list, getAdParams().getProviderId());
                    onSucceed(index);
                    onAdListener.onGetAd(ad);
                } else {
                    onFailed(index);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "onNoAD " + adError.getErrorMsg() + " code " + adError.getErrorCode());
                // Both an empty list and an SDK error end in onFailed for the same index.
                onFailed(index);
            }
        });

        // The request is reported before loadData, so it is counted even if the load fails.
        AdManager.get().reportAdEventRequest(getAdParams());

        mAdManager.loadData(3);
    }

    public Activity getActivity() {
        return activity;
    }

    public AdBeanX.ConfigsBean.AdBean.UnitsBean getAd() {
        return ad;
    }

    public void setAd(AdBeanX.ConfigsBean.AdBean.UnitsBean ad) {
        this.ad = ad;
    }

    public FeedsAdManager.OnAdListener<FeedsAdData> getOnAdListener() {
        return onAdListener;
    }

    public void setOnAdListener(FeedsAdManager.OnAdListener<FeedsAdData> onAdListener) {
        this.onAdListener = onAdListener;
    }

    public String getTAG() {
        return TAG;
    }
    
}
