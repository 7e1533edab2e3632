/*
 * Supplies spacing for a RecyclerView grid by filling the offset Rect in getItemOffsets from each
 * item's layout position and the configured column count. Predicates built on pos modulo column
 * decide whether an item is in the first column or first row, and that choice sets whether a side
 * gets full or half space.
 */
package com.app.customview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.Log;

//通过调用addItemDecoration()绘制间隔
public class ShortVideoSpaceItemDecoration extends RecyclerView.ItemDecoration {
    //列数,
    public int column;
    //间距
    public int space;
    //默认值，最大列数
    public static final int DEFAULT_COLUMN = Integer.MAX_VALUE;

    public ShortVideoSpaceItemDecoration(int space)               //默认即最大列数
    {
        // With DEFAULT_COLUMN as the column count, pos % column equals pos for any non-negative
        // position, so only position 0 counts as first column and every item counts as first row.
        this(space, DEFAULT_COLUMN);
    }

    public ShortVideoSpaceItemDecoration(int space, int column)   //space代表像素间距
    {
        this.space = space;
        this.column = column;
    }

    //偏移方法，利用Rect对象指定四周偏移量
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        //如果是第一列的item
        if (isFirstColumn(pos)) {
            // First-column items get space/2 on the right and other items space/2 on the left, so
            // two neighbours together leave the full gap; e.g. space 10 gives 5 + 5.
            rect.right = space/2;         //如果是第一列，则只留个右边的间隔即可
            Log.i("ItemDecoration","FirstColumn"+pos);

        } else {
            rect.left = space / 2;
            Log.i("ItemDecoration","elseColumn"+pos);
        }
        //第一排单独设置顶部间隔
        if (isFirstRow(pos)) {
            // The first row gets full space on top, and later rows get space/2 top plus the
            // previous row's space/2 bottom, which also adds up to space.
            rect.top = space;              //同时也需要设置顶部间距。
            Log.i("ItemDecoration","FirstRow"+pos);

        } else {
            rect.top = space / 2;
            Log.i("ItemDecoration","elseRow"+pos);
        }

        //底部间隔
        rect.bottom = space /2;

    }

    //是否为第一列
    public boolean isFirstColumn(int pos) {
        // Example with column 3: positions 0, 3 and 6 are first column.
        return pos % column == 0;};

        //是否在第一排
        public boolean isFirstRow(int pos)
        {return pos < column;}

    //是否在末行
    public boolean isLastRow(int pos, int count)
    {
        // True for the last column positions of count; e.g. count 10 and column 3 give positions
        // 7, 8 and 9.
        return count - pos <= column;
    }

    //是否在第二列
    public boolean isSecondColumn(int pos)
    {
        return isFirstColumn(pos-1);
    }

    //是否在最后一列
    public boolean isEndColumn(int pos) {
        // Example with column 3: pos 2 gives 3 % 3 == 0, so it is in the end column.
        return isFirstColumn(pos+1);
    }

    //下一个位置是否是最后一列的位置，索引
    public boolean isNearEndColumn(int pos)
    {
        return isEndColumn(pos+1);
    }

}
