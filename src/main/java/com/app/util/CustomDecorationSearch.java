/*
 * Spaces a three-column RecyclerView grid by adapter position and logs each position it handles.
 */
package com.app.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CustomDecorationSearch extends RecyclerView.ItemDecoration {
    public int coloum = 2;
    public int space;

    public CustomDecorationSearch(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        Log.INSTANCE.i("jdoe", "position=" + childAdapterPosition);
        // Position modulo 3 picks the column. With space 30 the offsets are right 20, then 10 and
        // 10, then left 20. Each inner gap sums to 30, the outer edges stay 0, and every item
        // gives up the same 20 px. NO_POSITION (-1) falls to default.
        switch (childAdapterPosition % 3) {
            case 0:
                rect.right = (this.space * 2) / 3;
                rect.left = 0;
                return;
            case 1:
                rect.left = this.space / 3;
                rect.right = this.space / 3;
                return;
            default:
                rect.left = (this.space * 2) / 3;
                rect.right = 0;
                return;
        }
    }

    public CustomDecorationSearch(int space, int coloum) {
        this.space = space;
        this.coloum = coloum;
    }
}
