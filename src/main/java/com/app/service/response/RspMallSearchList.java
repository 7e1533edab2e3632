/*
 * Holds a search result: an err_code and a type number plus a list of DataBean items, each
 * describing one listing with price, coupon, seller and media fields. All fields are public, and
 * final accessor pairs read and write them directly with no validation or copying, so each object
 * holds whatever was last assigned. Both classes carry the Metadata annotation imported from the
 * kotlin package, so compiling this file needs the Kotlin standard library on the classpath.
 */
package com.app.service.response;

import kotlin.Metadata;

import java.util.List;

@Metadata
public final class RspMallSearchList {
    /**
     * Null until set, not an empty list. getData() returns this same reference, so callers
     * iterating it must check for null, and any change to the returned list changes this response.
     */
    public List<DataBean> data;
    /**
     * A primitive int that defaults to 0, so an unset code can't be told apart from an explicit 0.
     */
    public int err_code;
    /**
     * Also defaults to 0; nothing in this class reads or interprets its value.
     */
    public int type;

    public final List<DataBean> getData() {
        return data;
    }

    public final int getErr_code() {
        return this.err_code;
    }

    public final int getType() {
        return type;
    }

    public final void setData(List<DataBean> data) {
        this.data = data;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public final void setType(int type) {
        this.type = type;
    }


    /**
     * Both the class and every accessor are final, so no subclass can change how a field is read
     * or written.
     */
    @Metadata
    public static final class DataBean {
        public String click_url;
        /**
         * commission, coupon_price, net_price, post_fee and price are ints, so only whole numbers
         * fit. Nothing here computes net_price from price and coupon_price or checks any relation
         * between them.
         */
        public int commission;
        /**
         * content_id, id, seller_id and source_id are long, while index and sort are int, so the
         * ids can exceed Integer.MAX_VALUE but those two counters cannot.
         */
        public long content_id;
        public int content_type;
        public String coupon_id;
        public int coupon_price;
        public String coupon_url;
        /**
         * Typed Object, unlike the String expiry in RspMallTopicProductList, so whatever object
         * was assigned is kept as it is, and callers must test its runtime type before casting.
         */
        public Object expired_at;
        public long id;
        public int index;
        public int net_price;
        public String origination;
        public int platform;
        public int post_fee;
        public int price;
        public String recommend;
        /**
         * Object-typed like expired_at, so it needs the same runtime type check before use.
         */
        public Object released_at;
        public long seller_id;
        public String seller_name;
        public String seller_picture;
        public int shop_type;
        public int sort;
        public long source_id;
        public String thumb;
        public String title;
        public String video;
        /**
         * Kept as text, so counting or sorting by volume needs parsing first.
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

        public final String getCoupon_id() {
            return this.coupon_id;
        }

        public final int getCoupon_price() {
            return this.coupon_price;
        }

        public final String getCoupon_url() {
            return coupon_url;
        }

        /**
         * Returns the raw Object, and casting it to the wrong type throws ClassCastException.
         */
        public final Object getExpired_at() {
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

        public final String getRecommend() {
            return this.recommend;
        }

        public final Object getReleased_at() {
            return this.released_at;
        }

        public final long getSeller_id() {
            return this.seller_id;
        }

        public final String getSeller_name() {
            return this.seller_name;
        }

        public final String getSeller_picture() {
            return this.seller_picture;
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

        public final void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public final void setCoupon_price(int coupon_price) {
            this.coupon_price = coupon_price;
        }

        public final void setCoupon_url(String coupon_url) {
            this.coupon_url = coupon_url;
        }

        /**
         * Accepts any object, including null, with no type restriction.
         */
        public final void setExpired_at(Object expired_at) {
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

        public final void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public final void setReleased_at(Object released_at) {
            this.released_at = released_at;
        }

        public final void setSeller_id(long seller_id) {
            this.seller_id = seller_id;
        }

        public final void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }

        public final void setSeller_picture(String seller_picture) {
            this.seller_picture = seller_picture;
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
