/*
 * Drives SwipeToLoadLayout's refresh and load-more states from leftover nested-scroll distance
 * instead of from its own touch handling. scroll() picks the refresh or load-more side from the
 * sign of dy. It returns to status 0 once the offset crosses back past zero, and it switches
 * between the below- and above-trigger codes before moving the target with fingerScroll. For a
 * RecyclerView target, the edge checks skip the adapter's header and footer views.
 */
package com.app.customview.nestedscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseAdapter;
import com.app.customview.swipetoload.SwipeToLoadLayout;

public class SwipeNestedScrollView extends SwipeToLoadLayout implements ISwipeState {
    public static final String TAG = SwipeNestedScrollView.class.getName();

    public SwipeNestedScrollView(Context context) {
        super(context);
    }

    public SwipeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This never intercepts, so touches reach children and this layout moves only through
        // scroll().
        return false;
    }

    @Override
    public void scroll(int dxUnconsumed, int dyUnconsumed) {

        // Mostly horizontal leftovers beyond touch slop are dropped; for example, dx = 30, dy = 5
        // and slop 8 return early.
        if (Math.abs(dxUnconsumed) > Math.abs(dyUnconsumed) && Math.abs(dxUnconsumed) > mTouchSlop)
            return;

        if (STATUS.isStatusDefault(mStatus)) {
            // Positive dy prepares the refresh side (status -1) and negative dy the load-more side
            // (status 1); zero leaves the status unchanged.
            if (dyUnconsumed > 0) {
                mRefreshCallback.onPrepare();
                setStatus(-1);
            } else if (dyUnconsumed < 0) {
                mLoadMoreCallback.onPrepare();
                setStatus(1);
            }
        } else if (STATUS.isRefreshStatus(mStatus)) {
            if (mTargetOffset <= 0) {
                setStatus(0);
                fixCurrentStatusLayout();
            }
        } else if (STATUS.isLoadMoreStatus(mStatus)) {
            if (mTargetOffset >= 0) {
                setStatus(0);
                fixCurrentStatusLayout();
            }
        }
        if (STATUS.isRefreshStatus(mStatus)) {
            if (STATUS.isSwipingToRefresh(mStatus) || STATUS.isReleaseToRefresh(mStatus)) {
                // With a trigger of 100, an offset of 120 gives -2 and 80 gives -1; the finger
                // movement is applied afterwards.
                if (mTargetOffset >= mRefreshTriggerOffset) {
                    setStatus(-2);
                } else {
                    setStatus(-1);
                }

                fingerScroll(dyUnconsumed);
            }
        } else if (STATUS.isLoadMoreStatus(mStatus)
                && (STATUS.isSwipingToLoadMore(mStatus) || STATUS.isReleaseToLoadMore(mStatus))) {
            // Load-more offsets are negative, so they are negated before the comparison; an offset
            // of -150 against a trigger of 100 gives status 2.
            if (-mTargetOffset >= mLoadMoreTriggerOffset) {
                setStatus(2);
            } else {
                setStatus(1);
            }
            fingerScroll(dyUnconsumed);
        }
    }

    @Override
    public boolean canChildScrollUp() {

        if (mTargetView instanceof RecyclerView) {
            RecyclerView r = (RecyclerView) mTargetView;
            // These casts need a LinearLayoutManager and a BaseAdapter; any other type throws
            // ClassCastException.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) r.getLayoutManager();
            int headerViews = ((BaseAdapter) r.getAdapter()).getHeaderViewsCount();
            // This is false only when the first fully visible position equals the header count;
            // for example, with 1 header and position 1, the list is at its top.
            boolean result = linearLayoutManager.findFirstCompletelyVisibleItemPosition() - headerViews != 0;
            return result;

        } else
            return super.canChildScrollUp();

    }

    @Override
    public boolean canChildScrollDown() {
        if (mTargetView instanceof RecyclerView) {
            RecyclerView r = (RecyclerView) mTargetView;
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) r.getLayoutManager();
            int footerViews = ((BaseAdapter) r.getAdapter()).getFooterViewsCount();
            int count = r.getAdapter().getItemCount();
            // With 12 items and 2 footers, the bottom counts as reached only when position 9 is
            // the last fully visible one.
            boolean result = linearLayoutManager.findLastCompletelyVisibleItemPosition() == count - footerViews - 1;
            return !result;
        } else
            return super.canChildScrollDown();
    }

    @Override
    public boolean isRefresh() {
        // The answer comes from the base class's own check.
        return onCheckCanRefresh();
    }

    @Override
    public boolean isStatusDefault() {
        return STATUS.isStatusDefault(mStatus);
    }

    @Override
    public boolean isLoadMore() {
        return onCheckCanLoadMore();
    }
}
