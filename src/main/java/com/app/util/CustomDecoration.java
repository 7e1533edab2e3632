/*
 * Gives every RecyclerView item an inset of half the space on each horizontal side.
 */
package com.app.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CustomDecoration extends RecyclerView.ItemDecoration {
    public int coloum = 2;
    public int space;

    public CustomDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Neighbours therefore sit a full space apart. An odd space such as 5 gives 2 per side, so
        // gaps are 4.
        rect.left = this.space / 2;
        rect.right = this.space / 2;
    }

    public CustomDecoration(int space, int coloum) {
        this.space = space;
        this.coloum = coloum;
    }
}
