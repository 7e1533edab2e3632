/*
 * Loads one GDT express (template) feed ad and keeps its view for display. The first view in the
 * loaded list is stored in the field and in the shared FeedsAdDataBean, rendering is started, and
 * success is signalled. Later exposure and click callbacks report impression and click events with
 * the same AdParams. The render, close and overlay callbacks only log, so a render failure that
 * happens after success never reaches the caller.
 */
package com.app.ad.placement.feeds;

import android.util.Log;

import com.app.ad.AdEnvironment;
import com.app.ad.bean.FeedsAdDataBean;
import com.app.ad.common.AdManager;
import com.app.ad.protocol.AdBeanX;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class GDTTplFeedsAd extends BaseFeedsAd {
    public static final String TAG = "GDTTplFeedsAd";
    /**
     * Holds the express view from the latest load; each onADLoaded call overwrites it.
     */
    public NativeExpressADView mNativeExpressADView;

    public GDTTplFeedsAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, int adId, FeedsAdDataBean feedsAdDataBean) {
        super(unitsBean, adId, 2, feedsAdDataBean);
    }

    /**
     * Each call builds a new NativeExpressAD with its own listener, and that listener captures the
     * index to report back to.
     */
    public void initGDTTplAd(final int index) {
        AdManager.get().reportAdEventRequest(getAdParams());

        NativeExpressAD mADManager = new NativeExpressAD(AdEnvironment.getInstance().getContext(),
                new ADSize(-1, -2),
                AdManager.get().getAdKey(getAdParams().getProviderId()),
                getAdParams().getPlacementId(),
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onADLoaded(List<NativeExpressADView> adList) {
                        Log.i(TAG, "onADLoaded: " + adList.size());
                        // An empty list makes get(0) throw, and the catch turns that into
                        // onFailed. An exception thrown from onSucceed itself would also end up in
                        // this catch.
                        try {
                            mNativeExpressADView = adList.get(0);
                            // This only starts rendering; the result arrives later in
                            // onRenderSuccess or onRenderFail, and success is signalled without
                            // waiting for it.
                            mNativeExpressADView.render();
                            mFeedsAdDataBean.setNativeExpressADView(mNativeExpressADView);
                            onSucceed(index);
                        } catch (Exception e) {
                            onFailed(index);
                        }
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView adView) {
                        Log.d(TAG, "onRenderSuccess");
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView adView) {
                        Log.d(TAG, "onRenderFail ");
                    }

                    @Override
                    public void onADExposure(NativeExpressADView adView) {
                        Log.d(TAG, "onADExposure");
                        // Impressions and clicks are reported from SDK callbacks, so they are
                        // counted only when the view is actually shown or tapped, which can be
                        // long after requestAd returns.
                        AdManager.get().reportAdEventImpression(getAdParams());
                    }

                    @Override
                    public void onADClicked(NativeExpressADView adView) {
                        Log.d(TAG, "onADClicked");
                        AdManager.get().reportAdEventClick(getAdParams());
                    }

                    @Override
                    public void onADClosed(NativeExpressADView adView) {
                        Log.d(TAG, "onADClosed");
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView adView) {
                        Log.d(TAG, "onADLeftApplication");
                    }

                    @Override
                    public void onADOpenOverlay(NativeExpressADView adView) {
                        Log.d(TAG, "onADOpenOverlay");
                    }

                    @Override
                    public void onNoAD(AdError error) {
                        Log.e(TAG, "AdError : " + error.getErrorMsg() + ", error code = " + error.getErrorCode());
                        // Apart from the catch in onADLoaded, no-fill is the only SDK path in this
                        // listener that reaches onFailed.
                        onFailed(index);
                    }

                    @Override
                    public void onADCloseOverlay(NativeExpressADView adView) {
                        Log.d(TAG, "onADCloseOverlay");
                    }
                });

        //设置广告播放相关的参数,不设置则采用默认配置
        mADManager.setVideoOption(new VideoOption.Builder()
                //设置视频的自动播放策略
                .setAutoPlayPolicy(0)
                //设置视频播放前是否静音
                .setAutoPlayMuted(false)
                .build());

        //请求1条广告数据
        mADManager.loadAD(1);
    }

    @Override
    public void requestAd(int index) {
        initGDTTplAd(index);
    }
}
