/*
 * Backs one page of the subtitle episode grid. The list starts empty until setData replaces the
 * adapter's own copy and notifies the grid. Each cell shows the entry's url_name in the
 * tab_live_play layout.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrovex.hmq.R;
import com.evrovex.hmq.entity.VideoChinaSubtitleListEntity;

import java.util.ArrayList;
import java.util.List;

/** One page of subtitle episodes (grid cells with the episode name). */
public class SubtitleEpisodeAdapter extends BaseAdapter {

    private final Context context;
    private final List<VideoChinaSubtitleListEntity.DataBean.UrllistbakBean> items = new ArrayList<>();

    public SubtitleEpisodeAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<VideoChinaSubtitleListEntity.DataBean.UrllistbakBean> data) {
        items.clear();
        // A null list clears the grid.
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the episode bean itself, which the caller can read on a tap.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change meaning whenever setData loads another page.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each cell's layout is inflated once and then reused. Its text is rewritten on every
        // call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tab_live_play, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_tab)).setText(items.get(position).url_name);
        return convertView;
    }
}
