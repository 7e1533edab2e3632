/*
 * Supplies the comment sort indicator with one inflated tab_top view per TabItem, writing the
 * item's name into its nav_name text.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrovex.hmq.R;
import com.shizhefei.view.indicator.Indicator;

import java.util.List;

/** The sort tabs of a theme's comments, one label per TabItem. */
public class IndicatorTabAdapter extends Indicator.IndicatorAdapter {
    private final Context context;
    private final List<TabItem> tabs;

    public IndicatorTabAdapter(Context context, List<TabItem> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled tab is passed; with attachToRoot false the indicator adds
        // the view itself, and the label is rewritten on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tab_top, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.nav_name)).setText(tabs.get(position).name);
        return convertView;
    }
}
