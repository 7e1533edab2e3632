/*
 * Splits `space` horizontally between the `column` items of each grid row. An item in the first
 * column gets half on its right, one in the last column gets half on its left, and middle items
 * get half on both sides. Column membership comes from the view's layout position.
 */
package com.app.customview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 水平间隔
 */
public final class HorItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;
    public final int column;

    public HorItemDecoration(int space, int column) {
        this.space = space;
        this.column = column;
    }

    private final boolean isEndColumn(int position) {
        // An item ends a row when the next position starts one. With `column` 3, position 2
        // qualifies because 3 % 3 == 0.
        return isStartColumn(position + 1);
    }

    private final boolean isStartColumn(int position) {
        // The zero check avoids a modulo-by-zero `ArithmeticException`.
        return column != 0 && position % column == 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // 当前item的布局位置
        int adapterPosition = parent.getChildLayoutPosition(view);
        // 根据记录当前item的位置和一行的列数，判定位置属于一行里面的第几列
        if (column > 0) {
            // The start test wins, so with `column` 1 every item gets only a right offset. Halving
            // is integer division, so a `space` of 5 gives 2 per side.
            if (isStartColumn(adapterPosition)) {
                // 在开始位置
                outRect.right = space / 2;
            } else if (isEndColumn(adapterPosition)) {
                // 在结尾位置
                outRect.left = space / 2;
            } else {
                // 既不是开始也不是结尾， 有左右间隔
                outRect.left = space / 2;
                outRect.right = space / 2;
            }

        }
    }
}
