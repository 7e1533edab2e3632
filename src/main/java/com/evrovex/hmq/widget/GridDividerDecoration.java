package com.evrovex.hmq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of a grid drawn with the given drawable right of and below each cell; with skipHeader the first item (the
 * list header) gets none.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final boolean skipHeader;

    public GridDividerDecoration(Context context, boolean skipHeader, Drawable divider) {
        this.divider = divider;
        this.skipHeader = skipHeader;
    }

    private boolean skip(View child, RecyclerView parent) {
        return skipHeader && parent.getChildAdapterPosition(child) == 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null || skip(view, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (skip(child, parent)) continue;
            int w = Math.max(1, divider.getIntrinsicWidth());
            int h = Math.max(1, divider.getIntrinsicHeight());
            divider.setBounds(child.getRight(), child.getTop(), child.getRight() + w, child.getBottom() + h);
            divider.draw(c);
            divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + h);
            divider.draw(c);
        }
    }
}
