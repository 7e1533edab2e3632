/*
 * Backs an AdapterView grid with an appendable list of entries, each shown as a centred,
 * single-line, padded TextView holding the entry's name. A recycled view is reused when it is a
 * TextView.
 */
package com.evrovex.hmq.shop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrovex.hmq.entity.AlibcHotWordEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Grid of search words (recommended or history) of ShopSearchActivity. */
public class ShopWordAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Declared as Object, but getView casts each entry to AlibcHotWordEntity.DataBean, so every
     * entry must be one.
     */
    private final List<Object> data = new ArrayList<>();

    public ShopWordAdapter(Context context) {
        this.context = context;
    }

    public void addAll(Collection<Object> items) {
        // Appends to the existing entries rather than replacing them; duplicates are kept.
        data.addAll(items);
        notifyDataSetChanged();
    }

    public List<Object> getData() {
        // Returns the live list, so a caller's changes are shown only after notifyDataSetChanged
        // is called.
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 6 dp in pixels, e.g. a density of 3.0 gives 18 px.
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(Gravity.CENTER);
        text.setSingleLine(true);
        text.setText(((AlibcHotWordEntity.DataBean) data.get(position)).name);
        return text;
    }
}
