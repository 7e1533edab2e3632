/*
 * Holds just a status code and an error message, each readable and writable directly or through
 * its accessor.
 */
package com.app.service.response;

public final class RspSmsCode {
    public String err_msg;
    public int err_code;

    public final String getErr_msg() {
        return this.err_msg;
    }

    public final void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public final int getErr_code() {
        return this.err_code;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }
}
