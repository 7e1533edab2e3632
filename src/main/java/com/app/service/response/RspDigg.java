/*
 * Carries only an integer error code, which reads 0 until assigned; there is no payload.
 */
package com.app.service.response;

public final class RspDigg {

    public int err_code;

    public final int getErr_code() {
        return this.err_code;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }
}
