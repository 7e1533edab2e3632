// Stand-in for BannerView (com.ahao.bannerview): banner layout that shrinks pages away from the centre.
package com.ahao.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ScaleBannerLayoutManager extends BannerLayoutManager {
    private final float heightScale = 0.9f;
    private final float widthScale = 0.9f;

    @Override public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    @Override public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    private void scaleChildren() {
        float middle = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float itemMiddle = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float ratio = middle == 0 ? 0 : Math.min(1f, Math.abs(middle - itemMiddle) / middle);
            child.setScaleX(1f - (1f - widthScale) * ratio);
            child.setScaleY(1f - (1f - heightScale) * ratio);
        }
    }
}
