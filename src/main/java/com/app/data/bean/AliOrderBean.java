/*
 * Holds an order-creation reply: an error code and message, an order record in DataBean, and
 * payment parameters kept as one raw string. Every field is public with a matching getter and
 * setter, so a mapper that binds by field name and hand-written code both reach the same storage.
 * Nothing is validated or derived; unset ints stay 0 and unset references stay null.
 */
package com.app.data.bean;

public final class AliOrderBean {

    /**
     * Stays 0 when never set, so this class alone cannot tell 0 apart from a missing code.
     */
    public int err_code;
    /**
     * Null until set; check it before reading any order field.
     */
    public DataBean data;
    public String err_msg;
    /**
     * Kept as an unparsed String, unlike the structured parameters of WxOrderBean, so any
     * splitting or decoding is left to the caller.
     */
    public String pay_parameters;

    public final int getErr_code() {
        return err_code;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public final DataBean getData() {
        return data;
    }

    public final void setData(DataBean data) {
        this.data = data;
    }

    public final String getErr_msg() {
        return err_msg;
    }

    public final void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public final String getPay_parameters() {
        return pay_parameters;
    }

    public final void setPay_parameters(String pay_parameters) {
        this.pay_parameters = pay_parameters;
    }

    /**
     * Order record nested in the reply; prices appear twice, as a String cash amount and an int
     * gold amount, and the paid amounts follow the same split.
     */
    public static final class DataBean {

        public int user_id;
        public int source_type;
        /**
         * Held as a String rather than a number, so arithmetic needs an explicit parse, which
         * fails on null or non-numeric text.
         */
        public String cash_price;
        /**
         * Timestamps are plain Strings with no parsing, so format and time zone are whatever was
         * stored.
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
        public String order_code;
        /**
         * pay_order_id is a String apart from the int id and from order_code; nothing here links
         * or checks them.
         */
        public String pay_order_id;
        /**
         * Opaque int with no constants defined in this class.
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
}
