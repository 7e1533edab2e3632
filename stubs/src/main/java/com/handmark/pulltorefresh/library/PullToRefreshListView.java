// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library, fork with load-more): a ListView host; reaching the last row calls OnLoadMoreListener while more data is announced.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * The ListView is built without the XML attributes, whereas the library creates it from the same
 * attrs.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) { super(context); }

    public PullToRefreshListView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override public void onScrollStateChanged(AbsListView view, int scrollState) {}

            @Override public void onScroll(AbsListView view, int first, int visible, int total) {
                if (total > 0 && first + visible >= total) loadMore();
            }
        });
        return listView;
    }

    @Override protected boolean isReadyForPull() {
        ListView list = getRefreshableView();
        return list.getChildCount() == 0 || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
    }
}
