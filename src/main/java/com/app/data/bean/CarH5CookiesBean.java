/*
 * Carries four String identifiers, ssn, adid, imei and sn, as public fields with plain getters and
 * setters; nothing is derived, validated or defaulted, so unset values stay null.
 */
package com.app.data.bean;

public final class CarH5CookiesBean {
    public String  ssn;
    public String adid;
    public String imei;
    public String sn;

    public final String getSsn() {
        return ssn;
    }

    public final void setSsn(String ssn) {
        this.ssn = ssn;
    }

    public final String getAdid() {
        return adid;
    }

    public final void setAdid(String adid) {
        this.adid = adid;
    }

    public final String getImei() {
        return imei;
    }

    public final void setImei(String imei) {
        this.imei = imei;
    }

    public final String getSn() {
        return sn;
    }

    public final void setSn(String sn) {
        this.sn = sn;
    }
}
