/*
 * Feeds a grid with one square avatar per FansHeadItem, reusing a recycled ImageView when the grid
 * passes one and otherwise building it in code; each bind sets the fan's name as the content
 * description and hands the picture address to ImageLoader.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evrovex.hmq.util.image.ImageLoader;

import java.util.List;

/** Avatars of a circle's top fans in CircleActivity's header grid. */
public class FansHeadAdapter extends BaseAdapter {
    private Context context;
    private List<FansHeadItem> fans;

    public FansHeadAdapter(Context context, List<FansHeadItem> fans) {
        this.context = context;
        this.fans = fans;
    }

    @Override
    public int getCount() {
        return fans.size();
    }

    @Override
    public Object getItem(int position) {
        return fans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView head = (ImageView) convertView;
        if (head == null) {
            // 30 dp in pixels; at density 2.0 the square is 60 × 60 px, and the int cast drops any
            // fraction.
            int size = (int) (30 * context.getResources().getDisplayMetrics().density);
            head = new ImageView(context);
            head.setLayoutParams(new AbsListView.LayoutParams(size, size));
            head.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        FansHeadItem fan = fans.get(position);
        // Set on every bind, since a recycled view still carries the previous fan's name.
        head.setContentDescription(fan.userName);
        ImageLoader.loadAvatar(context, fan.userImg, head);
        return head;
    }
}
