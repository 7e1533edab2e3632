/*
 * Holds a response code and message as public fields with matching get/set pairs; they are 0 and
 * null until set.
 */
package com.app.controller.client.response;

/**
 * Answer of command/send: err_code (0 = delivered) and err_msg.
 */
public class RspCommand {
    public int err_code;
    public String err_msg;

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


}
