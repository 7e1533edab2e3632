/*
 * Feeds a grid one picture cell per image URL, reusing a recycled ImageView when given one. Each
 * cell's height is a third of the grid's width. ImageLoader fills a cell only while the given grid
 * is not flagged as scrolling. The list is kept by reference, so later changes to it show after
 * the adapter refreshes.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.GridViewOnScrollView;

import java.util.ArrayList;
import java.util.List;

/** The pictures of a content ad in a grid row (square cells; not loaded while the grid scrolls). */
public class AdImageAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> images;
    private final GridViewOnScrollView gridView;

    public AdImageAdapter(Context context, List<String> images, GridViewOnScrollView gridView) {
        this.context = context;
        // A null list becomes an empty one, so getCount and getItem need no null checks; a given
        // list is stored as is, not copied.
        this.images = images == null ? new ArrayList<>() : images;
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // The height is a third of the parent width, e.g. 900 px wide gives 300 px cells; before
        // layout, while the width is 0, the cell falls back to WRAP_CONTENT.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : AbsListView.LayoutParams.WRAP_CONTENT;
        image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // With no grid given, images load at once. While isScrolling is set, the cell is returned
        // without a new load, so a reused view keeps its last picture until it is bound again.
        if (gridView == null || !gridView.isScrolling) {
            ImageLoader.displayImage(context, images.get(position), image);
        }
        return image;
    }
}
