/*
 * Wraps an error code and one DataBean holding two int credit values, installation_credit and
 * user_credit, which are stored separately with no sum or check between them.
 */
package com.app.service.response;

public final class RspDeviceScore {

    /**
     * A single object, not a list. It reads null until assigned, so getData().getUser_credit()
     * throws NullPointerException when no DataBean was set.
     */
    public DataBean data;
    public int err_code;

    public final DataBean getData() {
        return this.data;
    }

    public final int getErr_code() {
        return this.err_code;
    }

    public final void setData(DataBean dataBean) {
        this.data = dataBean;
    }

    public final void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public static final class DataBean {

        public int installation_credit;
        public int user_credit;

        public final int getInstallation_credit() {
            return this.installation_credit;
        }

        public final int getUser_credit() {
            return this.user_credit;
        }

        public final void setInstallation_credit(int installation_credit) {
            this.installation_credit = installation_credit;
        }

        public final void setUser_credit(int user_credit) {
            this.user_credit = user_credit;
        }
    }
}
