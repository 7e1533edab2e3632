/*
 * Pads every RecyclerView item by space on its left and right, so neighbours sit two spaces apart
 * and the outer edges get one.
 */
package com.app.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CustomDecorationSearch2 extends RecyclerView.ItemDecoration {
    public int space;

    public CustomDecorationSearch2(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.right = this.space;
        rect.left = this.space;
    }
}
