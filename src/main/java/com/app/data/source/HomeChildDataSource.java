/*
 * Declares the home-screen data call and the EventBus keys that its implementations and
 * subscribers share, held in a Companion that a static block fills.
 */
package com.app.data.source;

import android.os.Bundle;

/**
 * @description:首页业务
 */
public interface HomeChildDataSource {

    public void getHomeChildData(int id, Bundle bundle);

    Companion COMPANION = Companion.INSTANCE;
    /** Kotlin callers read HomeChildDataSource.REFRESH_AD_DATA. */
    String REFRESH_AD_DATA = Companion.REFRESH_AD_DATA;
    /**
     * The keys are non-final statics set once in the static block, and the interface's
     * REFRESH_AD_DATA copies its value at interface initialization, so later changes to the
     * Companion field do not reach it.
     */
    final class Companion {
        public static final Companion INSTANCE;

        public static String BASIC_DATA_RESPONSE;
        public static String HOME_FOCUS_AD_RESPONSE;
        public static String NO_BASIC_DATA;
        public static String REFRESH_AD_DATA;

        static {
            INSTANCE = new Companion();
            BASIC_DATA_RESPONSE ="basic_data_response";
            // The field is named HOME_FOCUS_AD_RESPONSE, but subscribers must match the value
            // home_banner_ad_response.
            HOME_FOCUS_AD_RESPONSE = "home_banner_ad_response";
            NO_BASIC_DATA ="no_basic_data";
            REFRESH_AD_DATA ="refresh_ad_data";


        }


        private Companion() {
        }

        public static final String getBASIC_DATA_RESPONSE() {
            return Companion.BASIC_DATA_RESPONSE;
        }

        public static final String getHOME_FOCUS_AD_RESPONSE() {
            return Companion.HOME_FOCUS_AD_RESPONSE;
        }

        public static final String getNO_BASIC_DATA() {
            return Companion.NO_BASIC_DATA;
        }

        public static final String getREFRESH_AD_DATA() {
            return Companion.REFRESH_AD_DATA;
        }
    }
}
