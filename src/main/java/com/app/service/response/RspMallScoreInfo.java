/*
 * Holds a score-information result as plain mutable fields: a top-level ok flag and invalidKey
 * string, an InfoBean with its own message and ok flag, and a DataBean whose every field is a
 * list. Each field is public and also has a getter and setter that read or write that same field
 * with no checks, so both access paths share one state. Nothing is filled on construction:
 * booleans start false and references start null until a setter or a direct write assigns them.
 */
package com.app.service.response;

import java.util.List;

/**
 * 商品评分信息
 *
 * */


public class RspMallScoreInfo {

    /**
     * Stays null until assigned, since no constructor or initializer creates a DataBean, so
     * callers must check it before calling data.getXxx().
     */
    public DataBean data;
    public InfoBean info;
    public String invalidKey;
    /**
     * Independent of info.ok: nothing here copies one flag into the other, so the two can
     * disagree.
     */
    public boolean ok;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        // Stores the given reference itself, so later changes made through the caller's DataBean
        // also show up through getData().
        this.data = data;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public String getInvalidKey() {
        return invalidKey;
    }

    public void setInvalidKey(String invalidKey) {
        this.invalidKey = invalidKey;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    /**
     * Every getter returns the stored list itself, so adding to or clearing a returned list
     * changes this bean, and an unset list is null rather than empty. Most fields begin with a
     * capital letter, but JavaBeans introspection lowercases the getter name, so getAvgRefundRate
     * yields a property named avgRefundRate that differs from the field AvgRefundRate. Code that
     * matches by field name and code that matches by property name therefore see different keys.
     */
    public static class DataBean {
        /**
         * Elements are boxed Double, so a list may hold null entries, and unboxing one into a
         * double throws NullPointerException; the same holds for the Boolean and Integer lists
         * below.
         */
        public List<Double> AvgRefundRate;
        public List<String> ConsignmentAvgScore;
        /**
         * The gap and average-score fields are lists of String, not numbers, so any arithmetic or
         * ordering on them needs parsing by the caller first.
         */
        public List<String> ConsignmentGap;
        public List<Boolean> ConsignmentGapBottom;
        public List<String> Ind;
        public List<String> MerchandisAvgScore;
        public List<String> MerchandisGap;
        public List<Boolean> MerchandisGapBottom;
        public List<Double> RefundReason;
        public List<String> SellLevelPicture;
        public List<Integer> SellerScore;
        public List<String> ServiceAvgScore;
        public List<String> ServiceGap;
        public List<Boolean> ServiceGapBottom;
        /**
         * The thirty-prefixed fields start in lowercase, unlike the rest, so for these four the
         * field name and the bean property name are the same.
         */
        public List<Double> thirtyCmCommisionAmt;
        public List<Double> thirtyCmSettleAmt;
        public List<Integer> thirtyCmSettleNum;
        public List<Integer> thirtyPubNum;

        public List<Double> getAvgRefundRate() {
            return AvgRefundRate;
        }

        public void setAvgRefundRate(List<Double> AvgRefundRate) {
            this.AvgRefundRate = AvgRefundRate;
        }

        public List<String> getConsignmentAvgScore() {
            return ConsignmentAvgScore;
        }

        public void setConsignmentAvgScore(List<String> ConsignmentAvgScore) {
            this.ConsignmentAvgScore = ConsignmentAvgScore;
        }

        public List<String> getConsignmentGap() {
            return ConsignmentGap;
        }

        public void setConsignmentGap(List<String> ConsignmentGap) {
            this.ConsignmentGap = ConsignmentGap;
        }

        public List<Boolean> getConsignmentGapBottom() {
            return ConsignmentGapBottom;
        }

        public void setConsignmentGapBottom(List<Boolean> ConsignmentGapBottom) {
            this.ConsignmentGapBottom = ConsignmentGapBottom;
        }

        public List<String> getInd() {
            return Ind;
        }

        public void setInd(List<String> Ind) {
            this.Ind = Ind;
        }

        public List<String> getMerchandisAvgScore() {
            return MerchandisAvgScore;
        }

        public void setMerchandisAvgScore(List<String> MerchandisAvgScore) {
            this.MerchandisAvgScore = MerchandisAvgScore;
        }

        public List<String> getMerchandisGap() {
            return MerchandisGap;
        }

        public void setMerchandisGap(List<String> MerchandisGap) {
            this.MerchandisGap = MerchandisGap;
        }

        public List<Boolean> getMerchandisGapBottom() {
            return MerchandisGapBottom;
        }

        public void setMerchandisGapBottom(List<Boolean> MerchandisGapBottom) {
            this.MerchandisGapBottom = MerchandisGapBottom;
        }

        public List<Double> getRefundReason() {
            return RefundReason;
        }

        public void setRefundReason(List<Double> RefundReason) {
            this.RefundReason = RefundReason;
        }

        public List<String> getSellLevelPicture() {
            return SellLevelPicture;
        }

        public void setSellLevelPicture(List<String> SellLevelPicture) {
            this.SellLevelPicture = SellLevelPicture;
        }

        public List<Integer> getSellerScore() {
            return SellerScore;
        }

        public void setSellerScore(List<Integer> SellerScore) {
            this.SellerScore = SellerScore;
        }

        public List<String> getServiceAvgScore() {
            return ServiceAvgScore;
        }

        public void setServiceAvgScore(List<String> ServiceAvgScore) {
            this.ServiceAvgScore = ServiceAvgScore;
        }

        public List<String> getServiceGap() {
            return ServiceGap;
        }

        public void setServiceGap(List<String> ServiceGap) {
            this.ServiceGap = ServiceGap;
        }

        public List<Boolean> getServiceGapBottom() {
            return ServiceGapBottom;
        }

        public void setServiceGapBottom(List<Boolean> ServiceGapBottom) {
            this.ServiceGapBottom = ServiceGapBottom;
        }

        public List<Double> getThirtyCmCommisionAmt() {
            return thirtyCmCommisionAmt;
        }

        public void setThirtyCmCommisionAmt(List<Double> thirtyCmCommisionAmt) {
            this.thirtyCmCommisionAmt = thirtyCmCommisionAmt;
        }

        public List<Double> getThirtyCmSettleAmt() {
            return thirtyCmSettleAmt;
        }

        public void setThirtyCmSettleAmt(List<Double> thirtyCmSettleAmt) {
            this.thirtyCmSettleAmt = thirtyCmSettleAmt;
        }

        public List<Integer> getThirtyCmSettleNum() {
            return thirtyCmSettleNum;
        }

        public void setThirtyCmSettleNum(List<Integer> thirtyCmSettleNum) {
            this.thirtyCmSettleNum = thirtyCmSettleNum;
        }

        public List<Integer> getThirtyPubNum() {
            return thirtyPubNum;
        }

        public void setThirtyPubNum(List<Integer> thirtyPubNum) {
            this.thirtyPubNum = thirtyPubNum;
        }
    }

    /**
     * A status is present only after setMessage and setOk or direct writes; until then message is
     * null and ok is false.
     */
    public static class InfoBean {

        public String message;
        public boolean ok;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public boolean isOk() {
            return ok;
        }

        public void setOk(boolean ok) {
            this.ok = ok;
        }
    }
}
