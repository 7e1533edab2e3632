// Stand-in for ViewPagerIndicator (com.shizhefei.view): a row of tabs built from the adapter; a click selects, the scroll bar follows the selection.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class FixedIndicatorView extends LinearLayout implements Indicator {
    private IndicatorAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private OnTransitionListener onTransitionListener;
    private ScrollBar scrollBar;
    private int selected = -1;
    private int preSelected = -1;
    private int scrollPosition = -1;
    private float scrollOffset;
    private boolean equalSplit = true;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override public void onChanged() { rebuild(); }
    };

    public FixedIndicatorView(Context context) { this(context, null); }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    /** true: tabs share the width equally; false: tabs keep their own width. */
    public void setEqualSplit(boolean equal) {
        equalSplit = equal;
        rebuild();
    }

    @Override public void setAdapter(IndicatorAdapter adapter) {
        if (this.adapter != null) this.adapter.unRegistDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registDataSetObserver(observer);
        rebuild();
    }

    private void rebuild() {
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View tab = adapter.getView(i, old, this);
            if (tab != old) {
                if (old != null) removeViewAt(i);
                addView(tab, i);
            }
            LayoutParams lp = (LayoutParams) tab.getLayoutParams();
            lp.width = equalSplit ? 0 : LayoutParams.WRAP_CONTENT;
            lp.weight = 1;
            tab.setLayoutParams(lp);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) { select(position, true); }
            });
        }
        while (getChildCount() > count) removeViewAt(getChildCount() - 1);
        if (count == 0) selected = -1;
        else if (selected < 0 || selected >= count) selected = 0;
        updateTabs();
    }

    private void select(int item, boolean notify) {
        if (adapter == null || item < 0 || item >= adapter.getCount()) return;
        if (item != selected) preSelected = selected;
        selected = item;
        scrollPosition = -1;
        updateTabs();
        if (notify && onItemSelectedListener != null) onItemSelectedListener.onItemSelected(getChildAt(item), item, preSelected);
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == selected);
            if (onTransitionListener != null) onTransitionListener.onTransition(tab, i, i == selected ? 1f : 0f);
        }
        invalidate();
    }

    @Override public IndicatorAdapter getIndicatorAdapter() { return adapter; }

    @Override public void setOnItemSelectListener(OnItemSelectedListener listener) { onItemSelectedListener = listener; }

    @Override public OnItemSelectedListener getOnItemSelectListener() { return onItemSelectedListener; }

    @Override public void setOnTransitionListener(OnTransitionListener listener) {
        onTransitionListener = listener;
        updateTabs();
    }

    @Override public OnTransitionListener getOnTransitionListener() { return onTransitionListener; }

    @Override public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    public ScrollBar getScrollBar() { return scrollBar; }

    @Override public void setCurrentItem(int item) { setCurrentItem(item, true); }

    /**
     * The anim argument is ignored in this stub, so the tab and scroll bar jump to the new item at
     * once, unlike the library's FixedIndicatorView, which can animate the bar moving to the newly
     * selected tab.
     */
    @Override public void setCurrentItem(int item, boolean anim) { select(item, false); }

    @Override public int getCurrentItem() { return selected; }

    @Override public int getPreSelectItem() { return preSelected; }

    @Override public View getItemView(int item) { return item >= 0 && item < getChildCount() ? getChildAt(item) : null; }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        if (scrollBar != null) scrollBar.onPageScrolled(position, positionOffset, positionOffsetPixels);
        invalidate();
    }

    @Override public void onPageScrollStateChanged(int state) {}

    @Override protected void dispatchDraw(Canvas canvas) {
        boolean background = scrollBar != null && scrollBar.getGravity() == ScrollBar.Gravity.CENTENT_BACKGROUND;
        if (background) drawBar(canvas);
        super.dispatchDraw(canvas);
        if (!background) drawBar(canvas);
    }

    private void drawBar(Canvas canvas) {
        View tab = getItemView(scrollPosition >= 0 ? scrollPosition : selected);
        if (scrollBar == null || tab == null) return;
        float center = tab.getLeft() + tab.getWidth() / 2f;
        View next = scrollPosition >= 0 ? getItemView(scrollPosition + 1) : null;
        if (next != null) center += (next.getLeft() + next.getWidth() / 2f - center) * scrollOffset;
        int w = scrollBar.getWidth(tab.getWidth());
        int h = scrollBar.getHeight(tab.getHeight());
        View bar = scrollBar.getSlideView();
        bar.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        bar.layout(0, 0, w, h);
        float top;
        switch (scrollBar.getGravity()) {
            case TOP: case TOP_FLOAT: top = 0; break;
            case CENTENT: case CENTENT_BACKGROUND: top = (getHeight() - h) / 2f; break;
            default: top = getHeight() - h;
        }
        canvas.save();
        canvas.translate(center - w / 2f, top);
        bar.draw(canvas);
        canvas.restore();
    }
}
