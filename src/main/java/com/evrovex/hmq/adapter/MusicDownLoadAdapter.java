/*
 * Shows each DownloadItem of the OST download screen as a platform multiple-choice row with the
 * track title and its actor, checked according to the item's selected flag.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.evrovex.hmq.activity.OSTDownLoadActivity;

import java.util.List;

/** Tracks of an OST album with a check mark each (OSTDownLoadActivity). */
public class MusicDownLoadAdapter extends BaseAdapter {
    private final Context context;
    private final List<OSTDownLoadActivity.DownloadItem> items;

    public MusicDownLoadAdapter(Context context, List<OSTDownLoadActivity.DownloadItem> items) {
        this.context = context;
        this.items = items;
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
        CheckedTextView view = convertView instanceof CheckedTextView ? (CheckedTextView) convertView
                : (CheckedTextView) View.inflate(context, android.R.layout.simple_list_item_multiple_choice, null);
        OSTDownLoadActivity.DownloadItem item = items.get(position);
        view.setText(item.music.title + "  " + item.music.actor);
        // Reapplied on every bind so a recycled row does not keep the previous track's check
        // state.
        view.setChecked(item.selected);
        return view;
    }
}
