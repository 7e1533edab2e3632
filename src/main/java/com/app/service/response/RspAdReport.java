/*
 * Holds only an integer error code, which reads 0 until something sets it.
 */
package com.app.service.response;

public final class RspAdReport {
    public int err_code;

    public final int getErr_code() {
        return this.err_code;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }
}
