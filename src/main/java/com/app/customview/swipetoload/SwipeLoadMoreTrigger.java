/*
 * Declares the single callback a footer gets when loading more starts.
 */
package com.app.customview.swipetoload;

public interface SwipeLoadMoreTrigger {

    public void onLoadMore();

}
