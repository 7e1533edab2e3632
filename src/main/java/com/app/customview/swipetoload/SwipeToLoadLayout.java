/*
 * Its whole position is held in one number, mTargetOffset, which layoutChildren turns into child
 * positions. The target moves by the offset, the header hangs just above the target while the
 * offset is positive, and the footer sits just below the bottom while it is negative. mStatus
 * drives everything else: finger moves change it in onTouchEvent, dispatchTouchEvent turns a
 * lifted finger into an AutoScroller animation, and each animation's finish callback sets the
 * resting status. The two callback objects forward a stage to the header or footer only when
 * mStatus matches it, so the order of status changes and callback calls matters.
 */
package com.app.customview.swipetoload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.app.R;

/**
 * Pull-to-refresh / push-to-load-more layout. Its children are found by id: a header
 * (swipe_refresh_header) above the target, the scrolling target (swipe_target) and a footer
 * (swipe_load_more_footer) below it. Header and footer that implement {@link SwipeTrigger} and
 * {@link SwipeRefreshTrigger} / {@link SwipeLoadMoreTrigger} are told about every stage.
 * <p>
 * Dragging the target down at its top moves it (at half the finger speed) and shows the header;
 * released past the header height it refreshes, otherwise it springs back. Loading more works the
 * same way upwards at the bottom. The listeners are called when refreshing / loading starts, and
 * setRefreshing(false) / setLoadingMore(false) end it.
 */
public class SwipeToLoadLayout extends ViewGroup {

    /**
     * The target moves half as far as the finger: a 100 px drag moves it 50 px.
     */
    private static final float DRAG_RATIO = 0.5f;
    private static final int SCROLL_DURATION = 200;
    /**
     * Time in ms between onComplete and the start of the return scroll after setRefreshing(false)
     * or setLoadingMore(false).
     */
    private static final int COMPLETE_DELAY = 300;
    /**
     * Duration in ms of that return scroll; every other automatic scroll uses SCROLL_DURATION.
     */
    private static final int RETURN_DURATION = 300;

    /** Layout states: negative for refreshing, positive for loading more. */
    protected static final class STATUS {
        /**
         * Refresh runs through -1 (pulling), -2 (past the trigger), -3 (refreshing) and -4
         * (returning); load more mirrors these with positive values, so the sign alone tells which
         * side is active.
         */
        public static final int STATUS_REFRESH_RETURNING = -4;
        public static final int STATUS_REFRESHING = -3;
        public static final int STATUS_RELEASE_TO_REFRESH = -2;
        public static final int STATUS_SWIPING_TO_REFRESH = -1;
        public static final int STATUS_DEFAULT = 0;
        public static final int STATUS_SWIPING_TO_LOAD_MORE = 1;
        public static final int STATUS_RELEASE_TO_LOAD_MORE = 2;
        public static final int STATUS_LOADING_MORE = 3;
        public static final int STATUS_LOAD_MORE_RETURNING = 4;

        public static boolean isRefreshing(int status) {
            return status == STATUS_REFRESHING;
        }

        public static boolean isLoadingMore(int status) {
            return status == STATUS_LOADING_MORE;
        }

        public static boolean isRefreshReturning(int status) {
            return status == STATUS_REFRESH_RETURNING;
        }

        public static boolean isLoadMoreReturning(int status) {
            return status == STATUS_LOAD_MORE_RETURNING;
        }

        public static boolean isReleaseToRefresh(int status) {
            return status == STATUS_RELEASE_TO_REFRESH;
        }

        public static boolean isReleaseToLoadMore(int status) {
            return status == STATUS_RELEASE_TO_LOAD_MORE;
        }

        public static boolean isSwipingToRefresh(int status) {
            return status == STATUS_SWIPING_TO_REFRESH;
        }

        public static boolean isSwipingToLoadMore(int status) {
            return status == STATUS_SWIPING_TO_LOAD_MORE;
        }

