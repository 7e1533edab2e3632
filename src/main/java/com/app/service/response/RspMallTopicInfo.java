/*
 * Holds one topic's details: an err_code plus a DataBean with id, name, description, thumb and
 * type. The accessors only read or write the public fields, with no checks.
 */
package com.app.service.response;

import kotlin.Metadata;

@Metadata
public final class RspMallTopicInfo {
    /**
     * Null until assigned, so calling data.getName() without a check throws NullPointerException
     * when no DataBean was set.
     */
    public DataBean data;
    public int err_code;


    public final DataBean getData() {
        return data;
    }

    public final int getErr_code() {
        return this.err_code;
    }



    public final void setData(DataBean data) {
        this.data = data;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }



    @Metadata
    public static final class DataBean {
        public String description;
        /**
         * An int here, while the product items in RspMallTopicProductList use long ids, so values
         * above Integer.MAX_VALUE don't fit in this field.
         */
        public int id;
        public String name;
        public String thumb;
        public int type;


        public final String getDescription() {
            return description;
        }

        public final int getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final String getThumb() {
            return this.thumb;
        }

        public final int getType() {
            return this.type;
        }


        public final void setDescription(String description) {
            this.description = description;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public final void setType(int type) {
            this.type = type;
        }

    }
}
