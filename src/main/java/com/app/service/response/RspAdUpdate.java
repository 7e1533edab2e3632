/*
 * Pairs an integer error code with one AdBeanX payload; the public fields and the accessors reach
 * the same values.
 */
package com.app.service.response;

import com.app.ad.protocol.AdBeanX;

public final class RspAdUpdate {
    public AdBeanX data;
    public int err_code;

    public final AdBeanX getData() {
        return this.data;
    }

    public final int getErr_code() {
        return this.err_code;
    }

    public final void setData(AdBeanX data) {
        this.data = data;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }
}
