/*
 * Gives a FrameLayout that can stand as the refresh header, implementing both the refresh trigger
 * and the shared swipe callbacks. Every method is empty, including onRefresh, which still
 * satisfies SwipeRefreshTrigger without @Override. Overriding methods provide all behaviour.
 */
package com.app.customview.swipetoload;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshHeaderLayout extends FrameLayout implements SwipeRefreshTrigger, SwipeTrigger {

    public SwipeRefreshHeaderLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {

    }

    public void onRefresh() {

    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onReset() {

    }
}
