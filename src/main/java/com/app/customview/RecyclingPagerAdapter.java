package com.app.customview;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;
import java.util.WeakHashMap;

/**
 * PagerAdapter that reuses the views of destroyed pages, like a list adapter: subclasses build pages
 * in {@link #getView(int, View, ViewGroup)}, which gets a page of the same view type to refill when
 * one was recycled.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final SparseArray<ArrayDeque<View>> scrap = new SparseArray<>();
    private final WeakHashMap<View, Integer> viewTypes = new WeakHashMap<>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    /** View type of the page at position, 0..getViewTypeCount()-1. */
    public int getItemViewType(int position) {
        return 0;
    }

    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        ArrayDeque<View> views = scrap.get(viewType);
        View convertView = views != null ? views.poll() : null;
        View view = getView(position, convertView, container);
        viewTypes.put(view, viewType);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        Integer type = viewTypes.get(view);
        int viewType = type != null ? type : 0;
        ArrayDeque<View> views = scrap.get(viewType);
        if (views == null) {
            views = new ArrayDeque<>();
            scrap.put(viewType, views);
        }
        views.push(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
