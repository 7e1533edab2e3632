/*
 * Supplies the page-tab labels over the episode grid to an Indicator. The adapter keeps its own
 * copy of the titles, so later edits to the caller's list show only after setTitles.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrovex.hmq.R;
import com.shizhefei.view.indicator.Indicator;

import java.util.ArrayList;
import java.util.List;

/** Page tabs ("01-10", "11-20", ...) over the subtitle episode grid. */
public class SubtitleAlbumAdapter extends Indicator.IndicatorAdapter {

    private final Context context;
    private final List<String> titles = new ArrayList<>();

    public SubtitleAlbumAdapter(Context context, List<String> titles) {
        this.context = context;
        // A null list leaves no tabs.
        if (titles != null) {
            this.titles.addAll(titles);
        }
    }

    public void setTitles(List<String> titles) {
        this.titles.clear();
        if (titles != null) {
            this.titles.addAll(titles);
        }
        // Tells the indicator to rebuild its tabs from the new titles.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates tab_live_play only when there is no view to reuse. The text is set on every
        // call, so a recycled tab shows its current title.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tab_live_play, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_tab)).setText(titles.get(position));
        return convertView;
    }
}
