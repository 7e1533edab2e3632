/*
 * Wraps a reply as an error code plus a list of partner entries, each an id, a name and an icon
 * string; both types are serializable beans with one getter and setter per field.
 */
package com.app.service.response;

import java.io.Serializable;
import java.util.List;

/**
 * Cooperation partners (cp/list).
 */
public class RspCooperation implements Serializable {
    /**
     * Primitive, so a reply object with no code set holds 0.
     */
    public int err_code;
    /**
     * Null until set; callers must check before iterating.
     */
    public List<DataBean> data;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public Integer id;
        public String name;
        public String icon;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
