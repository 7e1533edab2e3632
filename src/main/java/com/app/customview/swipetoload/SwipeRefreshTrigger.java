/*
 * Declares the single callback a header gets when refreshing starts.
 */
package com.app.customview.swipetoload;

public interface SwipeRefreshTrigger {

    public void onRefresh();

}
