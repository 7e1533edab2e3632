/*
 * Plain holder for an invitation-info response: an error code plus one DataBean of five string
 * fields. Each getter and setter stores and returns its value unchanged.
 */
package com.app.service.response;

import kotlin.Metadata;

@Metadata
public final class RspInvitationInfo {

    /**
     * Null until set, so check it before reading DataBean fields.
     */
    public DataBean data;

    /**
     * A primitive, so it reads 0 when never set. A zero can't be told apart from an absent value.
     */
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
         * Amounts are kept as strings, so arithmetic needs parsing first, and parsing a
         * non-numeric value fails.
         */
        public String amount;

        public String bind_amount;

        public String invitation_code;

        public String invite_amount;

        public String text;

        public final String getAmount() {
            return this.amount;
        }

        public final void setAmount(String amount) {
            this.amount = amount;
        }

        public final String getBind_amount() {
            return this.bind_amount;
        }

        public final void setBind_amount(String bind_amount) {
            this.bind_amount = bind_amount;
        }

        public final String getInvitation_code() {
            return this.invitation_code;
        }

        public final void setInvitation_code(String invitation_code) {
            this.invitation_code = invitation_code;
        }

        public final String getInvite_amount() {
            return this.invite_amount;
        }

        public final void setInvite_amount(String invite_amount) {
            this.invite_amount = invite_amount;
        }

        public final String getText() {
            return this.text;
        }

        public final void setText(String text) {
            this.text = text;
        }
    }
}
