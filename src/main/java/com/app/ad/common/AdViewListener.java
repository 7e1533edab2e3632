package com.app.ad.common;

/**
 * According to the onShow and onHide callback to deal with the ad view
 * Suggestion: Timing to show when onShow; Timing to remove when onHide
 */
public interface AdViewListener {

    void onShow();

    void onHide();
}
