package com.evrovex.hmq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One column of the hot keywords: from index start on, as many as the first column holds (the keywords are split
 * into two columns; the first holds the larger half).
 */
public class KeywordGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> keywords;
    private final int start;

    public KeywordGridAdapter(Context context, List<String> keywords, int start) {
        this.context = context;
        this.keywords = keywords;
        this.start = start;
    }

    @Override
    public int getCount() {
        int half = (keywords.size() + 1) / 2;
        return start == 0 ? Math.min(half, keywords.size()) : Math.max(0, keywords.size() - start);
    }

    @Override
    public Object getItem(int position) {
        return keywords.get(start + position);
    }

    @Override
    public long getItemId(int position) {
        return start + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText((start + position + 1) + "  " + getItem(position));
        return text;
    }
}
