/*
 * Requests native feed ads through the BaiduNative SDK for one ad unit and reports the outcome
 * with the inherited onSucceed/onFailed callbacks for the caller's index. When ads load, the whole
 * returned list is stored in the shared FeedsAdDataBean before success is signalled, so code that
 * reads the bean after success sees these results.
 */
package com.app.ad.placement.feeds;

import android.util.Log;

import com.app.ad.AdEnvironment;
import com.app.ad.bean.FeedsAdDataBean;
import com.app.ad.common.AdManager;
import com.app.ad.protocol.AdBeanX;
import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;

import java.util.List;

public class BaiduFeedsAd extends BaseFeedsAd {
    public static final String TAG = "BaiduFeedsAd";

    public BaiduFeedsAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, int adId, FeedsAdDataBean feedsAdDataBean) {
        // Provider code 1 matches the channel value that NativeAdRequest uses to pick this class.
        super(unitsBean, adId, 1, feedsAdDataBean);
    }

    private void initBaiduAd(final int index) {
        // The request event is reported before the SDK object is built, so a request is counted
        // even if construction or makeRequest throws.
        AdManager.get().reportAdEventRequest(getAdParams());

        BaiduNative mBaiduNative = new BaiduNative(
                AdEnvironment.getInstance().getContext(),
                getAdParams().getPlacementId() /*广告ID*/,
                new BaiduNative.BaiduNativeNetworkListener() {
                    @Override
                    public void onNativeFail(NativeErrorCode nativeErrorCode) {
                        Log.i(TAG, "BaiduAd onNativeAdFail! nativeErrorCode = " + nativeErrorCode);
                        onFailed(index);
                    }

                    @Override
                    public void onNativeLoad(List<NativeResponse> list) {
                        // The list is stored before onSucceed so that success handling can read it
                        // from the shared bean.
                        mFeedsAdDataBean.setBaiduAdNativeList(list);
                        onSucceed(index);
                        Log.i(TAG, "Baidu onNativeLoad listSize = " + list.size());
                    }
                });

        RequestParameters requestParameters = new RequestParameters.Builder().
                downloadAppConfirmPolicy(2).
                build();

        // 请求广告，使用requestParameters参数请求
        mBaiduNative.makeRequest(requestParameters);
    }

    @Override
    public void requestAd(int index) {
        initBaiduAd(index);
    }
}
