/*
 * Holds a list of hot-search entries from a response plus an err_code. Each entry has an int
 * content id and type, a title and a url, and its getters and setters pass values straight
 * through.
 */
package com.app.service.response;

import kotlin.Metadata;

import java.util.List;

@Metadata
public final class RspMallHotSearch {

    public List<DataBean> data;

    public int err_code;

    public final List<DataBean> getData() {
        return this.data;
    }

    public final void setData(List<DataBean> data) {
        this.data = data;
    }

    public final int getErr_code() {
        return this.err_code;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    @Metadata
    public static final class DataBean {

        /**
         * This id is an int, unlike the long ids in the category and product responses.
         */
        public int content_id;

        public int content_type;

        public String title;

        /**
         * Null until set, and nothing here checks that it is a well-formed URL.
         */
        public String url;

        public final int getContent_id() {
            return this.content_id;
        }

        public final void setContent_id(int content_id) {
            this.content_id = content_id;
        }

        public final int getContent_type() {
            return this.content_type;
        }

        public final void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final String getUrl() {
            return this.url;
        }

        public final void setUrl(String url) {
            this.url = url;
        }
    }
}
