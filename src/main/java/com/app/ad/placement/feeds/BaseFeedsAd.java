/*
 * Base class for the feed ad sources: the constructor builds the AdParams each subclass reads
 * through getAdParams(), fixing page "app", type "feed" and a wait time of 2500L, and keeps the
 * FeedsAdDataBean that subclasses fill with loaded ads.
 */
package com.app.ad.placement.feeds;

import com.app.ad.bean.FeedsAdDataBean;
import com.app.ad.common.AdEvent;
import com.app.ad.common.AdParams;
import com.app.ad.protocol.AdBeanX;

public abstract class BaseFeedsAd extends AdEvent {
    public FeedsAdDataBean mFeedsAdDataBean;

    public BaseFeedsAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, int adId, int provider, FeedsAdDataBean feedsAdDataBean) {
        AdParams adParams = new AdParams();
        adParams.setUnitsBean(unitsBean)
                .setPage("app")
                .setProvider(provider)
                .setAdId(adId)
                .setType("feed")
                .setWaitTime(2500L);
        setAdParams(adParams);

        mFeedsAdDataBean = feedsAdDataBean;
    }
}
