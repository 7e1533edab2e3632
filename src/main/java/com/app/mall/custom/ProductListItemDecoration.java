/*
 * Spaces a two-column grid with one fixed pixel value. Every item gets space on top. Columns are
 * chosen by adapter position parity, so that outer edges and the gap between columns come out
 * equal.
 */
package com.app.mall.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

/**
 * 网格视图设置item间距
 */
@Metadata
public final class ProductListItemDecoration extends RecyclerView.ItemDecoration {

    public final int space;

    public final int getSpace() {
        return this.space;
    }

    public ProductListItemDecoration(int space) {
        this.space = space;
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");

        // With space 10, column 0 gets 10 left and right and column 1 only 10 right, so both edges
        // and the middle gap are 10. A position of -1 gives -1 % 2 = -1 and sets only top.
        int position = parent.getChildAdapterPosition(view);
        outRect.top = this.space;
        int column = position % 2;
        if (column == 0) {
            outRect.left = this.space;
            outRect.right = this.space;
        } else if (column == 1) {
            outRect.left = 0;
            outRect.right = this.space;
        }
    }
}
