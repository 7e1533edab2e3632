/*
 * Carries a list of DataBean entries, each grouping a string type, a list of integer ad types and
 * an integer showChance; unlike the sibling responses it has no error code.
 */
package com.app.service.response;

import java.util.List;

public final class RspAdSwitch {

    public List<DataBean> data;

    public final List<DataBean> getData() {
        return this.data;
    }

    public final void setData(List<DataBean> data) {
        this.data = data;
    }

    public static final class DataBean {

        /**
         * Elements are boxed Integer values, so a null element throws when unboxed to int.
         */
        public List<Integer> adtype;
        public int showChance;
        public String type;

        public final List<Integer> getAdtype() {
            return this.adtype;
        }

        public final int getShowChance() {
            return this.showChance;
        }

        public final String getType() {
            return this.type;
        }

        public final void setAdtype(List<Integer> adtype) {
            this.adtype = adtype;
        }

        public final void setShowChance(int showChance) {
            this.showChance = showChance;
        }

        public final void setType(String type) {
            this.type = type;
        }
    }
}
