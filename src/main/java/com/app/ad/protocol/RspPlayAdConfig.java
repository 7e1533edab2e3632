/*
 * Response holder for the ad data call: err_code plus a DataBean listing page configs as
 * AdBeanX.ConfigsBean and an iva_enabled flag. Neither class here implements Serializable, unlike
 * the beans they hold.
 */
package com.app.ad.protocol;

import java.util.List;

public class RspPlayAdConfig {
    public int err_code ;
    public DataBean data ;

    public RspPlayAdConfig() {
    }
    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }
    public int getErr_code() {
        return err_code;
    }
    public void setData(DataBean data) {
        this.data = data;
    }
    public DataBean getData() {
        return data;
    }
    public static class DataBean {
        /**
         * Shares ConfigsBean with AdBeanX.configs; kept by reference and null until assigned.
         */
        public List<AdBeanX.ConfigsBean> ad_config ;
        /**
         * Primitive, so it reads false when never set.
         */
        public boolean iva_enabled ;

        public DataBean() {
        }
        public void setAd_config(List<AdBeanX.ConfigsBean> ad_config) {
            this.ad_config = ad_config;
        }
        public List<AdBeanX.ConfigsBean> getAd_config() {
            return ad_config;
        }
        public void setIva_enabled(boolean iva_enabled) {
            this.iva_enabled = iva_enabled;
        }
        public boolean isIva_enabled() {
            return iva_enabled;
        }
    }
}
