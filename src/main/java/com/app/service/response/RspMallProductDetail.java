/*
 * Holds one product's details from a response: an err_code plus a DataBean with ids, prices,
 * coupon data, shop and seller data, media references and text. Every getter returns its field as
 * stored, and every setter overwrites it with no validation or conversion. Primitive fields
 * therefore read 0 and reference fields read null until set.
 */
package com.app.service.response;

import kotlin.Metadata;

import java.util.List;

@Metadata
public final class RspMallProductDetail {

    /**
     * Null until set, so check it before reading any detail.
     */
    public DataBean data;

    public int err_code;

    public final DataBean getData() {
        return this.data;
    }

    public final void setData(DataBean data) {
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
         * An int here, though top-level ids in RspMallCategory are long.
         */
        public int category_id;

        /**
         * Stored as a plain string, like coupon_url, with no URL validation.
         */
        public String click_url;

        /**
         * The commission is a whole number and commission_type is a string, and nothing here ties
         * the two together.
         */
        public int commission;

        public String commission_type;

        public String coupon_condition;

        /**
         * Coupon start and end times are strings, so comparing them or formatting them needs
         * parsing.
         */
        public String coupon_end_at;

        /**
         * coupon_price, price and net_price are ints, so they hold whole units only. The class
         * does no arithmetic between them.
         */
        public int coupon_price;

        /**
         * coupon_quantity and coupon_taken are separate counts. Any remainder is left to the
         * reader to derive: for example, 100 and 40 leave 60.
         */
        public int coupon_quantity;

        public String coupon_start_at;

        public int coupon_taken;

        public String coupon_url;

        public String description;

        /**
         * id, seller_id and source_id are long, unlike the int category id and the int type codes.
         */
        public long id;

        public int net_price;

        /**
         * May be null. The getter returns this same list, not a copy, so edits made through it
         * change the bean.
         */
        public List<String> pictures;

        /**
         * platform and shop_type are raw int codes, and nothing here maps them to meanings.
         */
        public int platform;

        public int price;

        public long seller_id;

        public String seller_name;

        public String shop_picture;

        public String shop_title;

        public int shop_type;

        public String short_title;

        public long source_id;

        public String thumb;

        public String title;

        public String video;

        /**
         * Kept as a string rather than a number, so counting or sorting by it needs parsing.
         */
        public String volume;

        public final long getId() {
            return this.id;
        }

        public final void setId(long id) {
            this.id = id;
        }

        public final int getCategory_id() {
            return this.category_id;
        }

        public final void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public final String getClick_url() {
            return this.click_url;
        }

        public final void setClick_url(String click_url) {
            this.click_url = click_url;
        }

        public final int getCommission() {
            return this.commission;
        }

        public final void setCommission(int commission) {
            this.commission = commission;
        }

        public final String getCommission_type() {
            return this.commission_type;
        }

        public final void setCommission_type(String commission_type) {
            this.commission_type = commission_type;
        }

        public final String getCoupon_condition() {
            return this.coupon_condition;
        }

        public final void setCoupon_condition(String coupon_condition) {
            this.coupon_condition = coupon_condition;
        }

        public final String getCoupon_end_at() {
            return this.coupon_end_at;
        }

        public final void setCoupon_end_at(String coupon_end_at) {
            this.coupon_end_at = coupon_end_at;
        }

        public final int getCoupon_price() {
            return this.coupon_price;
        }

        public final void setCoupon_price(int coupon_price) {
            this.coupon_price = coupon_price;
        }

        public final int getCoupon_quantity() {
            return this.coupon_quantity;
        }

        public final void setCoupon_quantity(int coupon_quantity) {
            this.coupon_quantity = coupon_quantity;
        }

        public final String getCoupon_start_at() {
            return this.coupon_start_at;
        }

        public final void setCoupon_start_at(String coupon_start_at) {
            this.coupon_start_at = coupon_start_at;
        }

        public final int getCoupon_taken() {
            return this.coupon_taken;
        }

        public final void setCoupon_taken(int coupon_taken) {
            this.coupon_taken = coupon_taken;
        }

        public final String getCoupon_url() {
            return this.coupon_url;
        }

        public final void setCoupon_url(String coupon_url) {
            this.coupon_url = coupon_url;
        }

        public final String getDescription() {
            return this.description;
        }

        public final void setDescription(String description) {
            this.description = description;
        }

        public final int getNet_price() {
            return this.net_price;
        }

        public final void setNet_price(int net_price) {
            this.net_price = net_price;
        }

        public final List<String> getPictures() {
            return this.pictures;
        }

        public final void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }

        public final int getPlatform() {
            return this.platform;
        }

        public final void setPlatform(int platform) {
            this.platform = platform;
        }

        public final int getPrice() {
            return this.price;
        }

        public final void setPrice(int price) {
            this.price = price;
        }

        public final long getSeller_id() {
            return this.seller_id;
        }

        public final void setSeller_id(long seller_id) {
            this.seller_id = seller_id;
        }

        public final String getSeller_name() {
            return this.seller_name;
        }

        public final void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }

        public final String getShop_picture() {
            return this.shop_picture;
        }

        public final void setShop_picture(String shop_picture) {
            this.shop_picture = shop_picture;
        }

        public final String getShop_title() {
            return this.shop_title;
        }

        public final void setShop_title(String shop_title) {
            this.shop_title = shop_title;
        }

        public final int getShop_type() {
            return this.shop_type;
        }

        public final void setShop_type(int shop_type) {
            this.shop_type = shop_type;
        }

        public final String getShort_title() {
            return this.short_title;
        }

        public final void setShort_title(String short_title) {
            this.short_title = short_title;
        }

        public final long getSource_id() {
            return this.source_id;
        }

        public final void setSource_id(long source_id) {
            this.source_id = source_id;
        }

        public final String getThumb() {
            return this.thumb;
        }

        public final void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final String getVideo() {
            return this.video;
        }

        public final void setVideo(String video) {
            this.video = video;
        }

        public final String getVolume() {
            return this.volume;
        }

        public final void setVolume(String volume) {
            this.volume = volume;
        }
    }
}
