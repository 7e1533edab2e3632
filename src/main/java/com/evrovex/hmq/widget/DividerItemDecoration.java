package com.evrovex.hmq.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** RecyclerView divider with the given drawable (orientation 1 = vertical list). */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation, Drawable divider) {
        super(context, orientation);
        if (divider != null) setDrawable(divider);
    }
}
