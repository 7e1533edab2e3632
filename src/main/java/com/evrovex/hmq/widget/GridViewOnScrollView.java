/*
 * GridView whose measured height covers all its rows, so that an enclosing ScrollView scrolls
 * them. Every constructor installs an internal scroll listener that keeps isScrolling and isBusy
 * current and forwards each event to the caller's listener. setOnScrollListener only stores that
 * outer listener.
 */
package com.evrovex.hmq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 * A GridView inside a ScrollView: measures all its rows so the outer view scrolls them. isScrolling / isBusy tell the
 * adapters whether the grid is being scrolled / flung (they skip image loads then).
 */
public class GridViewOnScrollView extends GridView {
    public boolean isScrolling;
    public boolean isBusy;
    private OnScrollListener outer;

    public GridViewOnScrollView(Context context) {
        super(context);
        init();
    }

    public GridViewOnScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GridViewOnScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // super is required here: this class's own setOnScrollListener only stores the outer
        // listener and would register nothing.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Touch scrolling and flinging both set isScrolling, but only a fling sets isBusy.
                // Both flags clear when the grid goes idle.
                isScrolling = scrollState != SCROLL_STATE_IDLE;
                isBusy = scrollState == SCROLL_STATE_FLING;
                if (outer != null) outer.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (outer != null) outer.onScroll(view, first, visible, total);
            }
        });
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // The internal listener stays registered, so the flags keep updating whatever a caller
        // sets, including null.
        outer = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a very large size lets the grid measure every row instead of
        // fitting its parent. The value is shifted right by 2 because a MeasureSpec keeps its mode
        // in the top two bits.
        int expand = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expand);
    }
}
