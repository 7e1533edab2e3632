/*
 * Holds the scroll logic for a vertical layout whose header can scroll away before its content
 * does. A host ViewGroup forwards each nested pre-scroll delta to onNestedPreScroll. That delta is
 * either used to scroll the host (with the offset recorded in mSumScroll), handed in full to an
 * ISwipeState, or left unconsumed. mSumScroll is meant to stay between 0 and mTopHeight and to
 * match the host's scrollY, because both the limits in nestedScroll and the content height formula
 * rely on it. Until setTopHeight gets a positive value and setContentView gets a view, no header
 * scrolling or content resizing happens.
 */
package com.app.customview.nestedscrollview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParentHelper;

/**
 * | ————————————————|
 * | header				|
 * | —————————————————|
 * |contentView			|
 * | ————————————————|
 * ScrollView\下拉展示刷新头部、上拉展示加载更多Footer
 */
public class NestedScroll {
    public String TAG = "NestedScroll";
    public NestedScrollingParentHelper mParentHelper = null;
    /**
     * nestedScroll keeps this between 0 and mTopHeight; setSumScroll writes it without that limit.
     */
    public int mSumScroll = 0; //sum of top view scroll up
    public ViewGroup mViewGroup;
    public View mContentView;
    public boolean isEnableSwipe = false; //是否下拉刷新或上拉加载更多
    public boolean isEnableNestedScroll = true; //是否操作内容布局
    public int mTopHeight = 0; //布局的头部高度
    /**
     * When null, checkNestedScroll treats every delta as normal header scrolling.
     */
    public ISwipeState mSwipeState;


    public NestedScroll(@NonNull ViewGroup viewGroup) {
        init(viewGroup);
    }

    /**
     * 初始化
     */
    public void init(ViewGroup viewGroup) {
        mParentHelper = new NestedScrollingParentHelper(viewGroup);
        mViewGroup = viewGroup;
    }

    public void setSwipeState(ISwipeState swipeState) {
        mSwipeState = swipeState;
    }

    public void setEnableSwipe(boolean enableSwipe) {
        isEnableSwipe = enableSwipe;
    }

    public void setEnableNestedScroll(boolean enableNestedScroll) {
        isEnableNestedScroll = enableNestedScroll;
    }

    /**
     * Sets the offset without scrolling the view, so it should equal the host's scrollY or later
     * limits and content heights drift.
     */
    public void setSumScroll(int sumScroll) {
        mSumScroll = sumScroll;
    }

    public void setTopHeight(int topHeight) {
        // Negative heights are ignored; a header measured at 0 sets the height to 0.
        if (topHeight >= 0) {
            mTopHeight = topHeight;
        }
    }

    public void setContentView(View contentView) {
        mContentView = contentView;
    }

    public boolean isNullOfSwipeState() {
        return mSwipeState == null;
    }

    // ————————————————————— NestingScrollingHelper ——————————————————————————————————————————
    public void onNestedScrollAccepted(View child, View target, int axes) {
        if (null != mParentHelper) {
            mParentHelper.onNestedScrollAccepted(child, target, axes);
        }
    }

    // ————————————————————— RefreshChild —————————————————————————————————————————
    /**
     * 1:不执行滑动
     * 2:正常滑动
     * 3:下拉刷新或上拉加载
     */
    private int checkNestedScroll(int dy) {
        if (null == mSwipeState) {
            return 2;
        }
        int state = 2;
        // A partly scrolled header (0 < mSumScroll < mTopHeight) always scrolls normally, whatever
        // the swipe state.
        if (!isNestedScroll()) {
            if (mSwipeState.isStatusDefault()) {
                //默认状态下，不属于滑动事件
                if (!isNestedScrollOnUp(dy) && !isNestedScrollOnDown(dy)) {
                    //下拉刷新或者是上拉加载状态、并且上拉或者下拉
                    if ((mSumScroll == 0 && mSwipeState.isRefresh() && dy < 0) || (mSwipeState.isLoadMore() && dy > 0)) {
                        // Example: mTopHeight 200, mSumScroll 0, dy -30 with isRefresh(): neither
                        // helper matches, so state 3 and the swipe state gets scroll(0, 30).
                        state = 3;
                    } else {
                        // Example: dy 0, or dy 40 with the header fully hidden and no
                        // isLoadMore(), gives state 1, so nothing is consumed.
                        state = 1;
                    }
                }
            } else {
                //刷新状态、加载更多状态下，滑动属于下拉刷新事件
                state = 3;
            }
        }
        if (state == 3) {
            // The sign is flipped, so a downward pull (negative dy) is passed as a positive
            // distance.
            mSwipeState.scroll(0, -dy);
        }
        return state;
    }

