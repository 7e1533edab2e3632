/*
 * A vertical LinearLayout acts as a nested-scrolling parent, letting a header child scroll out of
 * view before the content child takes over. Header and content views are found by resource ids
 * read from XML attributes once inflation finishes. The header's measured height is passed to the
 * NestedScroll after every measure. Nested scroll callbacks go to that NestedScroll, which calls
 * scrollBy on this view, and scrollTo limits each move to between 0 and the header height. Flings
 * are not intercepted.
 */
package com.app.customview.nestedscrollview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent;

import com.app.R;

public class NestedScrollView extends LinearLayout implements NestedScrollingParent {
    public String TAG = "NestedScrollView";
    public NestedScroll mNestedScroll;
    public int mTopViewHeight;
    public View mTop;//scollView's topView
    public int mTopViewId = -1;
    public int mContentViewId = -1;
    public View mContentView;

    public NestedScrollView(Context context) {
        super(context);
        init(context, null);
    }

    public NestedScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NestedScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        mNestedScroll = new NestedScroll(this);
        if (null != attrs) {
            // Without attrs both ids stay -1, so no header or content view is found and the header
            // never scrolls.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NestedScrollView);
            //索引1:头部view的id，索引0:内容view的id
            mTopViewId = ta.getResourceId(1, -1);
            mContentViewId = ta.getResourceId(0, -1);
            // recycle returns the TypedArray to the shared pool, so it must not be read
            // afterwards.
            ta.recycle();
        }
    }

    public NestedScroll getNestedScroll() {
        return mNestedScroll;
    }

    /**
     * 获取布局view
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (mTopViewId != -1) {
            // The lookup waits for onFinishInflate because child views are not yet added during
            // the constructor.
            mTop = findViewById(mTopViewId);
        }
        if (mContentViewId != -1) {
            mContentView = findViewById(mContentViewId);
            mNestedScroll.setContentView(mContentView);
        }
    }

    /**
     * 测量topViewHeight
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (null != mTop) {
            // Read after super.onMeasure so the header already has its measured height. It is
            // resent on every pass so header size changes reach both scrollTo and NestedScroll.
            mTopViewHeight = mTop.getMeasuredHeight();
            mNestedScroll.setTopHeight(mTopViewHeight);
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts every nested scroll on any axis. Only dy is later forwarded, so horizontal
        // movement is never consumed here.
        return true;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        mNestedScroll.onNestedScrollAccepted(child, target, axes);
    }

    /**
     * 只做纵向滚动，并将滚动位置限制在0到头部高度之间
     *
     * @param x 忽略，横向位置始终为0
     * @param y 视图将被滚动到的y位置
     */
    @Override
    public void scrollTo(int x, int y) {
        if (y < 0) {
            y = 0;
        }
        if (y > mTopViewHeight) {
            y = mTopViewHeight;
        }
        // Example: header 200, scrollY 190: scrollBy(0, 30) arrives as scrollTo(0, 220) and is
        // clamped to 200. An unchanged y skips the super call.
        if (y != getScrollY()) {
            super.scrollTo(0, y);
        }
    }

    /**
     * 交给NestedScroll处理纵向滑动
     */
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        mNestedScroll.onNestedPreScroll(dy, consumed);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Returning false leaves the fling to the child.
        return false;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public void onStopNestedScroll(View child) {
        mNestedScroll.onStopNestedScroll(child);
    }
}
