package com.app.customview.nestedscrollview;

import android.view.View;

/**
 * 是否可下滑
 */
public interface IScrollable {
    /**
     * check this view is top
     */
    boolean isTop();

    /**
     * set Scrollable view
     *
     * @param view scroll view
     */
    void setScrollView(View view);

    /**
     * get Scrollable view
     *
     * @return scroll view
     */
    View getScrollView();

    /**
     * smoothScroller call action
     *
     * @param dx       delta x
     * @param dy       delta y
     * @param duration scroll duration
     */
    void smoothScrollBy(int dx, int dy, int duration);
}