    /**
     * 判断当前topView 是否需要滑动
     *
     * @return true 需要
     */
    private boolean isNestedScroll() {
        // With mTopHeight 0 this is never true.
        return mSumScroll > 0 && mSumScroll < mTopHeight;
    }

    /**
     * topView未滑动,并且上滑
     *
     * @param dy 负值表示下拉距离
     * @return true 需要滑动topView
     */
    private boolean isNestedScrollOnUp(float dy) {
        return dy > 0 && mSumScroll == 0;
    }

    /**
     * topView已完全滑出,并且下拉
     *
     * @param dy 负值表示下拉距离
     * @return true 需要滑动topView
     */
    private boolean isNestedScrollOnDown(float dy) {
        return dy < 0 && mSumScroll >= mTopHeight;
    }

    /**
     * 上下拉时，上下滑动
     */
    public void onNestedPreScroll(int dy, int[] consumed) {
        if (isEnableSwipe) {
            int swipeState = checkNestedScroll(dy);
            if (swipeState == 1) {
                consumed[0] = 0;
                consumed[1] = 0;
            } else if (swipeState == 2) {
                nestedScroll(dy, consumed);
            } else if (swipeState == 3) {
                consumed[0] = 0;
                //下拉刷新或上拉加载时消耗全部滑动距离
                consumed[1] = dy;
            }
        } else {
            // With swiping disabled, every delta goes straight to header scrolling.
            nestedScroll(dy, consumed);
        }
    }

    //滑动的消耗值
    private void nestedScroll(int dy, int[] consumed) {
        //存在topView
        if (mTopHeight > 0 && isEnableNestedScroll) {
            //mTopHeight代表可分发的滑动距离
            if (dy > 0) {//上滑
                // Example: mTopHeight 200, mSumScroll 180, dy 50: 230 exceeds 200, so the next
                // branch scrolls and consumes only 20 and pins mSumScroll at 200.
                if (Math.abs(mSumScroll + dy) <= mTopHeight) {
                    mViewGroup.scrollBy(0, dy);
                    mSumScroll = mSumScroll + dy;
                    consumed[1] = dy;
                    // Called after scrollBy so getScrollY already reflects the new offset.
                    updateContentViewHeight();
                } else if (mTopHeight - mSumScroll > 0) {
                    int halfDy = mTopHeight - mSumScroll;
                    mViewGroup.scrollBy(0, halfDy);
                    consumed[1] = halfDy;
                    mSumScroll = mTopHeight;
                    updateContentViewHeight();
                }
            } else if (dy < 0) {//下拉
                //可分发的滚动距离范围
                if (mSumScroll + dy >= 0) {
                    mViewGroup.scrollBy(0, dy);
                    mSumScroll = mSumScroll + dy;
                    consumed[1] = dy;
                    updateContentViewHeight();
                } else if (mSumScroll > 0) {
                    // Example: mSumScroll 20, dy -50: scrolls back by 20, reports -20 consumed and
                    // resets the offset to 0.
                    mViewGroup.scrollBy(0, -mSumScroll);
                    consumed[1] = -mSumScroll;
                    mSumScroll = 0;
                    updateContentViewHeight();
                }
            }
        } else {//不存在topView或不允许嵌套滑动
            consumed[0] = 0;
            consumed[1] = 0;
        }
    }

    public void onStopNestedScroll(View target) {
        if (null != mParentHelper) {
            mParentHelper.onStopNestedScroll(target);
        }
    }

    /**
     * 根据布局高度、头部高度和当前滚动位置刷新contentView高度
     */
    private void updateContentViewHeight() {
        // Example: measured height 1000, header 200: scrollY 0 gives 800 and scrollY 200 gives
        // 1000, so the content grows by exactly the header distance scrolled away.
        updateContentViewHeight(mViewGroup.getMeasuredHeight() - mTopHeight + mViewGroup.getScrollY());
    }

    public void updateContentViewHeight(int height) {
        if (null != mContentView) {
            ViewGroup.LayoutParams layoutParams = mContentView.getLayoutParams();
            layoutParams.height = height;
            // setLayoutParams requests a new layout, so the new height takes effect.
            mContentView.setLayoutParams(layoutParams);
        }
    }
}
