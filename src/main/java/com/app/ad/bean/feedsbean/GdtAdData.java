/*
 * Adapts a GDT unified native ad, copying its title and description; a show is reported to
 * AdManager once, a click on every call.
 */
package com.app.ad.bean.feedsbean;

import android.util.Log;
import android.view.View;

import com.app.ad.common.AdManager;
import com.qq.e.ads.nativ.NativeUnifiedADData;

public class GdtAdData extends FeedsAdData{

    public static final String TAG = "GdtAdData";
    public NativeUnifiedADData mNativeADDataRef;

    /**
     * Uses the no-arg base constructor, so mAdId stays 0 unless set afterwards, and mImage is
     * never filled here.
     */
    public GdtAdData(NativeUnifiedADData adData) {
        this.mNativeADDataRef = adData;
        setTitle(adData.getTitle());
        setContent(adData.getDesc());
    }

    @Override
    public int getLandingType() {
        return super.getLandingType();
    }

    @Override
    public void reportAdShown(View view) {
        if (view != null && !isReportShowEvent) {
            Log.i(TAG,"GdtAdData reportAdShown");
            AdManager.get().reportAdEvent(mAdId,2,2);
            setReportShowEvent();
        }
    }

    @Override
    public void clickAd(View view) {
        // No click flag is checked or set, unlike in reportAdShown.
        if(view != null) {
            Log.i(TAG,"GdtAdData clickAd");
            AdManager.get().reportAdEvent(mAdId,3,2);
        }
    }

    public NativeUnifiedADData getNativeADDataRef() {
        return mNativeADDataRef;
    }
}
