/*
 * Calls its listener from each scroll change, comparing the new top offset plus the view height
 * with the first child's measured height to decide between the bottom and the top.
 */
package com.evrovex.hmq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/** ScrollView that tells its listener when it reaches the top or the bottom of its content. */
public class BorderScrollView extends ScrollView {

    public interface OnBorderListener {
        void onBottomReached();

        void onTopReached();
    }

    private OnBorderListener listener;

    public BorderScrollView(Context context) {
        super(context);
    }

    public BorderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BorderScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnBorderListener(OnBorderListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The check needs both a listener and a content child; without either, the scroll is
        // ignored.
        if (listener == null || getChildCount() == 0) return;
        View content = getChildAt(0);
        // Bottom is checked first: with 800px of view over 2000px of content, t=1200 gives 2000
        // and reports the bottom. Content shorter than the view only ever reports the bottom, even
        // at t=0. Every scroll change that lands on a border calls again.
        if (t + getHeight() >= content.getMeasuredHeight()) {
            listener.onBottomReached();
        } else if (t == 0) {
            listener.onTopReached();
        }
    }
}
