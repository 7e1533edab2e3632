/*
 * Gives a FrameLayout that can stand as the load-more footer, implementing both the load-more
 * trigger and the shared swipe callbacks. Every method body is empty, so on its own the view shows
 * only its children and does nothing as the layout drives it. Overriding methods supply any
 * behaviour.
 */
package com.app.customview.swipetoload;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeLoadMoreFooterLayout extends FrameLayout implements SwipeLoadMoreTrigger, SwipeTrigger {

    public SwipeLoadMoreFooterLayout(Context context) {
        this(context, null);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {

    }


    @Override
    public void onLoadMore() {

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
