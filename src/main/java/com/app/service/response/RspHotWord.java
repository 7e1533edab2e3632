/*
 * Carries an error code and a plain list of Strings in data, with no nested bean. The getter
 * returns the stored list itself, so changes made to it are visible to later readers.
 */
package com.app.service.response;

import java.util.List;

public final class RspHotWord {

    public List<String> data;
    public int err_code;

    public final List<String> getData() {
        return this.data;
    }

    public final int getErr_code() {
        return this.err_code;
    }

    public final void setData(List<String> data) {
        this.data = data;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }
}
