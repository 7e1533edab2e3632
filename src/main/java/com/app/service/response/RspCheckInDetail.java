/*
 * Wraps one DataBean with an integer error code; DataBean holds a list of integer bonuses,
 * counters, a today flag and a nested RewardBean with an amount and a description. Unlike the
 * sibling response types, these classes and accessors are not final, so subclasses can override
 * them.
 */
package com.app.service.response;

import java.util.List;

public class RspCheckInDetail {

    public DataBean data;
    public int err_code;

    public DataBean getData() {
        return this.data;
    }

    public int getErr_code() {
        return this.err_code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public static class DataBean {

        /**
         * Elements are boxed Integer values, so a null element throws when unboxed to int.
         */
        public List<Integer> checkin_bonus;
        public int checkin_days;
        public int index;
        /**
         * Null until assigned; once present, its amount defaults to 0 and desc to null.
         */
        public RewardBean reward;
        public boolean today_checkin;

        /**
         * Same shape as the RewardBean in RspConfig but a separate type, so the two are not
         * interchangeable.
         */
        public static class RewardBean {

            public int amount;
            public String desc;

            public int getAmount() {
                return this.amount;
            }

            public String getDesc() {
                return this.desc;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        public List<Integer> getCheckin_bonus() {
            return checkin_bonus;
        }

        public void setCheckin_bonus(List<Integer> checkin_bonus) {
            this.checkin_bonus = checkin_bonus;
        }

        public int getCheckin_days() {
            return this.checkin_days;
        }

        public int getIndex() {
            return this.index;
        }

        public RewardBean getReward() {
            return this.reward;
        }

        /**
         * Named with the is prefix, unlike the get-prefixed boolean accessors in RspCheckIn.
         */
        public boolean isToday_checkin() {
            return this.today_checkin;
        }

        public void setCheckin_days(int checkin_days) {
            this.checkin_days = checkin_days;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setReward(RewardBean reward) {
            this.reward = reward;
        }

        public void setToday_checkin(boolean today_checkin) {
            this.today_checkin = today_checkin;
        }
    }
}
