/*
 * Wraps one boxed flag, traffic_alarm, in a data object beside an error code. No logic runs here.
 */
package com.app.service.response;

import java.io.Serializable;

/**
 * Mobile traffic settings of the user.
 */
public class RspTraffic implements Serializable {
    public int err_code;
    public DataBean data;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Boolean rather than boolean, so it has three states: true, false, and null when unset.
         * Testing the getter directly in an if throws NullPointerException on null.
         */
        public Boolean traffic_alarm;

        public Boolean getTraffic_alarm() {
            return traffic_alarm;
        }

        public void setTraffic_alarm(Boolean traffic_alarm) {
            this.traffic_alarm = traffic_alarm;
        }
    }
}
