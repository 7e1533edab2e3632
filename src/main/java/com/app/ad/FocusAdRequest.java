/*
 * Requests one native ad for the home focus slot. On success it wraps the ad in an AdItem tagged
 * with the slot index and posts it on the event bus under the home focus response event, together
 * with the column hash.
 */
package com.app.ad;

import com.app.ad.bean.feedsbean.FeedsAdData;
import com.app.ad.placement.feeds.NativeAdRequest;
import com.app.data.entity.AdItem;
import com.app.data.source.HomeChildDataSource;
import com.app.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页焦点图广告请求
 * <p>
 */
public class FocusAdRequest {

    public static final String TAG = FocusAdRequest.class.getSimpleName();

    public int mAdId;
    public int mAdIndex;
    public int mHashCode;

    public FocusAdRequest(int adId, int adIndex, int hashcode) {
        mAdId = adId;
        mAdIndex = adIndex;
        mHashCode = hashcode;
    }

    public void request() {
        NativeAdRequest request = new NativeAdRequest(mAdId, new NativeAdRequest.OnAdRequestListener() {
            @Override
            public void onSucceed(FeedsAdData response) {
                AdItem item = new AdItem(response);
                // The slot index from the constructor is copied onto the item so the event carries
                // which focus slot it belongs to.
                item.setMAdFocusIndex(mAdIndex);
                EventBus.getDefault().post(new EventMessage(HomeChildDataSource.Companion.getHOME_FOCUS_AD_RESPONSE(),
                        mHashCode, item));
            }

            @Override
            public void onFailed() {

            }
        });
        request.request();
    }
}
