// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library, fork with load-more): hosts a scrolling child; pulling it down at the top and releasing calls OnRefreshListener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the library, which scrolls the whole view with the finger and shows an animated loading
 * layout, a pull here leaves the content still and only shows the labels in a plain TextView.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout implements ILoadingLayout {
    private final T refreshableView;
    private final TextView header;
    private final int touchSlop;
    private OnRefreshListener<T> onRefreshListener;
    protected OnLoadMoreListener<T> onLoadMoreListener;
    protected boolean hasMore = true;
    protected boolean loadingMore;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private CharSequence pullLabel = "下拉刷新";
    private CharSequence releaseLabel = "松开刷新";
    private CharSequence refreshingLabel = "正在刷新...";
    private CharSequence lastUpdatedLabel;

    public PullToRefreshBase(Context context) { this(context, null); }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(android.view.Gravity.CENTER);
        header.setVisibility(GONE);
        super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshableView = createRefreshableView(context, attrs);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the child shows its first row, so a downward pull means refresh. */
    protected abstract boolean isReadyForPull();

    /** Layout children of the XML element go into the refreshable view, as in the library. */
    @Override public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Children go into the child view, without their index, only when it is a ViewGroup that
        // is not an AdapterView; all others join this layout, where the library throws
        // UnsupportedOperationException.
        if (refreshableView instanceof ViewGroup && !(refreshableView instanceof AdapterView)) ((ViewGroup) refreshableView).addView(child, params);
        else super.addView(child, index, params);
    }

    public final T getRefreshableView() { return refreshableView; }

    public final ILoadingLayout getLoadingLayoutProxy() { return this; }

    public void setOnRefreshListener(OnRefreshListener<T> listener) { onRefreshListener = listener; }

    public void setOnLoadMoreListener(OnLoadMoreListener<T> listener) { onLoadMoreListener = listener; }

    public void setHasMore(boolean hasMore) { this.hasMore = hasMore; }

    public boolean isRefreshing() { return refreshing; }

    public void setRefreshing() {
        if (refreshing) return;
        refreshing = true;
        showHeader(refreshingLabel);
        if (onRefreshListener != null) onRefreshListener.onRefresh(this);
    }

    public void onRefreshComplete() {
        refreshing = false;
        loadingMore = false;
        header.setVisibility(GONE);
    }

    protected void loadMore() {
        if (loadingMore || refreshing || !hasMore || onLoadMoreListener == null) return;
        loadingMore = true;
        onLoadMoreListener.onLoadMore(this);
    }

    private void showHeader(CharSequence label) {
        header.setText(lastUpdatedLabel == null ? label : label + "\n" + lastUpdatedLabel);
        header.setVisibility(VISIBLE);
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing) return false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) { downY = ev.getY(); dragging = false; }
        else if (ev.getAction() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop && isReadyForPull()) dragging = true;
        return dragging;
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return super.onTouchEvent(ev);
        float pulled = ev.getY() - downY;
        // A pull counts as a release once it passes a sixth of this view's height, such as 200px
        // for a 1200px view, whereas the library compares it against the header's size.
        boolean enough = pulled > getHeight() / 6f;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                showHeader(enough ? releaseLabel : pullLabel);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (enough && ev.getAction() == MotionEvent.ACTION_UP) setRefreshing();
                else header.setVisibility(GONE);
                break;
        }
        return true;
    }

    @Override public void setLastUpdatedLabel(CharSequence label) { lastUpdatedLabel = label; }

    @Override public void setPullLabel(CharSequence label) { pullLabel = label; }

    @Override public void setRefreshingLabel(CharSequence label) { refreshingLabel = label; }

    @Override public void setReleaseLabel(CharSequence label) { releaseLabel = label; }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLoadMoreListener<V extends View> {
        void onLoadMore(PullToRefreshBase<V> refreshView);
    }
}
