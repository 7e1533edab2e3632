// Stand-in for SmartRefreshLayout 1.x: hosts its child; a pull down at the top calls onRefresh, a pull up at the bottom calls onLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Without header, footer or animation, a gesture here triggers only on lift after more than 48dp,
 * and touches are never intercepted; the real library tracks the drag live.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshLoadMoreListener listener;
    private boolean refreshing, loading, noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context) { super(context); }
    public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener l) { listener = l; return this; }

    public boolean autoRefresh() {
        if (refreshing || listener == null) return false;
        refreshing = true;
        listener.onRefresh(this);
        return true;
    }

    public boolean autoLoadMore() {
        if (loading || noMoreData || listener == null) return false;
        loading = true;
        listener.onLoadMore(this);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && child != null) {
            float dy = ev.getY() - downY;
            float slop = 48 * getResources().getDisplayMetrics().density;
            if (dy > slop && !child.canScrollVertically(-1)) autoRefresh();
            else if (dy < -slop && !child.canScrollVertically(1)) autoLoadMore();
        }
        return false;
    }

    public RefreshLayout finishRefresh() { refreshing = false; return this; }
    public RefreshLayout finishLoadMore() { loading = false; return this; }
    public RefreshLayout finishLoadMoreWithNoMoreData() { loading = false; noMoreData = true; return this; }
    public RefreshLayout resetNoMoreData() { noMoreData = false; return this; }
}
