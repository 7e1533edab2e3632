/*
 * Declares the callbacks shared by headers and footers: prepare, move with offset, release,
 * complete and reset.
 */
package com.app.customview.swipetoload;

public interface SwipeTrigger {

    public void onPrepare();

    public void onMove(int y, boolean isComplete, boolean automatic);

    public void onRelease();

    public void onComplete();

    public void onReset();

}
