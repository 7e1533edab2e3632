/*
 * Holds three mall page addresses (user agreement, FAQ, product detail) in static fields behind a
 * singleton. The getters and setters work on the shared static values, so a change is seen by
 * every caller.
 */
package com.app.mall.custom;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class MallConfig {
    public static final MallConfig INSTANCE = new MallConfig();

    public static String USER_AGREEMENT = "http://api.mall.example/emp/h5/agreement.html";
    public static String USER_FAQ = "http://api.mall.example/emp/h5/faq.html";
    public static String PRODUCT_DETAIL = "http://api.mall.example/emp/cms/v1.0/h5/product?";

    public final String getPRODUCT_DETAIL() {
        return PRODUCT_DETAIL;
    }

    public final void setPRODUCT_DETAIL(String value) {
        // A null value is rejected with an exception before the field is changed, and the same
        // holds for each setter here.
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        PRODUCT_DETAIL = value;
    }

    public final String getUSER_AGREEMENT() {
        return USER_AGREEMENT;
    }

    public final void setUSER_AGREEMENT(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        USER_AGREEMENT = value;
    }

    public final String getUSER_FAQ() {
        return USER_FAQ;
    }

    public final void setUSER_FAQ(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        USER_FAQ = value;
    }
}
