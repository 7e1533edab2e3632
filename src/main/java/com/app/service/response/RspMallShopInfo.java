/*
 * Holds one shop's rating details: an err_code and a single DataBean with name, picture, shop_type
 * and three float scores. Each final getter and setter reads or writes its public field directly,
 * so a field and its accessors always agree.
 */
package com.app.service.response;

import kotlin.Metadata;

@Metadata
public final class RspMallShopInfo {
    /**
     * Null until assigned; unlike the list-based responses, this holds one DataBean rather than a
     * list.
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
        /**
         * The scores are floats, so they default to 0.0 and can hold fractions; nothing here
         * checks a range or derives average from logistic and service.
         */
        public float average;
        public float logistic;
        public String name;
        public String picture;
        public float service;
        public int shop_type;

        public final float getAverage() {
            return average;
        }

        public final float getLogistic() {
            return this.logistic;
        }

        public final String getName() {
            return this.name;
        }

        public final String getPicture() {
            return this.picture;
        }


        public final float getService() {
            return this.service;
        }

        public final int getShop_type() {
            return this.shop_type;
        }


        public final void setAverage(float average) {
            this.average = average;
        }

        public final void setLogistic(float logistic) {
            this.logistic = logistic;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setPicture(String picture) {
            this.picture = picture;
        }


        public final void setService(float service) {
            this.service = service;
        }

        public final void setShop_type(int shop_type) {
            this.shop_type = shop_type;
        }
    }
}
