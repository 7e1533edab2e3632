/*
 * Adapts a ByteDance TTFeedAd, taking its title, description and first image URL; a show is
 * reported to AdManager once per object, a click on every call.
 */
package com.app.ad.bean.feedsbean;

import android.util.Log;
import android.view.View;

import com.app.ad.common.AdManager;
import com.bytedance.sdk.openadsdk.TTFeedAd;

public class TTAdData extends FeedsAdData{

    public static final String TAG = "TTAdData";
    public TTFeedAd mTTFeedAd;

    public TTAdData(TTFeedAd adData) {
        this.mTTFeedAd = adData;
        mTitle = adData.getTitle();
        mContent = adData.getDescription();
        // An empty or null image list throws here and is swallowed, leaving mImage null while
        // title and content are kept.
        try {
            mImage = adData.getImageList().get(0).getImageUrl();
        } catch (Exception e) {

        }
    }

    @Override
    public void reportAdShown(View view) {
        // Both a null view and an earlier report skip the call.
        if (view != null && !isReportShowEvent) {
            Log.i(TAG,"TTAdData reportAdShown");
            AdManager.get().reportAdEvent(mAdId,2,6);
            setReportShowEvent();
        }
    }

    @Override
    public void clickAd(View view) {
        if(view != null) {
            Log.i(TAG,"TTAdData clickAd");
            AdManager.get().reportAdEvent(mAdId,3,6);
        }
    }

    public TTFeedAd getTTFeedAd() {
        return mTTFeedAd;
    }

    public void setTTFeedAd(TTFeedAd adData) {
        this.mTTFeedAd = adData;
    }
}
