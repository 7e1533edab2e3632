package com.app.mall.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.j41;
import com.app.q21;

/**
 * 网格视图设置item间距
 */
@q21
public final class ProductListItemDecoration extends RecyclerView.ItemDecoration {

    public final int space;

    public final int getSpace() {
        return this.space;
    }

    public ProductListItemDecoration(int space) {
        this.space = space;
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        j41.b(outRect, "outRect");
        j41.b(view, "view");
        j41.b(parent, "parent");
        j41.b(state, "state");

        int position = parent.getChildAdapterPosition(view);
        // Every item gets space above it. The left column gets space on both sides and the right
        // column only on the right. This leaves one space between columns and at each edge.
        outRect.top = this.space;
        // A view without an adapter position gives -1, and -1 % 2 is -1, so it gets only the top
        // offset.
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
