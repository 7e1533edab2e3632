// Stand-in for ViewPagerIndicator (com.shizhefei.view): a horizontally scrolling tab strip that keeps the selected tab in view.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final FixedIndicatorView fixedIndicatorView;

    public ScrollIndicatorView(Context context) { this(context, null); }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        fixedIndicatorView = new FixedIndicatorView(context);
        fixedIndicatorView.setEqualSplit(false);
        addView(fixedIndicatorView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** true: when the tabs are narrower than the view they stretch to fill it. */
    public void setSplitAuto(boolean splitAuto) { setFillViewport(splitAuto); }

    private void scrollToTab(int item, boolean anim) {
        final View tab = fixedIndicatorView.getItemView(item);
        if (tab == null) return;
        int x = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
        if (anim) smoothScrollTo(x, 0); else scrollTo(x, 0);
    }

    @Override public void setAdapter(IndicatorAdapter adapter) { fixedIndicatorView.setAdapter(adapter); }

    @Override public IndicatorAdapter getIndicatorAdapter() { return fixedIndicatorView.getIndicatorAdapter(); }

    @Override public void setOnItemSelectListener(OnItemSelectedListener listener) { fixedIndicatorView.setOnItemSelectListener(listener); }

    @Override public OnItemSelectedListener getOnItemSelectListener() { return fixedIndicatorView.getOnItemSelectListener(); }

    @Override public void setOnTransitionListener(OnTransitionListener listener) { fixedIndicatorView.setOnTransitionListener(listener); }

    @Override public OnTransitionListener getOnTransitionListener() { return fixedIndicatorView.getOnTransitionListener(); }

    @Override public void setScrollBar(ScrollBar scrollBar) { fixedIndicatorView.setScrollBar(scrollBar); }

    public ScrollBar getScrollBar() { return fixedIndicatorView.getScrollBar(); }

    @Override public void setCurrentItem(int item) { setCurrentItem(item, true); }

    @Override public void setCurrentItem(int item, boolean anim) {
        fixedIndicatorView.setCurrentItem(item, anim);
        scrollToTab(item, anim);
    }

    @Override public int getCurrentItem() { return fixedIndicatorView.getCurrentItem(); }

    @Override public int getPreSelectItem() { return fixedIndicatorView.getPreSelectItem(); }

    @Override public View getItemView(int item) { return fixedIndicatorView.getItemView(item); }

    /**
     * Only forwards to the tab row: the strip does not scroll to follow a page being dragged,
     * unlike the library, which moves it with the swipe. Here only setCurrentItem scrolls it.
     */
    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        fixedIndicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override public void onPageScrollStateChanged(int state) { fixedIndicatorView.onPageScrollStateChanged(state); }
}
