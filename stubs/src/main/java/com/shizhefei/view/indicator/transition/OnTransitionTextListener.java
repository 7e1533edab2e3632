// Stand-in for ViewPagerIndicator (com.shizhefei.view): blends text size (sp) and colour of a tab by its selection.
package com.shizhefei.view.indicator.transition;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

public class OnTransitionTextListener implements Indicator.OnTransitionListener {
    private float selectSize = -1;
    private float unSelectSize = -1;
    private int selectColor;
    private int unSelectColor;

    public OnTransitionTextListener() {}

    public OnTransitionTextListener(float selectSize, float unSelectSize, int selectColor, int unSelectColor) {
        setColor(selectColor, unSelectColor);
        setSize(selectSize, unSelectSize);
    }

    public final OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    public final OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    /** The tab view itself when it is a TextView, else its first TextView descendant. */
    public TextView getTextView(View tabItemView, int position) {
        if (tabItemView instanceof TextView) return (TextView) tabItemView;
        if (tabItemView instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) tabItemView;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = getTextView(g.getChildAt(i), position);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Override public void onTransition(View view, int position, float selectPercent) {
        TextView textView = getTextView(view, position);
        if (textView == null) return;
        textView.setTextColor(blend(unSelectColor, selectColor, selectPercent));
        if (selectSize > 0 && unSelectSize > 0) textView.setTextSize(unSelectSize + (selectSize - unSelectSize) * selectPercent);
    }

    private static int blend(int from, int to, float p) {
        return Color.argb((int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * p),
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * p),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * p),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * p));
    }
}
