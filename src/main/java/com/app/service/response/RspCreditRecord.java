/*
 * Holds a response made of an integer error code and a list of CreditRecord entries, each a flat
 * set of public fields with matching getters and setters. Nothing is computed or checked. Each
 * getter returns what was last stored, whether by its setter or by writing the public field
 * directly, since both reach the same storage. Unset int and long fields read as 0 and unset
 * String or List fields read as null, so callers must handle a missing list and missing text
 * themselves.
 */
package com.app.service.response;

import java.util.List;

public final class RspCreditRecord {

    /**
     * The field is public and also reachable through getData and setData. The getter hands back
     * this same list reference, so changes a caller makes to the returned list are seen by every
     * later reader.
     */
    public List<CreditRecord> data;
    /**
     * An int that reads 0 until something assigns it; this class gives no meaning to particular
     * codes.
     */
    public int err_code;

    public final List<CreditRecord> getData() {
        return this.data;
    }

    public final int getErr_code() {
        return this.err_code;
    }

    public final void setData(List<CreditRecord> data) {
        this.data = data;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    /**
     * Static nested, so a record can be built and filled on its own without an RspCreditRecord
     * instance. No field is checked against another, so credit and credit_balance can hold any
     * pair of values.
     */
    public static final class CreditRecord {

        public int app_id;
        public String channel;
        public int content_id;
        public int content_type;
        /**
         * created_at and update_at are raw Strings with no parsing or format check, so ordering
         * records by time requires the caller to parse them.
         */
        public String created_at;
        public int credit;
        public int credit_balance;
        public String description;
        public int id;
        /**
         * The only long field in the record; every other numeric id here is an int, so storing
         * this value in an int variable needs an explicit narrowing cast that can drop high bits.
         */
        public long installation_id;
        public int os_type;
        public int type;
        public String update_at;
        public int user_id;
        public int version_id;

        
        public final int getApp_id() {
            return this.app_id;
        }

        
        public final String getChannel() {
            return this.channel;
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

        
        public final int getCredit() {
            return this.credit;
        }

        
        public final int getCredit_balance() {
            return this.credit_balance;
        }

        
        public final String getDescription() {
            return this.description;
        }

        
        public final int getId() {
            return this.id;
        }

        
        public final long getInstallation_id() {
            return this.installation_id;
        }

        
        public final int getOs_type() {
            return this.os_type;
        }

        
        public final int getType() {
            return this.type;
        }

        
        public final String getUpdate_at() {
            return this.update_at;
        }

        
        public final int getUser_id() {
            return this.user_id;
        }

        
        public final int getVersion_id() {
            return this.version_id;
        }

        
        public final void setApp_id(int app_id) {
            this.app_id = app_id;
        }

        
        public final void setChannel(String channel) {
            this.channel = channel;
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

        
        public final void setCredit(int credit) {
            this.credit = credit;
        }

        
        public final void setCredit_balance(int credit_balance) {
            this.credit_balance = credit_balance;
        }

        
        public final void setDescription(String description) {
            this.description = description;
        }

        
        public final void setId(int id) {
            this.id = id;
        }

        
        public final void setInstallation_id(long installation_id) {
            this.installation_id = installation_id;
        }

        
        public final void setOs_type(int os_type) {
            this.os_type = os_type;
        }

        
        public final void setType(int type) {
            this.type = type;
        }

        
        public final void setUpdate_at(String update_at) {
            this.update_at = update_at;
        }

        
        public final void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        
        public final void setVersion_id(int version_id) {
            this.version_id = version_id;
        }
    }
}
