/*
 * Holds an error code and a list of DataBean entries, each pairing a title with a content_id and a
 * content_type; values pass through the getters and setters unchanged.
 */
package com.app.service.response;

import java.util.List;

public final class RspHotSearch {

    public List<DataBean> data;
    public int err_code;

    public final List<DataBean> getData() {
        return this.data;
    }

    public final int getErr_code() {
        return this.err_code;
    }

    public final void setData(List<DataBean> data) {
        this.data = data;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    /**
     * content_id and content_type are stored separately with no check between them. Both read 0
     * when unset, so an entry that was never filled cannot be told apart from one filled with
     * zeros.
     */
    public static final class DataBean {

        public int content_id;
        public int content_type;
        public String title;

        public final int getContent_id() {
            return this.content_id;
        }

        public final int getContent_type() {
            return this.content_type;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setContent_id(int content_id) {
            this.content_id = content_id;
        }

        public final void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }
}
