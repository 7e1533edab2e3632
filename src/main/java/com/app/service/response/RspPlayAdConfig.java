/*
 * Carries a status code and one DataBean holding an iva_enabled flag and a list of
 * AdBeanX.ConfigsBean entries, both exposed through plain accessors.
 */
package com.app.service.response;

import com.app.ad.protocol.AdBeanX;

import java.util.List;

public final class RspPlayAdConfig {
    public int err_code;
    public DataBean data;

    public final int getErr_code() {
        return this.err_code;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public final DataBean getData() {
        return this.data;
    }

    public final void setData(DataBean data) {
        this.data = data;
    }

    public static final class DataBean {
        public boolean iva_enabled;
        /**
         * The wildcard lets the setter accept a list of any ConfigsBean subtype.
         */
        public List<? extends AdBeanX.ConfigsBean> ad_config;

        public final boolean getIva_enabled() {
            return this.iva_enabled;
        }

        public final void setIva_enabled(boolean iva_enabled) {
            this.iva_enabled = iva_enabled;
        }

        public final List<AdBeanX.ConfigsBean> getAd_config() {
            // Unchecked cast from the wildcard list; no runtime check happens, and the call
            // returns the same list object that setAd_config stored.
            return (List<AdBeanX.ConfigsBean>) this.ad_config;
        }

        public final void setAd_config(List<? extends AdBeanX.ConfigsBean> ad_config) {
            this.ad_config = ad_config;
        }
    }
}
