/*
 * Holds an order-creation reply whose payment parameters arrive as a structured object: err_code
 * and err_msg, an order record in DataBean, and seven String values in PayParametersBean. Fields
 * are public beside plain getters and setters, with no checks, and unset references stay null. A
 * caller reads err_code, then data for the order, then pay_parameters, each after a null check.
 */
package com.app.data.bean;

import com.google.gson.annotations.SerializedName;

public final class WxOrderBean {

    public String err_msg;
    public DataBean data;
    /**
     * 0 until set, so an absent code reads the same as 0.
     */
    public int err_code;
    /**
     * Structured, unlike AliOrderBean, whose pay_parameters is a single String; null here means
     * nothing was set.
     */
    public PayParametersBean pay_parameters;

    public final String getErr_msg() {
        return err_msg;
    }

    public final void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public final DataBean getData() {
        return data;
    }

    public final void setData(DataBean data) {
        this.data = data;
    }

    public final int getErr_code() {
        return err_code;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public final PayParametersBean getPay_parameters() {
        return pay_parameters;
    }

    public final void setPay_parameters(PayParametersBean pay_parameters) {
        this.pay_parameters = pay_parameters;
    }

    /**
     * Same order fields as AliOrderBean.DataBean plus receipt; the two types are separate, so a
     * change to one is not reflected in the other.
     */
    public static final class DataBean {

        public int user_id;
        public int source_type;
        /**
         * cash_price and pay_cash are Strings while gold_price and pay_gold are ints, so cash
         * values need parsing, for example "6.00" to 6.0, before any arithmetic.
         */
        public String cash_price;
        /**
         * receipt is an unparsed String that only this order type carries.
         */
        public String receipt;
        /**
         * Timestamps stay Strings; no format is enforced.
         */
        public String created_at;
        public int pay_method;
        public String paid_at;
        public int pay_gold;
        public String pay_cash;
        public int source_id;
        public int gold_price;
        public int id;
        public String description;
        /**
         * order_code, pay_order_id and the int id are three separate identifiers with nothing here
         * linking them.
         */
        public String order_code;
        public String pay_order_id;
        /**
         * Opaque int status with no constants in this class.
         */
        public int status;
        public String updated_at;

        public final int getUser_id() {
            return user_id;
        }

        public final void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public final int getSource_type() {
            return source_type;
        }

        public final void setSource_type(int source_type) {
            this.source_type = source_type;
        }

        public final String getCash_price() {
            return cash_price;
        }

        public final void setCash_price(String cash_price) {
            this.cash_price = cash_price;
        }

        public final String getReceipt() {
            return receipt;
        }

        public final void setReceipt(String receipt) {
            this.receipt = receipt;
        }

        public final String getCreated_at() {
            return created_at;
        }

        public final void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public final int getPay_method() {
            return pay_method;
        }

        public final void setPay_method(int pay_method) {
            this.pay_method = pay_method;
        }

        public final String getPaid_at() {
            return paid_at;
        }

        public final void setPaid_at(String paid_at) {
            this.paid_at = paid_at;
        }

        public final int getPay_gold() {
            return pay_gold;
        }

        public final void setPay_gold(int pay_gold) {
            this.pay_gold = pay_gold;
        }

        public final String getPay_cash() {
            return pay_cash;
        }

        public final void setPay_cash(String pay_cash) {
            this.pay_cash = pay_cash;
        }

        public final int getSource_id() {
            return source_id;
        }

        public final void setSource_id(int source_id) {
            this.source_id = source_id;
        }

        public final int getGold_price() {
            return gold_price;
        }

        public final void setGold_price(int gold_price) {
            this.gold_price = gold_price;
        }

        public final int getId() {
            return id;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final String getDescription() {
            return description;
        }

        public final void setDescription(String description) {
            this.description = description;
        }

        public final String getOrder_code() {
            return order_code;
        }

        public final void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public final String getPay_order_id() {
            return pay_order_id;
        }

        public final void setPay_order_id(String pay_order_id) {
            this.pay_order_id = pay_order_id;
        }

        public final int getStatus() {
            return status;
        }

        public final void setStatus(int status) {
            this.status = status;
        }

        public final String getUpdated_at() {
            return updated_at;
        }

        public final void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }

    /**
     * Values are kept as Strings exactly as received; nothing here recomputes sign or verifies it
     * against the other fields.
     */
    public static final class PayParametersBean {

        public String appid;
        /**
         * timestamp is a String, not a number, so it keeps any leading zeros or formatting as
         * received.
         */
        public String timestamp;
        public String sign;
        /**
         * noncestr is stored as given; this class generates no nonce.
         */
        public String noncestr;
        /**
         * package is a Java keyword and cannot name a field, so Gson's SerializedName maps the
         * JSON key "package" to packageX in both directions.
         */
        @SerializedName("package")
        public String packageX;
        /**
         * partnerid and prepayid are plain Strings with no format check.
         */
        public String partnerid;
        public String prepayid;

        public final String getAppid() {
            return appid;
        }

        public final void setAppid(String appid) {
            this.appid = appid;
        }

        public final String getTimestamp() {
            return timestamp;
        }

        public final void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public final String getSign() {
            return sign;
        }

        public final void setSign(String sign) {
            this.sign = sign;
        }

        public final String getNoncestr() {
            return noncestr;
        }

        public final void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        /**
         * Returns the value bound to the "package" key.
         */
        public final String getPackageX() {
            return packageX;
        }

        public final void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public final String getPartnerid() {
            return partnerid;
        }

        public final void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public final String getPrepayid() {
            return prepayid;
        }

        public final void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }
    }
}
