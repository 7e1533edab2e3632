/*
 * Adds a 3dp horizontal gap between the two columns of a product grid. When hasHeader is set, the
 * item at layout position 0 is treated as a header, and the column parity is counted as if the
 * products started at position 1.
 */
package com.app.mall.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import com.app.util.DimensionUtils;

@Metadata
public final class ProductItemDecoration extends RecyclerView.ItemDecoration {

    public boolean hasHeader;

    public final boolean getHasHeader() {
        return this.hasHeader;
    }

    public final void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public ProductItemDecoration(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    // 未传参数时hasHeader默认为true
    public ProductItemDecoration(boolean hasHeader, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of mask forces hasHeader to true, so the no-argument constructor gives true even
        // though it passes false.
        this((mask & 1) != 0 ? true : hasHeader);
    }

    public ProductItemDecoration() {
        this(false, 1, (DefaultConstructorMarker) null);
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        int i = parent.getChildLayoutPosition(view);
        // With a header, position 0 gets no offset, odd positions 1 and 3 get 3dp on the left, and
        // even positions 2 and 4 get 3dp on the right.
        if (this.hasHeader) {
            int column = i % 2;
            if (column == 1) {
                outRect.left = DimensionUtils.INSTANCE.dip2px(3.0F);
            } else if (i != 0 && column == 0) {
                outRect.right = DimensionUtils.INSTANCE.dip2px(3.0F);
            }
        } else {
            // Without a header, even positions get 3dp on the left and odd positions get 3dp on
            // the right.
            int column = i % 2;
            if (column == 0) {
                outRect.left = DimensionUtils.INSTANCE.dip2px(3.0F);
            } else if (column == 1) {
                outRect.right = DimensionUtils.INSTANCE.dip2px(3.0F);
            }
        }
    }
}