        /**
         * Any negative status counts, the returning one included.
         */
        public static boolean isRefreshStatus(int status) {
            return status < STATUS_DEFAULT;
        }

        public static boolean isLoadMoreStatus(int status) {
            return status > STATUS_DEFAULT;
        }

        public static boolean isStatusDefault(int status) {
            return status == STATUS_DEFAULT;
        }
    }

    /** Passes each refresh stage on to the header and, when refreshing starts, to the listener. */
    protected abstract class RefreshCallback implements SwipeTrigger, SwipeRefreshTrigger {
    }

    /** Passes each load-more stage on to the footer and, when loading starts, to the listener. */
    protected abstract class LoadMoreCallback implements SwipeTrigger, SwipeLoadMoreTrigger {
    }

    protected final int mTouchSlop;
    protected int mStatus = STATUS.STATUS_DEFAULT;
    /** Vertical offset of the target: positive while pulled down, negative while pushed up. */
    protected int mTargetOffset;
    /**
     * Distance in px the target must be pulled down to release into refreshing. It starts at 0,
     * and onMeasure raises it to at least the header height with margins, so refreshing can only
     * start after a measure, since onCheckCanRefresh needs it above 0.
     */
    protected float mRefreshTriggerOffset;
    /**
     * Same rule for the push distance that triggers loading more, raised to the footer height.
     */
    protected float mLoadMoreTriggerOffset;
    protected View mTargetView;

    private View mHeaderView;
    private View mFooterView;
    private int mHeaderHeight;
    private int mFooterHeight;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private float mInitDownX;
    private float mInitDownY;
    /**
     * Y of the previous touch event, so each move applies only its own delta.
     */
    private float mLastY;
    private final AutoScroller mAutoScroller;
    /**
     * Fraction of the last finger step that updateScroll's int cast dropped, carried into the next
     * step so slow drags still move the target.
     */
    private float mFingerRemainder;

    /**
     * Each stage reaches the header only in its matching status: onPrepare while still DEFAULT,
     * onMove in any refresh status, onRelease while RELEASE_TO_REFRESH, onRefresh once REFRESHING,
     * onReset after returning to DEFAULT.
     */
    protected final RefreshCallback mRefreshCallback = new RefreshCallback() {
        @Override
        public void onPrepare() {
            if (mHeaderView instanceof SwipeTrigger && STATUS.isStatusDefault(mStatus)) {
                ((SwipeTrigger) mHeaderView).onPrepare();
            }
        }

        @Override
        public void onMove(int y, boolean isComplete, boolean automatic) {
            if (mHeaderView instanceof SwipeTrigger && STATUS.isRefreshStatus(mStatus)) {
                ((SwipeTrigger) mHeaderView).onMove(y, isComplete, automatic);
            }
        }

        @Override
        public void onRelease() {
            if (mHeaderView instanceof SwipeTrigger && STATUS.isReleaseToRefresh(mStatus)) {
                ((SwipeTrigger) mHeaderView).onRelease();
            }
        }

        @Override
        public void onRefresh() {
            if (mHeaderView instanceof SwipeRefreshTrigger && STATUS.isRefreshing(mStatus)) {
                ((SwipeRefreshTrigger) mHeaderView).onRefresh();
            }
            // The listener is told even when the header does not implement SwipeRefreshTrigger.
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh();
            }
        }

        @Override
        public void onComplete() {
            // Passed on in any status; setRefreshing(false) calls it while the status is still
            // REFRESHING.
            if (mHeaderView instanceof SwipeTrigger) {
                ((SwipeTrigger) mHeaderView).onComplete();
            }
        }

