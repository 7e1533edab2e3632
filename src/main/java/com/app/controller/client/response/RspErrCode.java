/*
 * Holds only an error code and its description; the message field here is err_message, while the
 * sibling response types use err_msg.
 */
package com.app.controller.client.response;

public class RspErrCode {
    /************错误码*************/
    public int err_code;
    /************错误描述信息************/
    public String err_message;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public String getErr_message() {
        return err_message;
    }

    public void setErr_message(String err_message) {
        this.err_message = err_message;
    }
}
