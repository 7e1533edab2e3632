/*
 * Wraps a single DataBean payload with an integer error code; data is null until assigned.
 * DataBean is a flat set of check-in counters and flags with pass-through accessors, and no method
 * derives one field from another, so every value is exactly what was set or parsed.
 */
package com.app.service.response;

public final class RspCheckIn {

    public DataBean data;
    public int err_code;

    public final DataBean getData() {
        return this.data;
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

    /**
     * All numeric fields are plain ints that default to 0, so a missing value and a real 0 look
     * the same to callers.
     */
    public static final class DataBean {

        /**
         * already_checkin is independent of last_checkin and checkin_days; nothing here keeps them
         * consistent.
         */
        public boolean already_checkin;
        public int checkin_days;
        public int credit;
        /**
         * day_three, day_four and day_five are separate ints with no link to checkin_days in this
         * code.
         */
        public int day_five;
        public int day_four;
        public int day_three;
        /**
         * gold and credit are separate counters; neither is derived from the other.
         */
        public int gold;
        /**
         * Raw string, never parsed here; comparing it as a date needs parsing by the caller.
         */
        public String last_checkin;
        /**
         * The today_ and tomorrow_ values are stored side by side with credit and gold; this class
         * never adds them to the totals.
         */
        public int today_credit;
        public int today_gold;
        public int tomorrow_credit;
        public int tomorrow_gold;

        public final boolean getAlready_checkin() {
            return this.already_checkin;
        }

        public final int getCheckin_days() {
            return this.checkin_days;
        }

        public final int getCredit() {
            return this.credit;
        }

        public final int getDay_five() {
            return this.day_five;
        }

        public final int getDay_four() {
            return this.day_four;
        }

        public final int getDay_three() {
            return this.day_three;
        }

        public final int getGold() {
            return this.gold;
        }

        public final String getLast_checkin() {
            return this.last_checkin;
        }

        public final int getToday_credit() {
            return this.today_credit;
        }

        public final int getToday_gold() {
            return this.today_gold;
        }

        public final int getTomorrow_credit() {
            return this.tomorrow_credit;
        }

        public final int getTomorrow_gold() {
            return this.tomorrow_gold;
        }

        public final void setAlready_checkin(boolean already_checkin) {
            this.already_checkin = already_checkin;
        }

        public final void setCheckin_days(int checkin_days) {
            this.checkin_days = checkin_days;
        }

        public final void setCredit(int credit) {
            this.credit = credit;
        }

        public final void setDay_five(int day_five) {
            this.day_five = day_five;
        }

        public final void setDay_four(int day_four) {
            this.day_four = day_four;
        }

        public final void setDay_three(int day_three) {
            this.day_three = day_three;
        }

        public final void setGold(int gold) {
            this.gold = gold;
        }

        public final void setLast_checkin(String last_checkin) {
            this.last_checkin = last_checkin;
        }

        public final void setToday_credit(int today_credit) {
            this.today_credit = today_credit;
        }

        public final void setToday_gold(int today_gold) {
            this.today_gold = today_gold;
        }

        public final void setTomorrow_credit(int tomorrow_credit) {
            this.tomorrow_credit = tomorrow_credit;
        }

        public final void setTomorrow_gold(int tomorrow_gold) {
            this.tomorrow_gold = tomorrow_gold;
        }
    }
}