        @Override
        public void onReset() {
            if (mHeaderView instanceof SwipeTrigger && STATUS.isStatusDefault(mStatus)) {
                ((SwipeTrigger) mHeaderView).onReset();
            }
        }
    };

    /**
     * Same rules as mRefreshCallback, applied to the footer and the load-more statuses.
     */
    protected final LoadMoreCallback mLoadMoreCallback = new LoadMoreCallback() {
        @Override
        public void onPrepare() {
            if (mFooterView instanceof SwipeTrigger && STATUS.isStatusDefault(mStatus)) {
                ((SwipeTrigger) mFooterView).onPrepare();
            }
        }

        @Override
        public void onMove(int y, boolean isComplete, boolean automatic) {
            if (mFooterView instanceof SwipeTrigger && STATUS.isLoadMoreStatus(mStatus)) {
                ((SwipeTrigger) mFooterView).onMove(y, isComplete, automatic);
            }
        }

        @Override
        public void onRelease() {
            if (mFooterView instanceof SwipeTrigger && STATUS.isReleaseToLoadMore(mStatus)) {
                ((SwipeTrigger) mFooterView).onRelease();
            }
        }

        @Override
        public void onLoadMore() {
            if (mFooterView instanceof SwipeLoadMoreTrigger && STATUS.isLoadingMore(mStatus)) {
                ((SwipeLoadMoreTrigger) mFooterView).onLoadMore();
            }
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore();
            }
        }

        @Override
        public void onComplete() {
            if (mFooterView instanceof SwipeTrigger) {
                ((SwipeTrigger) mFooterView).onComplete();
            }
        }

        @Override
        public void onReset() {
            if (mFooterView instanceof SwipeTrigger && STATUS.isStatusDefault(mStatus)) {
                ((SwipeTrigger) mFooterView).onReset();
            }
        }
    };

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mAutoScroller = new AutoScroller();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeaderView = findViewById(R.id.swipe_refresh_header);
        mTargetView = findViewById(R.id.swipe_target);
        mFooterView = findViewById(R.id.swipe_load_more_footer);
        // Moving the target to the end of the child list draws it last, so it covers the header
        // and footer where the offset makes them overlap.
        if (mTargetView != null) {
            mTargetView.bringToFront();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The pending finish callback is read before abort clears it and is then run, so a layout
        // detached mid-animation still reaches its resting status, for example REFRESHING with the
        // listener told.
        Runnable onFinish = mAutoScroller.mOnFinish;
        mAutoScroller.abort();
        if (onFinish != null) {
            onFinish.run();
        }
    }

    // ---- public API ----

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public boolean isRefreshEnabled() {
        return mRefreshEnabled;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return mLoadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return STATUS.isRefreshing(mStatus);
    }

    public boolean isLoadingMore() {
        return STATUS.isLoadingMore(mStatus);
    }

    /** true scrolls the header in and starts refreshing; false ends a running refresh. */
    public void setRefreshing(boolean refreshing) {
        // Does nothing without a header or while refresh is disabled, both when starting and when
        // ending.
        if (!mRefreshEnabled || mHeaderView == null) {
            return;
        }
        if (refreshing) {
            // Starting is ignored unless the layout is idle, so a call during a drag, a return or
            // a load more has no effect.
            if (STATUS.isStatusDefault(mStatus)) {
                mRefreshCallback.onPrepare();
                setStatus(STATUS.STATUS_SWIPING_TO_REFRESH);
                // Animates to the rounded trigger offset; enterRefreshing then sets REFRESHING and
                // calls the header and listener.
                scrollTo(triggerOffset(mRefreshTriggerOffset), SCROLL_DURATION, this::enterRefreshing);
            }
        } else if (STATUS.isRefreshing(mStatus)) {
            // The header gets onComplete at once, and the return scroll starts COMPLETE_DELAY ms
            // later.
            mRefreshCallback.onComplete();
            postDelayed(() -> {
                // Checked again when the delayed code runs; a second setRefreshing(false) posts
                // another runnable, which then finds REFRESH_RETURNING and does nothing.
                if (STATUS.isRefreshing(mStatus)) {
                    setStatus(STATUS.STATUS_REFRESH_RETURNING);
                    scrollTo(0, RETURN_DURATION, this::enterDefault);
                }
            }, COMPLETE_DELAY);
        }
    }

    /** true scrolls the footer in and starts loading more; false ends a running load. */
    public void setLoadingMore(boolean loadingMore) {
        if (!mLoadMoreEnabled || mFooterView == null) {
            return;
        }
        if (loadingMore) {
            if (STATUS.isStatusDefault(mStatus)) {
                mLoadMoreCallback.onPrepare();
                setStatus(STATUS.STATUS_SWIPING_TO_LOAD_MORE);
                // The offset is negative: the target is pushed up to reveal the footer.
                scrollTo(-triggerOffset(mLoadMoreTriggerOffset), SCROLL_DURATION, this::enterLoadingMore);
            }
        } else if (STATUS.isLoadingMore(mStatus)) {
            mLoadMoreCallback.onComplete();
            postDelayed(() -> {
                if (STATUS.isLoadingMore(mStatus)) {
                    setStatus(STATUS.STATUS_LOAD_MORE_RETURNING);
                    scrollTo(0, RETURN_DURATION, this::enterDefault);
                }
            }, COMPLETE_DELAY);
        }
    }

    // ---- state helpers used by subclasses ----

    protected void setStatus(int status) {
        mStatus = status;
    }

    protected boolean onCheckCanRefresh() {
        // Needs a target already scrolled to its top and a trigger offset above 0, which exists
        // only after onMeasure.
        return mRefreshEnabled && mHeaderView != null && mTargetView != null && !canChildScrollUp()
                && mRefreshTriggerOffset > 0;
    }

    protected boolean onCheckCanLoadMore() {
        return mLoadMoreEnabled && mFooterView != null && mTargetView != null && !canChildScrollDown()
                && mLoadMoreTriggerOffset > 0;
    }

    protected boolean canChildScrollUp() {
        return mTargetView != null && mTargetView.canScrollVertically(-1);
    }

    protected boolean canChildScrollDown() {
        return mTargetView != null && mTargetView.canScrollVertically(1);
    }

    /** Moves the target by a finger movement of yDiff pixels (positive = down), never across 0. */
    protected void fingerScroll(float yDiff) {
        // Example: a 7 px finger move with a remainder of 0.4 gives 3.9; the target moves 3 px and
        // 0.9 is carried.
        float yScrolled = yDiff * DRAG_RATIO + mFingerRemainder;
        float newOffset = mTargetOffset + yScrolled;
        // A step that would cross zero stops exactly at 0, so one drag cannot turn a pull into a
        // push; onTouchEvent then returns the status to DEFAULT. The clamped step is a whole
        // number, so the remainder becomes 0.
        if ((newOffset > 0 && mTargetOffset < 0) || (newOffset < 0 && mTargetOffset > 0)) {
            yScrolled = -mTargetOffset;
        }
        mFingerRemainder = yScrolled - (int) yScrolled;
        // onMove receives the offset from before this step.
        if (STATUS.isRefreshStatus(mStatus)) {
            mRefreshCallback.onMove(mTargetOffset, false, false);
        } else if (STATUS.isLoadMoreStatus(mStatus)) {
            mLoadMoreCallback.onMove(mTargetOffset, false, false);
        }
        updateScroll(yScrolled);
    }

    /** Puts the target where the current status wants it: at the trigger while busy, else at 0. */
    protected void fixCurrentStatusLayout() {
        // Returning and swiping statuses leave the offset untouched, so an animation or drag in
        // progress keeps its position.
        if (STATUS.isRefreshing(mStatus)) {
            mTargetOffset = triggerOffset(mRefreshTriggerOffset);
        } else if (STATUS.isLoadingMore(mStatus)) {
            mTargetOffset = -triggerOffset(mLoadMoreTriggerOffset);
        } else if (STATUS.isStatusDefault(mStatus)) {
            mTargetOffset = 0;
        }
        layoutChildren();
        invalidate();
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitDownX = ev.getX();
                mInitDownY = ev.getY();
                mLastY = mInitDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                // While refreshing, loading or returning, moves are not intercepted and stay with
                // the children.
                if (!STATUS.isStatusDefault(mStatus) && !isSwiping()) {
                    return false;
                }
                float dx = ev.getX() - mInitDownX;
                float dy = ev.getY() - mInitDownY;
                // The vertical move must pass both the slop and the horizontal move, so sideways
                // swipes stay with the child.
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    // Takes a pull at the top, a push at the bottom, or any move while a swipe
                    // status is still set, as during the release animation of the last drag. abort
                    // stops that animation without its finish callback, and the drag continues
                    // from the current offset.
                    if ((dy > 0 && onCheckCanRefresh()) || (dy < 0 && onCheckCanLoadMore()) || isSwiping()) {
                        mAutoScroller.abort();
                        mLastY = ev.getY();
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                // Reached only when no child consumed the down; returning true keeps the gesture
                // here.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                float yDiff = y - mLastY;
                mLastY = y;
                // From idle, the direction of the first move picks refresh or load more; onPrepare
                // is called while the status is still DEFAULT, as the callbacks require.
                if (STATUS.isStatusDefault(mStatus)) {
                    if (yDiff > 0 && onCheckCanRefresh()) {
                        mRefreshCallback.onPrepare();
                        setStatus(STATUS.STATUS_SWIPING_TO_REFRESH);
                    } else if (yDiff < 0 && onCheckCanLoadMore()) {
                        mLoadMoreCallback.onPrepare();
                        setStatus(STATUS.STATUS_SWIPING_TO_LOAD_MORE);
                    }
                } else if (STATUS.isRefreshStatus(mStatus) && isSwiping() && mTargetOffset <= 0 && yDiff < 0) {
                    setStatus(STATUS.STATUS_DEFAULT);
                    fixCurrentStatusLayout();
                    return true;
                } else if (STATUS.isLoadMoreStatus(mStatus) && isSwiping() && mTargetOffset >= 0 && yDiff > 0) {
                    setStatus(STATUS.STATUS_DEFAULT);
                    fixCurrentStatusLayout();
                    return true;
                }
                // The status is chosen from the offset before this move, then the move is applied.
                // Example: trigger 150 and offset 152 give RELEASE_TO_REFRESH; offset 140 gives
                // SWIPING_TO_REFRESH.
                if (STATUS.isSwipingToRefresh(mStatus) || STATUS.isReleaseToRefresh(mStatus)) {
                    setStatus(mTargetOffset >= mRefreshTriggerOffset
                            ? STATUS.STATUS_RELEASE_TO_REFRESH : STATUS.STATUS_SWIPING_TO_REFRESH);
                    fingerScroll(yDiff);
                } else if (STATUS.isSwipingToLoadMore(mStatus) || STATUS.isReleaseToLoadMore(mStatus)) {
                    // -mTargetOffset is the push distance as a positive number.
                    setStatus(-mTargetOffset >= mLoadMoreTriggerOffset
                            ? STATUS.STATUS_RELEASE_TO_LOAD_MORE : STATUS.STATUS_SWIPING_TO_LOAD_MORE);
                    fingerScroll(yDiff);
                }
                return true;
            }
            // Releasing is handled in dispatchTouchEvent, which also sees releases this method
            // never gets.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** The finger is lifted: also seen when a child (or a nested scroll) handled the drag. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Runs before any child sees the event, so a release is handled even when the target kept
        // the gesture.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            onFingerUp();
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isSwiping() {
        return STATUS.isSwipingToRefresh(mStatus) || STATUS.isReleaseToRefresh(mStatus)
                || STATUS.isSwipingToLoadMore(mStatus) || STATUS.isReleaseToLoadMore(mStatus);
    }

    private void onFingerUp() {
        // Released short of the trigger: animate back to 0, then go idle.
        if (STATUS.isSwipingToRefresh(mStatus) || STATUS.isSwipingToLoadMore(mStatus)) {
            scrollTo(0, SCROLL_DURATION, this::enterDefault);
        } else if (STATUS.isReleaseToRefresh(mStatus)) {
            // onRelease is sent while the status is still RELEASE_TO_REFRESH, which the callback
            // needs; the status changes only when the scroll finishes.
            mRefreshCallback.onRelease();
            scrollTo(triggerOffset(mRefreshTriggerOffset), SCROLL_DURATION, this::enterRefreshing);
        } else if (STATUS.isReleaseToLoadMore(mStatus)) {
            mLoadMoreCallback.onRelease();
            scrollTo(-triggerOffset(mLoadMoreTriggerOffset), SCROLL_DURATION, this::enterLoadingMore);
        }
    }

    // ---- status changes at the end of automatic scrolls ----

    private void enterRefreshing() {
        // The status is set first so the callback's REFRESHING check passes; the offset is then
        // pinned to the rounded trigger.
        setStatus(STATUS.STATUS_REFRESHING);
        fixCurrentStatusLayout();
        mRefreshCallback.onRefresh();
    }

    private void enterLoadingMore() {
        setStatus(STATUS.STATUS_LOADING_MORE);
        fixCurrentStatusLayout();
        mLoadMoreCallback.onLoadMore();
    }

    private void enterDefault() {
        // Read before the status becomes DEFAULT; any status that is not a refresh status resets
        // the footer instead of the header.
        boolean wasRefresh = STATUS.isRefreshStatus(mStatus);
        setStatus(STATUS.STATUS_DEFAULT);
        fixCurrentStatusLayout();
        if (wasRefresh) {
            mRefreshCallback.onReset();
        } else {
            mLoadMoreCallback.onReset();
        }
    }

    private static int triggerOffset(float trigger) {
        // Rounds half up for non-negative values: 150.5 gives 151 and 150.4 gives 150.
        return (int) (trigger + 0.5f);
    }

    private void scrollTo(int targetOffset, int duration, Runnable onFinish) {
        // Turns an absolute target offset into the distance from the current one: going from 40 to
        // 151 travels 111.
        mAutoScroller.start(targetOffset - mTargetOffset, duration, onFinish);
    }

    private void autoScroll(int yScrolled) {
        // isComplete for onMove is true for automatic moves while busy or returning, and false
        // while an animation brings a swipe to its trigger or back to 0.
        boolean busy = STATUS.isRefreshing(mStatus) || STATUS.isLoadingMore(mStatus)
                || STATUS.isRefreshReturning(mStatus) || STATUS.isLoadMoreReturning(mStatus);
        if (STATUS.isRefreshStatus(mStatus)) {
            mRefreshCallback.onMove(mTargetOffset, busy, true);
        } else if (STATUS.isLoadMoreStatus(mStatus)) {
            mLoadMoreCallback.onMove(mTargetOffset, busy, true);
        }
        updateScroll(yScrolled);
    }

    private void updateScroll(float yScrolled) {
        // A zero step skips the relayout; any other step adds its whole-pixel part to the offset.
        if (yScrolled == 0) {
            return;
        }
        mTargetOffset += (int) yScrolled;
        // Children are placed directly instead of through requestLayout, so each step costs one
        // layout of the three children.
        layoutChildren();
        invalidate();
    }

    /** Runs a Scroller one display frame at a time and moves the target by each step's difference. */
    private class AutoScroller implements Runnable {
        /**
         * Scrolls from 0 to the requested distance; only the differences between frames are used,
         * so the start value does not matter.
         */
        private final Scroller mScroller = new Scroller(getContext());
        private int mLastScrollY;
        private Runnable mOnFinish;

        void start(int yScrolled, int duration, Runnable onFinish) {
            // A running animation is cancelled and its callback dropped, so only the callback of
            // the latest request runs.
            abort();
            mOnFinish = onFinish;
            // A zero distance runs the callback at once, inside start.
            if (yScrolled == 0) {
                finish();
                return;
            }
            mLastScrollY = 0;
            mScroller.startScroll(0, 0, 0, yScrolled, duration);
            postOnAnimation(this);
        }

        void abort() {
            removeCallbacks(this);
            if (!mScroller.isFinished()) {
                mScroller.forceFinished(true);
            }
            // An aborted animation never reaches its resting status; onDetachedFromWindow reads
            // the callback before calling abort for that reason.
            mOnFinish = null;
        }

        @Override
        public void run() {
            boolean more = mScroller.computeScrollOffset();
            int currY = mScroller.getCurrY();
            // Example: currY 30 then 55 gives steps 30 and 25; the last frame reaches the final y,
            // so the steps add up to exactly the requested distance.
            int step = currY - mLastScrollY;
            mLastScrollY = currY;
            autoScroll(step);
            // The frame that reaches the end finishes at once, running onFinish right after the
            // last step.
            if (more && !mScroller.isFinished()) {
                postOnAnimation(this);
            } else {
                finish();
            }
        }

        private void finish() {
            removeCallbacks(this);
            // Cleared before running, so the same callback cannot run twice and a callback that
            // starts another scroll keeps that scroll's own callback.
            Runnable onFinish = mOnFinish;
            mOnFinish = null;
            if (onFinish != null) {
                onFinish.run();
            }
        }
    }

    // ---- measure / layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each child is then measured against the full specs, so header and footer may be as tall
        // as the layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            measureChildWithMargins(mHeaderView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            mHeaderHeight = mHeaderView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The trigger only grows: a pull must at least reveal the whole header, and a larger
            // value already set is kept.
            if (mRefreshTriggerOffset < mHeaderHeight) {
                mRefreshTriggerOffset = mHeaderHeight;
            }
        }
        if (mTargetView != null) {
            measureChildWithMargins(mTargetView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        if (mFooterView != null) {
            measureChildWithMargins(mFooterView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mFooterView.getLayoutParams();
            mFooterHeight = mFooterView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (mLoadMoreTriggerOffset < mFooterHeight) {
                mLoadMoreTriggerOffset = mFooterHeight;
            }
        }
        // A size change while refreshing or loading pins the offset to the possibly larger
        // trigger.
        if (STATUS.isRefreshing(mStatus)) {
            mTargetOffset = triggerOffset(mRefreshTriggerOffset);
        } else if (STATUS.isLoadingMore(mStatus)) {
            mTargetOffset = -triggerOffset(mLoadMoreTriggerOffset);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    private void layoutChildren() {
        final int left = getPaddingLeft();
        final int top = getPaddingTop();
        final int bottom = getMeasuredHeight() - getPaddingBottom();
        if (mHeaderView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            // The header's bottom follows a positive offset: at 0 it ends at the top padding,
            // above the visible area; at 120 it ends 120 px lower.
            int offset = Math.max(mTargetOffset, 0);
            int childLeft = left + lp.leftMargin;
            int childBottom = top + offset - lp.bottomMargin;
            mHeaderView.layout(childLeft, childBottom - mHeaderView.getMeasuredHeight(),
                    childLeft + mHeaderView.getMeasuredWidth(), childBottom);
        }
        if (mTargetView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mTargetView.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            // The target is shifted by the full offset, downwards when positive.
            int childTop = top + lp.topMargin + mTargetOffset;
            mTargetView.layout(childLeft, childTop, childLeft + mTargetView.getMeasuredWidth(),
                    childTop + mTargetView.getMeasuredHeight());
        }
        if (mFooterView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mFooterView.getLayoutParams();
            // The footer moves up only for a negative offset: at -120 its top is 120 px above the
            // bottom padding line.
            int offset = Math.min(mTargetOffset, 0);
            int childLeft = left + lp.leftMargin;
            int childTop = bottom + offset + lp.topMargin;
            mFooterView.layout(childLeft, childTop, childLeft + mFooterView.getMeasuredWidth(),
                    childTop + mFooterView.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Margin params are required because measuring and layout cast every child's params to
        // MarginLayoutParams.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the layout.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
