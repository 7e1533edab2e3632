/*
 * Holds a quest reward reply as public fields with plain get/set accessors: an error code, an
 * error message, and a data wrapper whose single reward carries a description and an amount. Any
 * level below the top can be null, so data and then reward need null checks.
 */
package com.app.service.response;

import java.io.Serializable;

/**
 * Reward granted for a finished quest.
 */
public class RspQuestReward implements Serializable {
    /**
     * Primitive int, so an absent value reads as 0 rather than null.
     */
    public int err_code;
    public String err_msg;
    public DataBean data;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public RewardBean reward;

        public RewardBean getReward() {
            return reward;
        }

        public void setReward(RewardBean reward) {
            this.reward = reward;
        }

        public static class RewardBean implements Serializable {
            public String desc;
            /**
             * Boxed Integer, so it is null when unset, and unboxing a null into an int throws
             * NullPointerException.
             */
            public Integer amount;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public Integer getAmount() {
                return amount;
            }

            public void setAmount(Integer amount) {
                this.amount = amount;
            }
        }
    }
}
