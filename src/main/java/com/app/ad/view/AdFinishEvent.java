/*
 * Reasons an ad ends; each constant keeps a lowercase string code in mEvent.
 */
package com.app.ad.view;

public enum AdFinishEvent {

    ERROR_NULL_AD("error_null_ad"),ERROR_NETWORK("error_network"),
    TIMER_FINISH("timer_finish"), ERROR_NO_MATERIAL("error_no_material"), CLOSE_AD("close_ad"),TIME_OUT("time_out");



    public String mEvent;

    AdFinishEvent(String type) {
        mEvent = type;
    }
}
