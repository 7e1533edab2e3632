/*
 * Holds a response made of an error code, an error message and a list of Device entries, exposed
 * both as public fields and through matching getters and setters.
 */
package com.app.controller.client.response;

import com.app.controller.client.bean.Device;

import java.util.List;

public class RspBoundDevice {
    public int err_code;
    public String err_msg;
    public List<Device> data;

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

    public List<Device> getData() {
        return data;
    }

    public void setData(List<Device> data) {
        this.data = data;
    }
}
