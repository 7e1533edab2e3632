/*
 * Binds card items to a grid of posters. Each cell inflates user_grid_item once, then on every
 * call loads the imageList address through ImageLoader and sets the title and update tip. The list
 * is kept by reference, not copied, so the caller's edits show only after the grid is refreshed
 * from outside.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrovex.hmq.R;
import com.evrovex.hmq.util.image.ImageLoader;

import java.util.List;

/** One row of series posters of a card: poster (imagelist), title and update tip. */
public class TvGridAdapter extends BaseAdapter {
    private final List<StatInfo> items;
    private final Context context;

    public TvGridAdapter(List<StatInfo> items, Context context) {
        // items must not be null, because getCount calls size() on it.
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout is inflated only for new cells. A recycled cell gets all three views set
            // again below.
            convertView = LayoutInflater.from(context).inflate(R.layout.user_grid_item, parent, false);
        }
        StatInfo info = items.get(position);
        // imageList is passed as the image source; the title and update tip follow as plain text.
        ImageLoader.displayImage(context, info.imageList, (ImageView) convertView.findViewById(R.id.user_grid_image));
        ((TextView) convertView.findViewById(R.id.user_grid_text)).setText(info.title);
        ((TextView) convertView.findViewById(R.id.user_grid_tip)).setText(info.updateTip);
        return convertView;
    }
}
