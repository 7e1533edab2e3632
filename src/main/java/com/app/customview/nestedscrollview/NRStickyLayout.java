/*
 * The layout keeps its children where LinearLayout puts them and moves them all by its own
 * scrollY. scrollTo clamps that value to 0..getMaxScrollY and reports every real change to the
 * callback. Three inputs feed that one method: nested pre-scrolls and pre-flings from a scrolling
 * child, drags that onInterceptTouchEvent takes over when the finger went down over the header,
 * and OverScroller animations that computeScroll steps once per frame. onMeasure gives the content
 * exactly the height left below the sticky bar and margin, so once the top view is gone the bar
 * and content fill the layout.
 */
package com.app.customview.nestedscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.app.R;

/**
 * Vertical layout of a top view (id_nr_stickylayout_top_view), a sticky bar
 * (id_nr_stickylayout_sticky_view) and a content pager (id_nr_stickylayout_viewpage). Scrolling up
 * first slides the top view away until the sticky bar is stickyViewMarginTop below the layout's top;
 * then the content scrolls. Scrolling down brings the top view back once the content is at its top.
 * Works with drags on the top/sticky views and with nested scrolls (e.g. RecyclerViews) in the
 * content; every change of the scroll position is reported to the TopViewScrollCallback.
 */
public class NRStickyLayout extends LinearLayout {

    /**
     * Called from scrollTo only when the clamped position actually changes, plus once from
     * scrollToEndImmediately when nothing moved.
     */
    public interface TopViewScrollCallback {
        /** currentScrolledY in pixels; scrolledYPercent 0 (top view fully shown) .. 1 (fully hidden). */
        void onTopViewScroll(int currentScrolledY, float scrolledYPercent);
    }

    /**
     * Length in ms of the scrollToStart animation.
     */
    private static final int SCROLL_DURATION = 300;

    private View mTopView;
    private View mStickyView;
    private View mContentView;
    /**
     * Pixels left between the layout's top and the sticky bar when the top view is fully hidden;
     * it shrinks the scroll range and is also taken off the content height in onMeasure.
     */
    private int mStickyViewMarginTop;
    private TopViewScrollCallback mTopViewScrollCallback;

    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private float mDownY;
    private float mLastY;
    /**
     * True once the current gesture has passed the touch slop and scrolls this layout; cleared on
     * up and cancel.
     */
    private boolean mDragging;
    /**
     * Read only when a nested scroll starts and when a drag would begin, so a gesture already
     * under way keeps scrolling after disableScroll.
     */
    private boolean mScrollEnabled = true;

    public NRStickyLayout(Context context) {
        this(context, null);
    }

