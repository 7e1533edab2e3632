// Stand-in for XRecyclerView: a RecyclerView that calls onLoadMore when scrolled to the end (and onRefresh on refresh()).
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/**
 * There is no pull gesture or header and footer views: only refresh() calls onRefresh, whereas
 * XRecyclerView also calls it on a downward drag at the list's top.
 */
public class XRecyclerView extends RecyclerView {
    public interface LoadingListener {
        void onRefresh();
        void onLoadMore();
    }

    private LoadingListener listener;
    private boolean pullRefreshEnabled = true, loadingMoreEnabled = true, loadingMore, refreshing;

    public XRecyclerView(Context context) { this(context, null); }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                if (state == SCROLL_STATE_IDLE && !canScrollVertically(1) && loadingMoreEnabled && !loadingMore && !refreshing && listener != null) {
                    loadingMore = true;
                    listener.onLoadMore();
                }
            }
        });
    }

    public void setLoadingListener(LoadingListener l) { listener = l; }
    public void setPullRefreshEnabled(boolean enabled) { pullRefreshEnabled = enabled; }
    public void setLoadingMoreEnabled(boolean enabled) { loadingMoreEnabled = enabled; }

    public void refresh() {
        if (pullRefreshEnabled && listener != null && !refreshing) {
            refreshing = true;
            listener.onRefresh();
        }
    }

    public void refreshComplete() { refreshing = false; }
    public void loadMoreComplete() { loadingMore = false; }
}
