/*
 * Declares a single no-argument callback to be run when a refresh is requested.
 */
package com.app.customview.swipetoload;

public interface OnRefreshListener {

    public void onRefresh();

}
