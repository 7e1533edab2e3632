// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library, fork with load-more): a ScrollView host.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * XML attributes never reach the ScrollView, which the library builds from them.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) { super(context); }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context);
        return scrollView;
    }

    @Override protected boolean isReadyForPull() { return getRefreshableView().getScrollY() == 0; }
}
