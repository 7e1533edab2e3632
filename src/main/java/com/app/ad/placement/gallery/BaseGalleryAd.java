/*
 * Shared base for gallery ad placements. The constructor stores the params and the container,
 * takes the context from the container, and stamps page, provider id and type onto the params.
 * Dismiss and click calls are passed on to an optional listener.
 */
package com.app.ad.placement.gallery;

import android.content.Context;
import android.widget.RelativeLayout;

import com.app.ad.common.AdEvent;
import com.app.ad.placement.splash.SplashAdParams;

public abstract class BaseGalleryAd extends AdEvent {
    public interface SplashAdListener {
        void finish();

        void onClickedAd();
    }

    public RelativeLayout mRootView;
    public SplashAdListener mSplashAdListener;
    public Context mCtx;
    public boolean mIsForegroundAd;

    /**
     * 初始化
     *
     * @param aParams       广告参数
     * @param aRelativeLayout 显示容器
     */
    public BaseGalleryAd(SplashAdParams aParams, RelativeLayout aRelativeLayout, int aProviderId) {
        setAdParams(aParams);
        // The foreground flag decides the type stamped below: true gives "rebootloading" and false
        // gives "loading".
        mIsForegroundAd = aParams.isForeground();
        mRootView = aRelativeLayout;
        mCtx = aRelativeLayout.getContext();

        // 参数统一处理
        getAdParams().setPage("app").setProvider(aProviderId).setType(mIsForegroundAd ? "rebootloading" : "loading");
    }

    public void dismissAd() {
        // Both forwarders do nothing while no listener is set.
        if (null != mSplashAdListener) {
            mSplashAdListener.finish();
        }
    }

    public void onClickedAd() {
        if (null != mSplashAdListener) {
            mSplashAdListener.onClickedAd();
        }
    }
}
