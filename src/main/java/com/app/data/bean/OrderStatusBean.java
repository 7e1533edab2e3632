/*
 * Wraps an order-status reply: an error code and message plus a DataBean holding one int status.
 * Fields are public beside their accessors; data stays null until set, so check it before calling
 * getStatus.
 */
package com.app.data.bean;

public final class OrderStatusBean {
    public int err_code;
    public String err_msg;
    public DataBean data;

    public final int getErr_code() {
        return err_code;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public final String getErr_msg() {
        return err_msg;
    }

    public final void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public final DataBean getData() {
        return data;
    }

    public final void setData(DataBean data) {
        this.data = data;
    }

    public static final class DataBean {
        public int status;

        public final int getStatus() {
            return status;
        }

        public final void setStatus(int status) {
            this.status = status;
        }
    }
}
