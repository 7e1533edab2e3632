/*
 * Same shape as the upload reply above, except that data is one String rather than a list.
 * Accessors only get or set the public fields.
 */
package com.app.service.response;

import java.io.Serializable;

/**
 * Short video upload reply: the stored video url.
 */
public class RspUploadShortVideo implements Serializable {
    public int err_code;
    public String err_msg;
    public String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
