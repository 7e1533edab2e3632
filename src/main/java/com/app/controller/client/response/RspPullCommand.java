/*
 * Holds a pulled-commands response made of an error code, an error message and a list of
 * CommandBean entries, through public fields with getters and setters.
 */
package com.app.controller.client.response;

import com.app.controller.client.bean.CommandBean;

import java.util.List;

/******** 拉取指令返回数据 *****/
public class RspPullCommand {
    public int err_code;
    public String err_msg;
    /**
     * Null until it is set; getData returns this same list reference.
     */
    public List<CommandBean> data;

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

    public List<CommandBean> getData() {
        return data;
    }

    public void setData(List<CommandBean> data) {
        this.data = data;
    }
}
