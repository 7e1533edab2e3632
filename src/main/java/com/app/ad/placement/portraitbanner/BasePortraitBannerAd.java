/*
 * Holds the context and banner listener that each portrait banner provider uses, and passes the
 * params to AdEvent so subclasses can read them back through getAdParams.
 */
package com.app.ad.placement.portraitbanner;

import android.content.Context;
import android.view.View;

import com.app.ad.common.AdEvent;
import com.app.ad.common.AdParams;

public abstract class BasePortraitBannerAd extends AdEvent {
    public Context mContext;
    public OnBannerAdListener mOnBannerAdListener;

    /**
     * onGetView receives the view to attach (the Baidu path also sends null to drop the current
     * one); onShow follows once an ad is on screen.
     */
    public interface OnBannerAdListener{
        void onGetView(View view);
        void onShow();
    }

    public BasePortraitBannerAd(Context mContext, AdParams adParams, OnBannerAdListener listener) {
        this.mContext = mContext;
        this.mOnBannerAdListener = listener;
        setAdParams(adParams);
    }
}
