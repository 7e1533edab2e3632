/*
 * ListView whose measured height covers all its rows, so that an enclosing ScrollView scrolls
 * them. Each constructor registers an internal scroll listener that keeps isScrolling current and
 * forwards every event to the caller's listener. setOnScrollListener only stores that outer
 * listener.
 */
package com.evrovex.hmq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView inside a ScrollView: measures all its rows so the outer view scrolls them. isScrolling tells the
 * adapters to skip image loading while the list moves.
 */
public class ListViewOnScrollView extends ListView {
    public boolean isScrolling;
    private OnScrollListener outer;

    public ListViewOnScrollView(Context context) {
        super(context);
        init();
    }

    public ListViewOnScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ListViewOnScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Registered through super because the overridden setOnScrollListener only stores the
        // outer listener.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // True during touch scrolling and flinging, and false once the list is idle.
                isScrolling = scrollState != SCROLL_STATE_IDLE;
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
        // Only the forwarded listener is replaced, so isScrolling keeps updating even when the
        // caller passes null.
        outer = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A huge AT_MOST height makes ListView measure all its rows instead of one screen's worth.
        // The shift keeps the size clear of the two mode bits of a MeasureSpec.
        int expand = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expand);
    }
}
