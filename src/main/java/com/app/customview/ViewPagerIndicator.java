/*
 * Supplies a MagicIndicator CommonNavigator with one title view per entry of titles and a single
 * line indicator. The navigator asks getCount for the number of tabs and getTitleView for each
 * index. Each title's click listener moves the shared ViewPager to that index. Colours and the
 * pager are fixed when the adapter is built, so changing them takes a new instance.
 */
package com.app.customview;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.List;

/**
 * CommonNavigator adapter for a row of text tabs over a ViewPager: titles fade between the normal and
 * the selected colour, a short rounded line in the selected colour marks the current tab, and a click
 * on a title shows its page.
 */
public class ViewPagerIndicator extends CommonNavigatorAdapter {
    private final List<String> titles;
    private final ViewPager viewPager;
    private final int normalColor;
    private final int selectedColor;

    public ViewPagerIndicator(List<String> titles, ViewPager viewPager, int normalColor, int selectedColor) {
        this.titles = titles;
        this.viewPager = viewPager;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    @Override
    public int getCount() {
        // A null list gives no tabs instead of failing; getTitleView still reads
        // titles.get(index), so it relies on being asked only for indexes below this count.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setNormalColor(normalColor);
        titleView.setSelectedColor(selectedColor);
        titleView.setText(titles.get(index));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager may be null; a click on a title then does nothing.
                if (viewPager != null) {
                    viewPager.setCurrentItem(index);
                }
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Sizes below are in dp and turned into pixels with the display density: at density 3 the
        // line is 48 x 9 px with a 4.5 px corner radius.
        float density = context.getResources().getDisplayMetrics().density;
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY keeps the line at the fixed width set below rather than the width of the
        // title.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(16 * density);
        indicator.setLineHeight(3 * density);
        indicator.setRoundRadius(1.5f * density);
        indicator.setColors(selectedColor);
        return indicator;
    }
}
