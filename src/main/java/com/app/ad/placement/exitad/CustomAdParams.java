/*
 * AdParams that keeps its own reference to the units bean passed to setUnitsBean, so that
 * CustomExitAd can read the custom ad data back through getUnitsBean.
 */
package com.app.ad.placement.exitad;

import com.app.ad.common.AdParams;
import com.app.ad.protocol.AdBeanX;

public class CustomAdParams extends AdParams {
    public AdBeanX.ConfigsBean.AdBean.UnitsBean mUnitsBean;

    public AdBeanX.ConfigsBean.AdBean.UnitsBean getUnitsBean() {
        return mUnitsBean;
    }

    @Override
    public AdParams setUnitsBean(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean) {
        mUnitsBean = unitsBean;
        return super.setUnitsBean(unitsBean);
    }
}
