/*
 * Response holder for both config calls: err_code plus the whole AdBeanX tree as data, which stays
 * null until assigned.
 */
package com.app.ad.protocol;

public class RspAdUpdate {
    public int err_code ;
    public AdBeanX data ;

    public RspAdUpdate() {
    }
    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }
    public int getErr_code() {
        return err_code;
    }
    public void setData(AdBeanX data) {
        this.data = data;
    }
    public AdBeanX getData() {
        return data;
    }

}
