/*
 * Turns a vertical LinearLayout into a nested-scrolling parent that scrolls itself only as far as
 * the height of its top view. The top view and content view are found by ids read from XML
 * attributes. After each measure pass, the top view's height goes to a NestedScroll helper.
 * Pre-scroll and stop events are handed to that helper, which decides how much of each dy this
 * layout takes. scrollTo clamps every offset to that range. Flings are left to the child.
 */
package com.app.customview.nestedscrollview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent;

import com.app.R;

public class NestedScrollView1 extends LinearLayout implements NestedScrollingParent {

    public String TAG = "NestedScrollView";
    public View mTop, mContentView;
    /**
     * Upper bound used by scrollTo; it stays 0 until onMeasure finds a top view, so until then
     * every scroll clamps to 0.
     */
    public int mTopViewHeight;
    public NestedScroll mNestedScroll;
    public Scroller scroller;
    /**
     * -1 marks an id that was not set in XML; onFinishInflate looks up only ids that differ from
     * it.
     */
    public int mTopViewId = -1, mContentViewId = -1;

    public NestedScrollView1(Context context) {
        super(context);
        init(context, null);
    }

    public NestedScrollView1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NestedScrollView1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        // The helper is created before attributes are read so that onFinishInflate and onMeasure
        // can always call into it.
        mNestedScroll = new NestedScroll(this);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NestedScrollView);
            // The top id comes from styleable index 1 and the content id from index 0, so the
            // attribute order in R.styleable.NestedScrollView decides which child is which.
            mTopViewId = typedArray.getResourceId(1, -1);
            mContentViewId = typedArray.getResourceId(0, -1);
            typedArray.recycle();
        }
        scroller = new Scroller(context);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            ((View) getParent()).scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    public NestedScroll getNestedScroll() {
        return mNestedScroll;
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (mTopViewId != -1) {
            // The lookups wait until inflation ends because children do not exist yet while the
            // constructor runs.
            mTop = findViewById(mTopViewId);
        }
        if (mContentViewId != -1) {
            mContentView = findViewById(mContentViewId);
            mNestedScroll.setContentView(mContentView);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mTop != null) {
            // This is read after super.onMeasure so it reflects the current pass, and the helper
            // gets the new height on every measure.
            mTopViewHeight = mTop.getMeasuredHeight();
            mNestedScroll.setTopHeight(mTopViewHeight);
        }
    }


    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        com.app.utils.Log.i("scroll", "onStartNestedScroll axes " + axes);
        // Every axis is accepted, including horizontal, because scrollTo drops x anyway.
        return true;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {
        mNestedScroll.onNestedScrollAccepted(child, target, axes);
        com.app.utils.Log.i("scroll", "onNestedScrollAccepted axes " + axes);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        // Only dy goes to the helper, which records in consumed what this layout takes; the child
        // scrolls by the rest.
        mNestedScroll.onNestedPreScroll(dy, consumed);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Leftover distance is only logged here, not applied.
        com.app.utils.Log.i("scroll", "onNestedScroll dyConsumed " + dyConsumed + " dyUnconsumed " + dyUnconsumed);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target) {
     mNestedScroll.onStopNestedScroll(target);
    }

    /**
     * 只允许纵向滚动，y 限制在 0 到顶部 view 高度之间
     */
    @Override
    public void scrollTo(int x, int y) {
        // With a top height of 300, y = -20 becomes 0 and y = 450 becomes 300, and x is always
        // replaced by 0.
        if (y < 0) {
            y = 0;
        }
        if (y > mTopViewHeight) {
            y = mTopViewHeight;
        }
        if (y != getScrollY()) {
            super.scrollTo(0, y);
        }
    }


    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // Returning false here and in onNestedPreFling leaves every fling to the target child.
        return false;
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        return false;
    }
}
