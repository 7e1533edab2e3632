/*
 * Holds a list of DataBean entries together with an error code and a has_more boolean. Each entry
 * carries an amount, a balance, content references, text fields and a timestamp. All of them are
 * stored and returned unchanged, with no arithmetic or validation between them.
 */
package com.app.service.response;

import java.util.List;

public final class RspGoldList {

    public List<DataBean> data;
    public int err_code;
    /**
     * A boolean that reads false until assigned, so a response whose flag was never set looks the
     * same as one that reported false.
     */
    public boolean has_more;

    public final List<DataBean> getData() {
        return this.data;
    }

    public final int getErr_code() {
        return this.err_code;
    }

    public final boolean getHas_more() {
        return this.has_more;
    }

    public final void setData(List<DataBean> data) {
        this.data = data;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public final void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    /**
     * amount and balance are independent ints. The class neither adds them nor checks one against
     * the other, and both read 0 when unset.
     */
    public static final class DataBean {

        public int amount;
        public int balance;
        public int content_id;
        public int content_type;
        /**
         * A raw String, so ordering entries by time requires parsing; the list keeps whatever
         * order it was given in.
         */
        public String created_at;
        public String desc;
        public int id;
        public String nickname;
        /**
         * type and content_type are plain ints with no constants or checks attached.
         */
        public int type;

        public final int getAmount() {
            return this.amount;
        }

        public final int getBalance() {
            return this.balance;
        }

        public final int getContent_id() {
            return this.content_id;
        }

        public final int getContent_type() {
            return this.content_type;
        }

        public final String getCreated_at() {
            return this.created_at;
        }

        public final String getDesc() {
            return this.desc;
        }

        public final int getId() {
            return this.id;
        }

        public final String getNickname() {
            return this.nickname;
        }

        public final int getType() {
            return this.type;
        }

        public final void setAmount(int amount) {
            this.amount = amount;
        }

        public final void setBalance(int balance) {
            this.balance = balance;
        }

        public final void setContent_id(int content_id) {
            this.content_id = content_id;
        }

        public final void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public final void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public final void setDesc(String desc) {
            this.desc = desc;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public final void setType(int type) {
            this.type = type;
        }
    }
}
