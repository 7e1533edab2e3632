/*
 * Holds an error code, an error message and a list of strings for an upload, with plain accessors
 * and no logic.
 */
package com.app.service.response;

import java.io.Serializable;
import java.util.List;

/**
 * Upload reply: the stored file urls.
 */
public class RspUpload implements Serializable {
    public int err_code;
    public String err_msg;
    /**
     * May be null or empty. setData stores the given reference, so later changes to that list show
     * here.
     */
    public List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
