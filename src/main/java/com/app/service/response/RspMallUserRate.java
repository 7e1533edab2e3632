/*
 * Holds a shop's rating as one Shop1Bean with a rateUrl string and three nested beans, ds, sq and
 * ss, each holding a value string and a compare string. The three nested classes have identical
 * fields and accessors but are separate types, so one cannot be assigned to another's field. Every
 * accessor reads or writes its field directly, and everything stays null until set.
 */
package com.app.service.response;

/**
 * 店铺评分
 * */
public class RspMallUserRate {

    /**
     * Null until set, as is every nested bean below it, so reading shop1.getDs().getValue() needs
     * a null check at each step.
     */
    public Shop1Bean shop1;

    public Shop1Bean getShop1() {
        return shop1;
    }

    public void setShop1(Shop1Bean shop1) {
        this.shop1 = shop1;
    }

    public static class Shop1Bean {

        public DsBean ds;
        public String rateUrl;
        public SqBean sq;
        public SsBean ss;

        public DsBean getDs() {
            return ds;
        }

        public void setDs(DsBean ds) {
            this.ds = ds;
        }

        public String getRateUrl() {
            return rateUrl;
        }

        public void setRateUrl(String rateUrl) {
            this.rateUrl = rateUrl;
        }

        public SqBean getSq() {
            return sq;
        }

        public void setSq(SqBean sq) {
            this.sq = sq;
        }

        public SsBean getSs() {
            return ss;
        }

        public void setSs(SsBean ss) {
            this.ss = ss;
        }

        /**
         * value and compare are both Strings, so a numeric comparison needs the caller to parse
         * them first, and Double.parseDouble throws NumberFormatException on non-numeric text.
         */
        public static class DsBean {

            public String compare;
            public String value;

            public String getCompare() {
                return compare;
            }

            public void setCompare(String compare) {
                this.compare = compare;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Same shape as DsBean but a distinct type, so a change to one of these classes does not
         * carry over to the others.
         */
        public static class SqBean {

            public String compare;
            public String value;

            public String getCompare() {
                return compare;
            }

            public void setCompare(String compare) {
                this.compare = compare;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class SsBean {

            public String compare;
            public String value;

            public String getCompare() {
                return compare;
            }

            public void setCompare(String compare) {
                this.compare = compare;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
