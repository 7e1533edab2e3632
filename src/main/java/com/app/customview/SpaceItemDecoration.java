/*
 * Sets RecyclerView item offsets in one of three modes fixed by the constructor: vertical list,
 * horizontal row when column is 0, or grid when column is set. getItemOffsets reads the item's
 * layout position, plus the adapter item count in vertical mode, and writes into the Rect only the
 * sides that mode needs. The column helpers locate an item in the grid from pos modulo column.
 */
package com.app.customview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

//通过调用addItemDecoration()绘制间隔
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    //列数,
    public int column;
    //间距
    public int space;
    //默认值，垂直
    public boolean vertical = false;
    /**
     * Column 0 with vertical left false selects the horizontal-row mode.
     */
    public SpaceItemDecoration(int space)
    {
        this.space = space;
        this.column = 0;
    }

    public SpaceItemDecoration(int space, int column)   //space代表像素间距
    {
        this.space = space;
        this.column = column;
    }

    public SpaceItemDecoration(int space, boolean vertical)
    {
        this.space = space;
        this.vertical = vertical;
        this.column = 0;
    }

    //偏移方法，利用Rect对象指定四周偏移量
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        int itemCount;
        //如果是垂直的
        if (vertical) {
            // Without an adapter the item count is unknown, so nothing is written and the Rect
            // keeps its incoming values.
            if (parent.getAdapter() != null)
                itemCount = parent.getAdapter().getItemCount();
            else
                return;
            // The first item gets no top and the last no bottom, so the list has no outer gap
            // while inner gaps are space/2 + space/2. A single item matches only the first branch.
            if (pos == 0) {
                //如果是第一个
                rect.top = 0;
                rect.bottom = space/2;
            } else if (pos == itemCount -1) {
                //如果是最后一个
                rect.top = space/2;
                rect.bottom = 0;
            } else{
                rect.top = space / 2;
                rect.bottom = space / 2;
            }
        } else {
            if (column == 0) {//如果是默认的
                // In a row every item but the first gets space on the left and all get space on
                // the right, so gaps between items are 2 * space and the trailing edge keeps
                // space.
                if (pos == 0) {
                    //如果是第一个
                    rect.left = 0;
                } else {
                    rect.left = space;
                }
                rect.right = space;
            } else {//如果是列表
                    // Grid mode gives every item, including the first row, full space on top.
                    rect.top = space;              //同时也需要设置顶部间距。
                    // Outer columns get full space at the grid edge and space/2 inside; e.g.
                    // column 3 and space 12: pos 0 gets left 12, right 6; pos 1 gets 6 and 6; pos
                    // 2 gets 6 and 12. With column 1 every item matches this first branch.
                    if (isFirstColumn(pos)) {
                        //如果是第一列
                        rect.left = space ;
                        rect.right = space / 2;
                    } else if (isEndColumn(pos)) {
                        rect.left = space / 2;

                        //如果是最后一列
                        rect.right = space;
                    } else{
                        rect.left = space / 2;
                        rect.right = space / 2;
                    }
            }
        }
    }

    //是否为第一列
    public boolean isFirstColumn(int pos) {
        return pos % column == 0;
    }

    //是否在第一排
    public boolean isFirstRow(int pos) {
        // The column != 0 check means the list and row modes never report a first row.
        return column != 0 && pos < column;
    }

    //是否在末行
    public boolean isLastRow(int pos, int count)
    {
        // Example: count 10 and column 4 give true for positions 6 to 9.
        return count - pos <= column;
    }

    //是否在第二列
    public boolean isSecondColumn(int pos)
    {
        return isFirstColumn(pos-1);
    }

    //是否在最后一列
    public boolean isEndColumn(int pos) {
        return isFirstColumn(pos+1);
    }

    //下一个位置是否是最后一列的位置，索引
    public boolean isNearEndColumn(int pos)
    {
        return isEndColumn(pos+1);
    }

}
