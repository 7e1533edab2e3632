/*
 * Lists CardItem films as rows built in code, each a cover image followed by one text block. Rows
 * are reused when the list hands back a LinearLayout, and binding then reaches the image and the
 * text by child index.
 */
package com.evrovex.hmq.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrovex.hmq.util.image.ImageLoader;

import java.util.List;

/** Rows of a film list: cover, title and the update note (or the score when there is none). */
public class MovieAdapter extends BaseAdapter {
    private final List<CardItem> items;
    private final Activity activity;
    private final int mode;

    public MovieAdapter(List<CardItem> items, Activity activity, int mode) {
        this.items = items;
        this.activity = activity;
        this.mode = mode;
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
        float d = activity.getResources().getDisplayMetrics().density;
        LinearLayout row;
        // Any recycled LinearLayout is taken to be a row built below, with the ImageView at child
        // 0 and the TextView at child 1; the casts further down rely on that order.
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(activity);
            row.setPadding((int) (10 * d), (int) (6 * d), (int) (10 * d), (int) (6 * d));
            row.addView(new ImageView(activity), new LinearLayout.LayoutParams((int) (60 * d), (int) (80 * d)));
            TextView text = new TextView(activity);
            text.setPadding((int) (10 * d), 0, 0, 0);
            row.addView(text);
        }
        CardItem item = items.get(position);
        ImageLoader.loadCover(activity, item.verticalPic, (ImageView) row.getChildAt(0));
        // Update info wins over the score: with updateInfo empty and score "8.5", the text is the
        // title, a line break and 8.5; with both empty only the title shows.
        String note = TextUtils.isEmpty(item.updateInfo) ? item.score : item.updateInfo;
        ((TextView) row.getChildAt(1)).setText(item.title + (TextUtils.isEmpty(note) ? "" : "\n" + note));
        return row;
    }
}
