/*
 * Shows the tracks of one album inside a nested list. Each row gets a 1-based rank, the track name
 * and its duration. A row is drawn in the theme colour when its track's playIndex equals the row's
 * position. Rows keep their previous content while the nested list reports that it is scrolling.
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
import com.evrovex.hmq.widget.NestedListView;

import java.util.ArrayList;

public class HomeOstCollectionAdapter extends BaseAdapter {
    ArrayList<MusicItem> musics;
    Context context;
    /**
     * isScrolling is read on this field without a null check, so a null list fails on the first
     * getView call.
     */
    private NestedListView listView;

    public HomeOstCollectionAdapter(Context context, ArrayList<MusicItem> musics, NestedListView listView) {
        this.context = context;
        this.musics = musics;
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return musics.size();
    }

    @Override
    public Object getItem(int position) {
        return musics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.home_music_collection_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (!listView.isScrolling) {
            // Position 0 shows "1.", position 4 shows "5.".
            holder.rank.setText(String.valueOf(position + 1) + ".");
            holder.music_name.setText(musics.get(position).name);
            holder.music_time.setText(musics.get(position).duration);
            // playIndex is -1 for tracks that are not playing, and no row position is ever -1. A
            // track is highlighted only when the index set for it equals its own row position, for
            // example playIndex 2 on the third row.
            if (position == musics.get(position).playIndex) {
                holder.rank.setTextColor(context.getResources().getColor(R.color.app_theme));
                holder.music_name.setTextColor(context.getResources().getColor(R.color.app_theme));
                holder.music_time.setTextColor(context.getResources().getColor(R.color.app_theme));
            } else {
                // All three colours are reset in this branch, so a recycled row that was
                // highlighted before returns to the normal colour.
                holder.rank.setTextColor(context.getResources().getColor(R.color.second_page_textcolor2));
                holder.music_name.setTextColor(context.getResources().getColor(R.color.second_page_textcolor2));
                holder.music_time.setTextColor(context.getResources().getColor(R.color.second_page_textcolor2));
            }
        }

        return convertView;
    }

    /**
     * ButterKnife binds these fields once per inflated row.
     */
    class ViewHolder {
        @Bind(R.id.rank)
        TextView rank;
        @Bind(R.id.music_name)
        TextView music_name;
        @Bind(R.id.music_time)
        TextView music_time;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
