/*
 * Holds an error code, a message and untyped data; because data is declared as Object, callers
 * must check its type before use.
 */
package com.app.service.response;

import java.io.Serializable;

/**
 * Reply whose data is not interpreted.
 */
public class RspNormal implements Serializable {
    public int err_code;
    public String err_msg;
    /**
     * A wrong cast fails only at run time.
     */
    public Object data;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
