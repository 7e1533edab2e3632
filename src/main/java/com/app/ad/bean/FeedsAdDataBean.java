/*
 * Collects the results of a single feed ad request, with one field per provider SDK plus the app's
 * own Ad, an SnmiAd and a custom unit. Each setter only assigns, so several fields can be filled
 * at once and any unset field stays null.
 */
package com.app.ad.bean;

import com.app.adkit.Ad;
import com.app.ad.protocol.AdBeanX;
import com.baidu.mobad.feeds.NativeResponse;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;

/**
 * What the units of one feed ad request received, one slot per provider; AdUtils.executeChannelAdData
 * turns the winning provider's slot into a FeedsAdData.
 */
public class FeedsAdDataBean {

    /**
     * Baidu and GDT answers are kept as whole lists, while every other provider slot holds a
     * single ad object.
     */
    public List<NativeResponse> mBaiduAdNativeList;
    public List<NativeUnifiedADData> mGDTNativeList;
    public NativeExpressADView mNativeExpressADView;
    public TTFeedAd mTTFeedAd;
    public KsNativeAd mKsNativeAd;
    public Ad mInformationStreamAdBean;
    public SnmiAd mSnmiAd;
    public AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean mCustomBean;
    /**
     * Stays 0 until setCustomBean runs, which sets it together with mCustomBean.
     */
    public int mCustomUnitId;

    public void setBaiduAdNativeList(List<NativeResponse> list) {
        mBaiduAdNativeList = list;
    }

    public void setGDTNativeList(List<NativeUnifiedADData> list) {
        mGDTNativeList = list;
    }

    public void setNativeExpressADView(NativeExpressADView view) {
        mNativeExpressADView = view;
    }

    public void setTTFeedAd(TTFeedAd ad) {
        mTTFeedAd = ad;
    }

    public void setKsNativeAd(KsNativeAd ad) {
        mKsNativeAd = ad;
    }

    public void setInformationStreamAdBean(Ad ad) {
        mInformationStreamAdBean = ad;
    }

    public void setSnmiAd(SnmiAd ad) {
        mSnmiAd = ad;
    }

    /**
     * The custom bean and its unit id are stored as one pair; passing a null bean still overwrites
     * the id.
     */
    public void setCustomBean(AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean customBean, int unitId) {
        mCustomBean = customBean;
        mCustomUnitId = unitId;
    }
}
