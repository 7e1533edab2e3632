/*
 * Carries an error code together with a single String value in data, stored and returned unchanged
 * with no parsing; data reads null until assigned.
 */
package com.app.service.response;

public final class RspCurrentTime {

    public String data;
    public int err_code;

    public final String getData() {
        return this.data;
    }

    public final int getErr_code() {
        return this.err_code;
    }

    public final void setData(String data) {
        this.data = data;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }
}
