/*
 * Adapts a kwad SDK KsNativeAd to the app's FeedsAdData. The ad description fills both title and
 * content, and the first image URL, if there is one, fills mImage. Shown and click events go to
 * AdManager under the instance's mAdId, with codes 2 and 3 and the value 16.
 */
package com.app.ad.bean.feedsbean;

import android.util.Log;
import android.view.View;

import com.app.ad.common.AdManager;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

public final class KsAdData extends FeedsAdData {

    public final String TAG = "KsAdData";

    public final KsNativeAd mKsNativeAd;

    public final KsNativeAd getMKsNativeAd() {
        return this.mKsNativeAd;
    }

    public KsAdData(KsNativeAd ksNativeAd) {
        this.mKsNativeAd = ksNativeAd;
        this.mTitle = ksNativeAd.getAdDescription();
        this.mContent = ksNativeAd.getAdDescription();
        try {
            List<KsImage> imageList = ksNativeAd.getImageList();
            if (imageList != null && !imageList.isEmpty()) {
                KsImage ksImage = imageList.get(0);
                this.mImage = ksImage.getImageUrl();
            }
        } catch (Exception e) {
            // the ad is still usable without an image
        }

    }

    @Override
    public void reportAdShown(View view) {
        // An impression is reported only when the view is non-null and the isReportShowEvent flag
        // is unset; setReportShowEvent then blocks further impression reports.
        if (view != null && !this.isReportShowEvent) {
            Log.i(this.TAG, "KsAdData reportAdShown");
            AdManager.get().reportAdEvent(this.mAdId, 2, 16);
            this.setReportShowEvent();
        }

    }

    @Override
    public void clickAd(View view) {
        // Unlike impressions, clicks are sent on every call with a non-null view.
        if (view != null) {
            Log.i(this.TAG, "KsAdData clickAd");
            AdManager.get().reportAdEvent(this.mAdId, 3, 16);
        }

    }
}
