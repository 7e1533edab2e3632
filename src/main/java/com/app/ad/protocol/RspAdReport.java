/*
 * Response holder for the ad report call, carrying only err_code, which stays 0 until assigned.
 */
package com.app.ad.protocol;

public class RspAdReport {
    public int err_code ;

    public RspAdReport() {
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }
    public int getErr_code() {
        return err_code;
    }


}
