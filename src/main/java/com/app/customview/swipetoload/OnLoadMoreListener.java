/*
 * Declares a single no-argument callback to be run when loading more is requested.
 */
package com.app.customview.swipetoload;

public interface OnLoadMoreListener {

    public void onLoadMore();

}
