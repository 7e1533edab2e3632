/*
 * Reserves `size` pixels on the left and bottom of each grid item and paints divider strips in the
 * colour held by `mPaint`. The first call to `getItemOffsets` or `onDraw` runs `initParent`, which
 * caches the span lookup, span count and item count from the layout manager. That manager must be
 * a `GridLayoutManager`, or the cast throws. `onDraw` walks the attached children and stores each
 * adapter position in the shared `position` field, which `getIndex` reads. It then draws one strip
 * along the child's right edge and one under its bottom edge.
 */
package com.app.customview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDiver extends RecyclerView.ItemDecoration {
    /**
     * Paint to draw the divider.
     */
    public Paint mPaint;
    /**
     * grid的列数
     */
    public int spanCount;
    /**
     * grid布局的item的总个数
     */
    public int itemCount;
    /**
     * grid布局里面的每个item的位置
     */
    public int position;
    /**
     * grid中span宽度的比例缓存类
     */
    public GridLayoutManager.SpanSizeLookup mSpanSizeLookup;

    public static final String TAG = "DividerItemDecoration";

    /**
     * 这里没有判断方向的关系
     * ------------------------
     * |   |   |  |  |   |   |
     * |______|__|__|___|___|
     * |  |   |   |  |   |   |
     * |__|___|___|__|___|___|
     */
    public GridItemDiver() {
        mPaint = new Paint();
        // Instance field initialisers run before the constructor body, so `color` already holds
        // #ebebeb here. Assigning `color` later does not change `mPaint`.
        mPaint.setColor(color);
    }

    public int color = Color.parseColor("#ebebeb");
    /**
     * Thickness in pixels, used both as the reserved offset and as the width of every painted
     * strip.
     */
    public int size=1;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cache is filled only once, so later changes to the span count or item count are not
        // picked up.
        if (null == mSpanSizeLookup) {
            //初始化父RecyclerView的信息
            initParent(parent.getLayoutManager(), state);
        }
        position = parent.getChildAdapterPosition(view);
        outRect.left = outRect.bottom = size;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (null == mSpanSizeLookup) {
            //初始化父RecyclerView的信息
            initParent(parent.getLayoutManager(), state);
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            position = parent.getChildAdapterPosition(child);
            drawLeftDivider(c, child);
            drawBottomDivider(c, child);
        }
    }

    /**
     * 在item右侧绘制竖直的divider
     */
    private void drawLeftDivider(Canvas c, View child) {
        //沿当前view右边画一条竖线
        int dividerTop = child.getTop();
        int dividerLeft = child.getRight();
        int dividerRight =  child.getRight() + size;
        int dividerBottom = child.getBottom();
        // Example: child right 300, top 0, bottom 200, size 1 gives a rectangle from x 300 to 301,
        // spanning the child's full height.
        c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom,mPaint);
    }

    /**
     * 绘制底部的divider
     */
    private void drawBottomDivider(Canvas c, View child) {
        int dividerTop = child.getBottom();
        int dividerLeft = child.getLeft();
        // Extending by `size` makes the bottom strip cover the corner where it meets the vertical
        // strip. A child 0..300 wide with bottom 200 gives (0, 200, 301, 201).
        int dividerRight = child.getRight() + size;
        int dividerBottom =  child.getBottom() + size;
        c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom,mPaint);
    }

    /**
     * 绘制上边的divider
     */
    private void drawTopDivider(Canvas c, View child) {
        int dividerTop = child.getTop() - size;
        int dividerLeft = child.getLeft();
        int dividerRight = child.getRight() +  size;
        int dividerBottom = child.getTop();
        c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom,mPaint);
    }

    private void drawTopDivider1(Canvas c, View child) {
        //以当前view左出发，画一条横线
        int dividerTop = child.getTop() - (size - 1);
        int dividerLeft = child.getLeft();
        int dividerRight = child.getRight() + size;
        int dividerBottom = child.getTop();
        c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom,mPaint);
    }

    private void drawBottomDivider1(Canvas c, View child) {
        int dividerTop = child.getBottom();
        int dividerLeft = child.getLeft();
        int dividerRight = child.getRight() + size;
        int dividerBottom =  child.getBottom() + (size - 1);
        c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom,mPaint);
    }


    /**
     * 初始化grid布局的父控件的信息
     */
    private void initParent(RecyclerView.LayoutManager layoutManager, RecyclerView.State state) {
        // Throws `ClassCastException` if the RecyclerView uses any other layout manager.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        mSpanSizeLookup = gridLayoutManager.getSpanSizeLookup();
        spanCount = gridLayoutManager.getSpanCount();// 获取列数
        // Item count comes from the `State` of the first pass that triggers initialisation.
        itemCount = state.getItemCount();
    }

    public int temp;

    /**
     * 按方向返回当前item的span索引、所在行索引或最后一个item的行索引.
     *
     * @param orientaion 对应的位置
     * @return 索引，未知方向返回-1
     */
    private int getIndex(int orientaion) {
        switch (orientaion) {
            case 0://0-左边
                // Column index within the row. With every span size 1 and `spanCount` 3, position
                // 4 gives 1.
                return mSpanSizeLookup.getSpanIndex(position, spanCount);
            case 1://1-上边
                // Row index of the current item. Position 4 with 3 spans is row 1.
                return mSpanSizeLookup.getSpanGroupIndex(position, spanCount);
            case 2://2-顶部
                // Row of the last item. `itemCount` 7 with 3 spans gives row 2.
                return mSpanSizeLookup.getSpanGroupIndex(itemCount - 1, spanCount);
            default:
                break;
        }
        return -1;
    }
    public boolean isCount;
}
