package com.app.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical spacing for a one-column result list: space below every item.
 */
public final class CustomDecorationSearch3 extends RecyclerView.ItemDecoration {
    public int space;

    public CustomDecorationSearch3(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.bottom = this.space;
    }
}