    public NRStickyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTopView = findViewById(R.id.id_nr_stickylayout_top_view);
        mStickyView = findViewById(R.id.id_nr_stickylayout_sticky_view);
        mContentView = findViewById(R.id.id_nr_stickylayout_viewpage);
    }

    public int getStickyViewMarginTop() {
        return mStickyViewMarginTop;
    }

    public void setStickyViewMarginTop(int stickyViewMarginTop) {
        mStickyViewMarginTop = stickyViewMarginTop;
        // The margin changes both the scroll range and the content height measured in onMeasure,
        // hence a new layout pass.
        requestLayout();
    }

    /** Stops the layout from scrolling by drags and nested scrolls (programmatic scrolls still work). */
    public void disableScroll() {
        mScrollEnabled = false;
    }

    public void enableScroll() {
        mScrollEnabled = true;
    }

    public void setTopViewScrollCallback(TopViewScrollCallback callback) {
        mTopViewScrollCallback = callback;
    }

    /** Smoothly shows the whole top view again. */
    public void scrollToStart() {
        // Any running fling is stopped first; the new scroll runs from the current scrollY by
        // -scrollY to 0, and computeScroll applies each step.
        mScroller.forceFinished(true);
        mScroller.startScroll(0, getScrollY(), 0, -getScrollY(), SCROLL_DURATION);
        postInvalidateOnAnimation();
    }

    /** Hides the top view at once, leaving the sticky bar at its margin. */
    public void scrollToEndImmediately() {
        mScroller.forceFinished(true);
        int before = getScrollY();
        scrollTo(0, getMaxScrollY());
        // already at the end (e.g. a range of 0): scrollTo reported nothing, so the end is reported here
        if (getScrollY() == before && mTopViewScrollCallback != null) {
            mTopViewScrollCallback.onTopViewScroll(before, 1f);
        }
    }

    private int getMaxScrollY() {
        // Example: a 600 px top view with a 100 px margin gives 500. A margin larger than the top
        // view gives 0, and before the first measure the height is 0, so nothing scrolls then.
        int topHeight = mTopView != null ? mTopView.getMeasuredHeight() : 0;
        return Math.max(0, topHeight - mStickyViewMarginTop);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mContentView != null) {
            int stickyHeight = mStickyView != null ? mStickyView.getMeasuredHeight() : 0;
            // The content gets what is left below the sticky bar and margin: a 1920 px layout with
            // a 150 px bar and a 100 px margin gives 1670 px. It is measured again, EXACTLY, after
            // the LinearLayout pass so it is not limited to the space under the top view and
            // reaches below the layout's bottom until scrolled.
            int contentHeight = Math.max(0, getMeasuredHeight() - stickyHeight - mStickyViewMarginTop);
            // The width is kept from the first measure pass.
            mContentView.measure(MeasureSpec.makeMeasureSpec(mContentView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll path ends here, so the range holds everywhere: with max 500, y 620 becomes
        // 500 and y -30 becomes 0. When the clamped value equals the current scrollY nothing
        // happens, so the callback only hears real changes.
        int clamped = Math.max(0, Math.min(y, getMaxScrollY()));
        if (clamped != getScrollY()) {
            super.scrollTo(x, clamped);
            if (mTopViewScrollCallback != null) {
                int max = getMaxScrollY();
                // A range of 0 would divide by zero, so the percent is reported as 0 then;
                // otherwise 250 of 500 gives 0.5.
                mTopViewScrollCallback.onTopViewScroll(clamped, max == 0 ? 0f : clamped / (float) max);
            }
        }
    }

    @Override
    public void computeScroll() {
        // While the OverScroller is running, each frame moves to its current y and asks for
        // another frame.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    private void fling(int velocityY) {
        mScroller.forceFinished(true);
        // Vertical fling bounded to 0..max with no overscroll; the velocity is in px/s and a
        // positive value hides the top view.
        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, getMaxScrollY());
        postInvalidateOnAnimation();
    }

    // ---- nested scrolling from the content ----

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Only vertical nested scrolls are accepted, and only while scrolling is enabled; once
        // accepted, the pre-scroll and pre-fling below act without reading the flag again.
        return mScrollEnabled && (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // An upward content scroll (dy > 0) is taken while the top view is not fully hidden; a
        // downward one only once the target cannot scroll further up, so the list returns to its
        // top before the top view comes back.
        boolean hideTop = dy > 0 && getScrollY() < getMaxScrollY();
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideTop || showTop) {
            int before = getScrollY();
            scrollTo(0, before + dy);
            // Only what scrollTo actually moved after clamping is consumed: scrollY 480, max 500
            // and dy 50 consume 20, and the child scrolls the other 30.
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Same conditions as the pre-scroll; returning true consumes the whole fling, so the child
        // does not fling as well.
        if ((velocityY > 0 && getScrollY() < getMaxScrollY())
                || (velocityY < 0 && getScrollY() > 0 && !target.canScrollVertically(-1))) {
            fling((int) velocityY);
            return true;
        }
        return false;
    }

    // ---- drags on the top view and the sticky bar ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                // A new touch stops a running fling or scroll so the finger catches the layout
                // where it is.
                if (!mScroller.isFinished()) {
                    mScroller.forceFinished(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // The gesture is taken only when the vertical move since down passes the slop and
                // the down point lies over the top view or sticky bar; moves that start over the
                // content stay with the child and its nested scroll.
                if (mScrollEnabled && Math.abs(dy) > mTouchSlop && isOverHeader(mDownY)) {
                    mDragging = true;
                    // Restarting mLastY here keeps onTouchEvent's first move from also applying
                    // the slop distance.
                    mLastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private boolean isOverHeader(float y) {
        int headerBottom = (mTopView != null ? mTopView.getMeasuredHeight() : 0)
                + (mStickyView != null ? mStickyView.getMeasuredHeight() : 0);
        // y is relative to the view; adding scrollY maps it into the scrolled content. Example:
        // top view 600, bar 150, scrollY 500: a touch at y 200 maps to 700, below 750, so it is
        // over the bar.
        return y + getScrollY() < headerBottom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A tracker is obtained lazily for each gesture and released on up or cancel.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // mDownY was already set by onInterceptTouchEvent, which sees every down;
                // returning true keeps the following moves coming to this view.
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                float dy = y - mLastY;
                // Covers drags that start where no child consumes the touch; the slop is measured
                // from mDownY as in the intercept.
                if (mScrollEnabled && !mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // A finger moving down (dy > 0) lowers scrollY and shows the top view;
                    // scrollTo clamps the result.
                    scrollTo(0, getScrollY() - (int) dy);
                }
                mLastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // Velocity in px/s, capped at the system maximum. It is negated for the fling
                    // because a finger moving up has a negative velocity but must raise scrollY.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocityY = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > mMinFlingVelocity) {
                        fling(-velocityY);
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Up falls through to here, so both up and cancel end the drag and release the
                // tracker; the next event obtains a new one.
                mDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
