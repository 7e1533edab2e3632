/*
 * Holds the products of a topic: an err_code and a list of DataBean items. The item fields mirror
 * RspMallSearchList.DataBean, but they omit coupon_id, recommend and the seller fields, and they
 * type expired_at and released_at as String instead of Object. The outer class also has no type
 * field. Every accessor is final and touches only its own field, so items behave as plain mutable
 * records.
 */
package com.app.service.response;

import kotlin.Metadata;

import java.util.List;

@Metadata
public final class RspMallTopicProductList {
    /**
     * Null until assigned. getData() hands back this same list, so edits made through it change
     * the response.
     */
    public List<DataBean> data;
    /**
     * Defaults to 0 when never set, the same value an explicit 0 gives.
     */
    public int err_code;


    public final List<DataBean> getData() {
        return data;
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
     * This class is unrelated to RspMallSearchList.DataBean despite the shared field names, so
     * turning one into the other means copying field by field and converting the date fields
     * between String and Object.
     */
    @Metadata
    public static final class DataBean {
        public String click_url;
        public int commission;
        public long content_id;
        public int content_type;
        /**
         * Amounts are ints and hold whole units only. No relation between price, coupon_price and
         * net_price is computed or checked here.
         */
        public int coupon_price;
        public String coupon_url;
        /**
         * A String rather than an Object, so parsing or comparing times is left to callers; it is
         * null when never set.
         */
        public String expired_at;
        public long id;
        public int index;
        public int net_price;
        public String origination;
        public int platform;
        public int post_fee;
        public int price;
        /**
         * Typed String, like expired_at.
         */
        public String released_at;
        public int shop_type;
        public int sort;
        public long source_id;
        public String thumb;
        public String title;
        public String video;
        /**
         * Kept as text, so sorting by volume compares characters: "9" sorts after "10" because '9'
         * is greater than '1'.
         */
        public String volume;


        public final String getClick_url() {
            return this.click_url;
        }

        public final int getCommission() {
            return this.commission;
        }

        public final long getContent_id() {
            return this.content_id;
        }

        public final int getContent_type() {
            return this.content_type;
        }


        public final int getCoupon_price() {
            return this.coupon_price;
        }

        public final String getCoupon_url() {
            return this.coupon_url;
        }

        /**
         * Returns the stored string unchanged, with no parsing or formatting.
         */
        public final String getExpired_at() {
            return this.expired_at;
        }

        public final long getId() {
            return this.id;
        }

        public final int getIndex() {
            return this.index;
        }

        public final int getNet_price() {
            return this.net_price;
        }

        public final String getOrigination() {
            return this.origination;
        }

        public final int getPlatform() {
            return this.platform;
        }

        public final int getPost_fee() {
            return this.post_fee;
        }

        public final int getPrice() {
            return this.price;
        }

        public final String getReleased_at() {
            return this.released_at;
        }

        public final int getShop_type() {
            return this.shop_type;
        }

        public final int getSort() {
            return this.sort;
        }

        public final long getSource_id() {
            return this.source_id;
        }

        public final String getThumb() {
            return this.thumb;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getVideo() {
            return this.video;
        }

        public final String getVolume() {
            return this.volume;
        }


        public final void setClick_url(String click_url) {
            this.click_url = click_url;
        }

        public final void setCommission(int commission) {
            this.commission = commission;
        }

        public final void setContent_id(long content_id) {
            this.content_id = content_id;
        }

        public final void setContent_type(int content_type) {
            this.content_type = content_type;
        }



        public final void setCoupon_price(int coupon_price) {
            this.coupon_price = coupon_price;
        }

        public final void setCoupon_url(String coupon_url) {
            this.coupon_url = coupon_url;
        }

        public final void setExpired_at(String expired_at) {
            this.expired_at = expired_at;
        }

        public final void setId(long id) {
            this.id = id;
        }

        public final void setIndex(int index) {
            this.index = index;
        }

        public final void setNet_price(int net_price) {
            this.net_price = net_price;
        }

        public final void setOrigination(String origination) {
            this.origination = origination;
        }

        public final void setPlatform(int platform) {
            this.platform = platform;
        }

        public final void setPost_fee(int post_fee) {
            this.post_fee = post_fee;
        }

        public final void setPrice(int price) {
            this.price = price;
        }

        public final void setReleased_at(String released_at) {
            this.released_at = released_at;
        }

        public final void setShop_type(int shop_type) {
            this.shop_type = shop_type;
        }

        public final void setSort(int sort) {
            this.sort = sort;
        }

        public final void setSource_id(long source_id) {
            this.source_id = source_id;
        }

        public final void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setVideo(String video) {
            this.video = video;
        }

        public final void setVolume(String volume) {
            this.volume = volume;
        }
    }
}
