/*
 * Runs one native ad request for an ad id and hands the result back through the data source and
 * the event bus. On success the ad is added to that id's list in the data source, and a refresh
 * event carrying the column hash is posted for the position the data source returns. On success
 * and on failure alike the Response callback runs, and FeedsAdManager uses it to lower its pending
 * count.
 */
package com.app.ad;

import com.app.ad.bean.feedsbean.FeedsAdData;
import com.app.ad.placement.feeds.NativeAdRequest;
import com.app.data.source.HomeChildDataSource;
import com.app.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 信息流栏目广告请求
 * <p>
 */
public class FeedsAdRequest {

    public static final String TAG = FeedsAdRequest.class.getSimpleName();

    public int mAdId;
    public int mHashCode;
    public Response mResponse;

    public FeedsAdRequest(int adId, int hashcode, Response response) {
        mAdId = adId;
        mHashCode = hashcode;
        mResponse = response;
    }

    private void notifyItem() {
        AdPosition alarm = FeedsAdDataSource.getInstance().getPosition();
        // No event is posted when the data source has no position to return.
        if (alarm != null) {
            EventBus.getDefault().post(new EventMessage(
                    HomeChildDataSource.Companion.getREFRESH_AD_DATA(), mHashCode, alarm));
        }
    }

    public void request() {
        NativeAdRequest request = new NativeAdRequest(mAdId, new NativeAdRequest.OnAdRequestListener() {
            @Override
            public void onSucceed(FeedsAdData response) {
                FeedsAdDataSource.getInstance().getAdList(mAdId).offer(response);
                notifyItem();
                // Response may be null, and then the end of the request is reported to no one.
                if (mResponse != null) {
                    mResponse.onResponse();
                }
            }

            @Override
            public void onFailed() {
                // Failure still reports back so the manager releases its slot. The position
                // queued for this request is taken off the queue here.
                FeedsAdDataSource.getInstance().getPosition();
                if (mResponse != null) {
                    mResponse.onResponse();
                }
            }
        });
        request.request();
    }

    public interface Response {

        void onResponse();
    }
}
