/*
 * Holds a flat list of categories from a response plus an err_code. Each DataBean has a long id, a
 * name, an icon, an int content_type and an untyped sub_categories, each with a plain getter and
 * setter.
 */
package com.app.service.response;

import kotlin.Metadata;

import java.util.List;

@Metadata
public final class RspMallCategoryList {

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
         * Reads 0 when never set, like every primitive field here, so a zero may also mean
         * missing.
         */
        public int content_type;

        public String icon;

        public long id;

        public String name;

        /**
         * Declared as Object, so check its runtime type before using it.
         */
        public Object sub_categories;

        public final long getId() {
            return this.id;
        }

        public final void setId(long id) {
            this.id = id;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final void setIcon(String icon) {
            this.icon = icon;
        }

        public final String getName() {
            return this.name;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final Object getSub_categories() {
            return this.sub_categories;
        }

        public final void setSub_categories(Object sub_categories) {
            this.sub_categories = sub_categories;
        }

        public final int getContent_type() {
            return this.content_type;
        }

        public final void setContent_type(int content_type) {
            this.content_type = content_type;
        }
    }
}
