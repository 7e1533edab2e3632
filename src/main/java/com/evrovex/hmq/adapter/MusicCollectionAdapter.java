/*
 * Shows a list of MusicItem rows with cover, name, singer and duration, highlighting the row whose
 * position equals the index given at construction. Rows are recycled through a ViewHolder stored
 * in the view's tag, and ImageLoader puts each cover into the row's image view.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.util.image.ImageLoader;

import java.util.ArrayList;

public class MusicCollectionAdapter extends BaseAdapter{
	ArrayList<MusicItem> items;
	Context context;
	/**
	 * Position of the highlighted row, compared with each bound position; a value outside 0 to
	 * count-1 highlights nothing.
	 */
	int selectedIndex;
	
	
	
	public MusicCollectionAdapter(Context context, ArrayList<MusicItem> items, int selectedIndex) {
		super();
		this.context = context;
		this.items = items;
		this.selectedIndex = selectedIndex;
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
		ViewHolder holder;
		 if(convertView==null){
			 convertView = LayoutInflater.from(context).inflate(R.layout.music_collection_item, null);
			 holder = new ViewHolder(convertView);
			 convertView.setTag(holder);
		 } else {
			 holder=(ViewHolder)convertView.getTag();
		 }

		ImageLoader.displayImage(context, items.get(position).cover, holder.image);
		holder.music_name.setText(items.get(position).name);
		holder.music_singer.setText(items.get(position).singer);
		holder.music_time.setText(items.get(position).duration);
		// Both branches set all three colors, because a recycled view may still carry the
		// highlight color from the selected row it showed earlier.
		if( position == selectedIndex) {
			holder.music_name.setTextColor(context.getResources().getColor(R.color.app_theme));
			holder.music_singer.setTextColor(context.getResources().getColor(R.color.app_theme));
			holder.music_time.setTextColor(context.getResources().getColor(R.color.app_theme));
		} else {
			holder.music_name.setTextColor(context.getResources().getColor(R.color.second_page_textcolor2));
			holder.music_singer.setTextColor(context.getResources().getColor(R.color.second_page_textcolor2));
			holder.music_time.setTextColor(context.getResources().getColor(R.color.second_page_textcolor2));
		}
		
		return convertView;
	}

    /**
     * Non-static, so each holder keeps a reference to its adapter; ButterKnife binds the four
     * views from the inflated row.
     */
    class ViewHolder {

        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.music_name)
        TextView music_name;
        @Bind(R.id.music_singer)
        TextView music_singer;
        @Bind(R.id.music_time)
        TextView music_time;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
