// Stand-in for BannerView (com.ahao.bannerview): a row of dots, the one of the current page drawn with the selected view.
package com.ahao.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class BannerIndicator extends LinearLayout implements Indicator {
    private Adapter adapter;
    private int selectedPosition;
    private final int itemMargin;

    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract View getSelectedView(Context context);

        public abstract View getUnselectedView(Context context);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        itemMargin = (int) (5 * context.getResources().getDisplayMetrics().density);
    }

    public Adapter getAdapter() { return adapter; }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        selectedPosition = 0;
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            View dot = i == selectedPosition ? adapter.getSelectedView(getContext()) : adapter.getUnselectedView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (i > 0) lp.leftMargin = itemMargin;
            addView(dot, lp);
        }
    }

    @Override public void onViewSelected(int position) {
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0) return;
        selectedPosition = ((position % count) + count) % count;
        rebuild();
    }

    @Override public void onScrolled(int dx, float ratio) {}
}
