/*
 * Holds a response made of an error code, an error message and a single Device, through public
 * fields with getters and setters.
 */
package com.app.controller.client.response;

import com.app.controller.client.bean.Device;

public class RspDevice {
    public int err_code;
    public Device data;
    public String err_msg;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public Device getData() {
        return data;
    }

    public void setData(Device data) {
        this.data = data;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    @Override
    public String toString() {
        // err_msg is quoted and data is printed through its own toString, giving for example
        // RspDevice{err_code=0, data=null, err_msg='x'}.
        return "RspDevice{" +
                "err_code=" + err_code +
                ", data=" + data +
                ", err_msg='" + err_msg + '\'' +
                '}';
    }
}
