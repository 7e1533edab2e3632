/*
 * Wraps a Baidu native feed response, sending each show and click both to AdManager and to the
 * response object.
 */
package com.app.ad.bean.feedsbean;

import android.view.View;

import com.app.ad.common.AdManager;
import com.baidu.mobad.feeds.NativeResponse;

public class BaiduAdData extends FeedsAdData{

    public NativeResponse nativeResponse;

    @Override
    public int getLandingType() {
        return 0;
    }

    @Override
    public void reportAdShown(View view) {
        // The impression is reported at most once per object, and only for a non-null view;
        // clickAd has no such flag, so every click is reported.
        if (view != null && !isReportShowEvent) {
            AdManager.get().reportAdEvent(mAdId,2,1);
            nativeResponse.recordImpression(view);
            setReportShowEvent();
        }
    }

    @Override
    public void clickAd(View view) {
        if(view != null) {
            AdManager.get().reportAdEvent(mAdId, 3, 1);
            nativeResponse.handleClick(view);
        }
    }
}
