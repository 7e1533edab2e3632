/*
 * Holds an error code and a list of DataBean entries, each made of four ints: duration, iva_id,
 * period and start_time.
 */
package com.app.service.response;

import java.util.List;

public final class RspIVAAd {

    public List<DataBean> data;
    public int err_code;

    public final List<DataBean> getData() {
        return this.data;
    }

    public final int getErr_code() {
        return this.err_code;
    }

    public final void setData(List<DataBean> data) {
        this.data = data;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    /**
     * The four values are stored independently. Nothing checks that period or duration is
     * positive, nothing computes an end from start_time and duration, and all four read 0 when
     * unset.
     */
    public static final class DataBean {

        public int duration;
        public int iva_id;
        public int period;
        public int start_time;

        public final int getDuration() {
            return this.duration;
        }

        public final int getIva_id() {
            return this.iva_id;
        }

        public final int getPeriod() {
            return this.period;
        }

        public final int getStart_time() {
            return this.start_time;
        }

        public final void setDuration(int duration) {
            this.duration = duration;
        }

        public final void setIva_id(int iva_id) {
            this.iva_id = iva_id;
        }

        public final void setPeriod(int period) {
            this.period = period;
        }

        public final void setStart_time(int start_time) {
            this.start_time = start_time;
        }
    }
}
