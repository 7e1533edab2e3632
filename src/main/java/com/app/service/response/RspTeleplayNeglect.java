/*
 * Holds a status code and a flat list of DataBean entries, each with an int id, a name, a thumb_x
 * image string and a description, all passed through plain accessors.
 */
package com.app.service.response;

import java.util.List;

public final class RspTeleplayNeglect {
    public int err_code;
    /**
     * Null until setData runs; the stored list is the caller's own object, so edits made to it
     * after setData show through getData.
     */
    public List<DataBean> data;

    public final int getErr_code() {
        return this.err_code;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public final List<DataBean> getData() {
        return this.data;
    }

    public final void setData(List<DataBean> data) {
        this.data = data;
    }

    public static final class DataBean {
        public int id;
        public String name;
        public String thumb_x;
        public String desc;

        public final int getId() {
            return this.id;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final String getName() {
            return this.name;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final String getThumb_x() {
            return this.thumb_x;
        }

        public final void setThumb_x(String thumb_x) {
            this.thumb_x = thumb_x;
        }

        public final String getDesc() {
            return this.desc;
        }

        public final void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
