/*
 * Holds an integer error code and a list of DataBean items, each with an int id and sort plus
 * description, thumbnail and title strings.
 */
package com.app.service.response;

import java.util.List;

public final class RspCooperationItemList {

    /**
     * Stored and returned by reference, so changes made to the list through a getter show up in
     * this bean.
     */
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

    public static final class DataBean {

        public String description;
        /**
         * Plain int id; duplicates are not detected.
         */
        public int id;
        /**
         * Only stored; no code here orders the items by sort, so list order is the order they were
         * set or parsed.
         */
        public int sort;
        public String thumb;
        public String title;

        public final String getDescription() {
            return this.description;
        }

        public final int getId() {
            return this.id;
        }

        public final int getSort() {
            return this.sort;
        }

        public final String getThumb() {
            return this.thumb;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setDescription(String description) {
            this.description = description;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setSort(int sort) {
            this.sort = sort;
        }

        public final void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }
}
