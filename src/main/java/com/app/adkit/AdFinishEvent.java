/*
 * Reasons an ad run ends, each paired with a lowercase string code in mEvent.
 */
package com.app.adkit;

public enum AdFinishEvent {
    ERROR_NULL_AD("error_null_ad"),
    ERROR_NETWORK("error_network"),
    TIMER_FINISH("timer_finish"),
    ERROR_NO_MATERIAL("error_no_material"),
    CLOSE_AD("close_ad"),
    TIME_OUT("time_out")
    ;
    public String mEvent;

    private AdFinishEvent(String event) {
        mEvent = event;
    }
}
