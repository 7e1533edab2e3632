/*
 * Serves a feed ad from the unit's own custom configuration without calling a network SDK; success
 * needs only a custom bean whose content URL is non-empty.
 */
package com.app.ad.placement.feeds;

import android.os.Handler;
import android.text.TextUtils;

import com.app.ad.bean.FeedsAdDataBean;
import com.app.ad.common.AdManager;
import com.app.ad.protocol.AdBeanX;

/**
 * 自定义广告
 */
public class CustomFeedsAd extends BaseFeedsAd {
    public AdBeanX.ConfigsBean.AdBean.UnitsBean mUnitsBean;

    public CustomFeedsAd(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, int adId, FeedsAdDataBean feedsAdDataBean) {
        super(unitsBean, adId, 0, feedsAdDataBean);
        this.mUnitsBean = unitsBean;
    }

    private void initCustomAd(final int index) {
        AdManager.get().reportAdEventRequest(getAdParams());

        AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean customBean = mUnitsBean.getCustomBean();
        // A missing custom bean or an empty content URL fails at once and leaves the shared bean
        // untouched.
        if (customBean != null && !TextUtils.isEmpty(customBean.getContent_url())) {
            mFeedsAdDataBean.setCustomBean(customBean, mUnitsBean.getId());
            // Success is posted 100 ms later on a Handler bound to the calling thread's Looper
            // instead of being called inline, so onSucceed runs after requestAd has returned.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onSucceed(index);
                }
            }, 100);
        } else {
            onFailed(index);
        }
    }

    @Override
    public void requestAd(int index) {
        initCustomAd(index);
    }
}
