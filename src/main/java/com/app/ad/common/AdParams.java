package com.app.ad.common;

import com.app.ad.protocol.AdBeanX;

/**
 * Parameters of one ad request: where the ad shows (page, type), which configured ad and unit it
 * belongs to, the provider and the wait time. The setters return this so calls can be chained.
 */
public class AdParams {

    public String mTag = "";
    public String mPage = "";
    public String mType = "";
    public int mProvider;
    public int mAdId;
    public int mUnitId;
    public long mWaitTime;
    public AdBeanX.ConfigsBean.AdBean.UnitsBean mUnitsBean;

    public AdParams setTag(String tag) {
        mTag = tag;
        return this;
    }

    public AdParams setPage(String page) {
        mPage = page;
        return this;
    }

    public AdParams setType(String type) {
        mType = type;
        return this;
    }

    public AdParams setProvider(int provider) {
        mProvider = provider;
        return this;
    }

    public AdParams setAdId(int adId) {
        mAdId = adId;
        return this;
    }

    public AdParams setUnitId(int unitId) {
        mUnitId = unitId;
        return this;
    }

    public AdParams setWaitTime(long waitTime) {
        mWaitTime = waitTime;
        return this;
    }

    /**
     * Keeps the configured unit; its id becomes the unit id of this request.
     */
    public AdParams setUnitsBean(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean) {
        mUnitsBean = unitsBean;
        if (unitsBean != null) {
            mUnitId = unitsBean.getId();
        }
        return this;
    }

    public String getTag() {
        return mTag;
    }

    public String getPage() {
        return mPage;
    }

    public String getType() {
        return mType;
    }

    public int getProvider() {
        return mProvider;
    }

    public int getAdId() {
        return mAdId;
    }

    public int getUnitId() {
        return mUnitId;
    }

    public long getWaitTime() {
        return mWaitTime;
    }

    /** The provider's placement (slot) id of the unit, "" without a unit. */
    public String getPlacementId() {
        return mUnitsBean != null && mUnitsBean.getPlacement_id() != null ? mUnitsBean.getPlacement_id() : "";
    }

    public int getPlacementType() {
        return mUnitsBean != null ? mUnitsBean.getPlacement_type() : 0;
    }

    /** Id of the provider entry (AdBeanX.providers) the unit names. */
    public int getProviderId() {
        return mUnitsBean != null ? mUnitsBean.getProvider_id() : 0;
    }

    /** Whether events of this request are reported to the app's server. */
    public boolean isReport() {
        return mUnitsBean != null && mUnitsBean.isReport();
    }
}
