/*
 * Feeds a list view with one row per AlbumItem, inflating layout_live_item and keeping its two
 * text views in a ViewHolder stored as the view's tag, so recycled rows skip the lookup. Each bind
 * parses the item's start and end times through CommonUtils and compares them with the current
 * clock to choose the schedule text, so the same row can read differently each time it is redrawn.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.util.CommonUtils;

import java.util.ArrayList;

public class LiveListAdapter extends BaseAdapter {

    private ArrayList<AlbumItem> items = new ArrayList<>();
    private Context context;

    public LiveListAdapter(ArrayList<AlbumItem> items, Context context) {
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

        ViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_live_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AlbumItem albumItem = items.get(position);
        long startMillis = CommonUtils.parseTime(items.get(position).startTime);
        long endMillis = CommonUtils.parseTime(items.get(position).endTime);
        long now = System.currentTimeMillis();
        String startTime = CommonUtils.formatTime(items.get(position).startTime);
        String finishTime = CommonUtils.formatTime(items.get(position).endTime);

        String timeNode = CommonUtils.getTimeNode(startMillis);

        // The schedule text is chosen by comparing the parsed times with now. With start 10:00,
        // end 11:00 and now 10:30, neither start > now nor end < now holds, so the third branch
        // shows the in-progress text. A start exactly equal to now also counts as started.
        if (startMillis > now) {
            holder.content.setText(albumItem.title + " " + timeNode + "直播 (" + startTime + "-" + finishTime + ")");
        } else if (endMillis < now) {
            holder.content.setText(albumItem.title + "直播结束 (" + startTime + "-" + finishTime + ")");
        } else {
            holder.content.setText(albumItem.title + "正在直播(" + startTime + "-" + finishTime + ")");
        }
        holder.name.setText("正在直播: " + albumItem.title);
        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter; ButterKnife fills both fields from the
     * row view passed in.
     */
    static
    class ViewHolder {
        @Bind(R.id.live_name)
        TextView name;
        @Bind(R.id.live_content)
        TextView content;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
