/*
 * Runs one feed ad placement. It looks up the ad units configured for an ad id, turns each
 * supported unit into a source object, and hands them to a MultiAdRequest built with 5000L. All
 * sources write into one FeedsAdDataBean created per request. When isPerfectResponse returns true,
 * AdUtils.executeChannelAdData extracts the data for the provider given by getPrefectProvider from
 * that bean, stamps it with the ad id and passes it to the listener. Entry is through request(),
 * which creates the bean before building the sources that share it.
 */
package com.app.ad.placement.feeds;

import com.app.ad.bean.FeedsAdDataBean;
import com.app.ad.bean.feedsbean.FeedsAdData;
import com.app.ad.common.AdEvent;
import com.app.ad.common.AdManager;
import com.app.ad.common.MultiAdRequest;
import com.app.ad.protocol.AdBeanX;
import com.app.ad.utils.AdUtils;
import com.app.ad.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 针对信息流，请求封装
 * 这里使用了自定义的请求
 */
public class NativeAdRequest {
    /**
     * Callback for the whole placement: onSucceed receives the data extracted for one provider,
     * and onFailed carries no reason.
     */
    public interface OnAdRequestListener {
        void onSucceed(FeedsAdData feedsAdData);

        void onFailed();
    }

    public OnAdRequestListener mOnAdRequestListener;
    /**
     * 信息流广告的adId
     */
    public int mAdId;
    /**
     * Replaced on every request() call, and every source built during that call shares this
     * instance.
     */
    public FeedsAdDataBean mFeedsAdDataBean;
    public MultiAdRequest mAdRequest;

    public NativeAdRequest(int adId, OnAdRequestListener onAdRequestListener) {
        this.mAdId = adId;
        this.mOnAdRequestListener = onAdRequestListener;
    }

    /**
     * Reads mFeedsAdDataBean, so it runs only after request() has created it. Null units are
     * skipped, and units with an unhandled type, content type or channel add nothing, so the
     * result can be empty even when the input is not. For network units, channel 2 with placement
     * type 2 gives the template class, and any other placement type gives the unified native
     * class.
     */
    private ArrayList<AdEvent> fillFeedsAdEvents(List<AdBeanX.ConfigsBean.AdBean.UnitsBean> units) {
        ArrayList<AdEvent> adRequestArrayList = new ArrayList<>();

        for (AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean : units) {
            if (unitsBean == null) {
                continue;
            }
            if (unitsBean.getType() == 2) {
                //自定义广告
                int contentType = unitsBean.getCustomBean() != null ? unitsBean.getCustomBean().getContent_type() : 0;
                if (contentType == 1) {
                    adRequestArrayList.add(new CustomFeedsAd(unitsBean, mAdId, mFeedsAdDataBean));
                }
            } else {
                int channel = AdManager.get().getProvider(unitsBean.getProvider_id());
                switch (channel) {
                    case 2:
                        //腾讯广告
                        if (unitsBean.getPlacement_type() == 2) {
                            adRequestArrayList.add(new GDTTplFeedsAd(unitsBean, mAdId, mFeedsAdDataBean));
                        } else {
                            adRequestArrayList.add(new GDTFeedsAd(unitsBean, mAdId, mFeedsAdDataBean));
                        }
                        break;
                    case 6:
                        //穿山甲广告
                        adRequestArrayList.add(new TTFeedsAd(unitsBean, mAdId, mFeedsAdDataBean));
                        break;
                    case 1:
                        //百度
                        adRequestArrayList.add(new BaiduFeedsAd(unitsBean, mAdId, mFeedsAdDataBean));
                        break;
                    default:
                        break;
                }
            }
        }
        return adRequestArrayList;
    }

    public void request() {
        // A fresh bean for each call keeps results from an earlier request out of this one.
        mFeedsAdDataBean = new FeedsAdDataBean();

        /**
         * 创建多个广告请求集合
         */
        mAdRequest = new MultiAdRequest(5000L);
        // Even on the failure callback, a perfect response still produces success when data can be
        // extracted; if extraction returns null, or the response is not perfect, the listener gets
        // onFailed.
        mAdRequest.setOnFailedListener(() -> {
            if (mAdRequest.isPerfectResponse()) {
                mAdRequest.setRequestFinished();
                FeedsAdData feedsAdData = AdUtils.executeChannelAdData(mFeedsAdDataBean, mAdRequest.getPrefectProvider());
                if (feedsAdData != null) {
                    // The result is stamped with this placement's ad id before it is handed to the
                    // caller.
                    feedsAdData.mAdId = mAdId;
                    if (mOnAdRequestListener != null) {
                        mOnAdRequestListener.onSucceed(feedsAdData);
                    }
                } else {
                    if (mOnAdRequestListener != null) {
                        mOnAdRequestListener.onFailed();
                    }
                }
            } else {
                if (mOnAdRequestListener != null) {
                    mOnAdRequestListener.onFailed();
                }
            }
        });
        // Unlike the failure path, nothing reaches the listener here when the response isn't
        // perfect.
        mAdRequest.setOnSucceedListener(() -> {
            if (mAdRequest.isPerfectResponse()) {
                mAdRequest.setRequestFinished();
                FeedsAdData feedsAdData = AdUtils.executeChannelAdData(mFeedsAdDataBean, mAdRequest.getPrefectProvider());
                if (feedsAdData != null) {
                    feedsAdData.mAdId = mAdId;
                    if (mOnAdRequestListener != null) {
                        mOnAdRequestListener.onSucceed(feedsAdData);
                    }
                } else if (mOnAdRequestListener != null) {
                    mOnAdRequestListener.onFailed();
                }
            }
        });

        //获取到广告里的广告列表，然后封装广告的请求事件
        List<AdBeanX.ConfigsBean.AdBean.UnitsBean> adUnits = AdManager.get().getAdUnits(mAdId);
        // With no units the listener is told of the failure and the method returns.
        if (Utils.isCollectionEmpty(adUnits)) {
            //异常了，直接返回
            if (mOnAdRequestListener != null) {
                mOnAdRequestListener.onFailed();
            }
            return;
        }

        /**
         * 广告添加到事件集合里
         */
        mAdRequest.setAdEvents(fillFeedsAdEvents(adUnits));
        /**
         * 请求广告数据
         */
        mAdRequest.requestFirstAd();
    }
}
