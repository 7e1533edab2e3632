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

/**
 * The row at selectedIndex is drawn in app_theme and every other row in second_page_textcolor2.
 * The index is fixed at construction, so a value outside the list, such as -1, highlights no row.
 */
public class MusicCollectionAdapter extends BaseAdapter{
	ArrayList<MusicItem> items;
	Context context;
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
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		ViewHolder holder;
		 if(arg1==null){
			 arg1 = LayoutInflater.from(context).inflate(R.layout.music_collection_item, null);
			 holder = new ViewHolder(arg1);
			 arg1.setTag(holder);
		 } else {
			 holder=(ViewHolder)arg1.getTag();
		 }

		ImageLoader.displayImage(context, items.get(arg0).cover, holder.image);
		holder.music_name.setText(items.get(arg0).name);
		holder.music_singer.setText(items.get(arg0).singer);
		holder.music_time.setText(items.get(arg0).duration);
		// Both branches set all three colours because a recycled view may still carry the
		// highlight from another position.
		if( arg0 == selectedIndex) {
			holder.music_name.setTextColor(context.getResources().getColor(R.color.app_theme));
			holder.music_singer.setTextColor(context.getResources().getColor(R.color.app_theme));
			holder.music_time.setTextColor(context.getResources().getColor(R.color.app_theme));
		} else {
			holder.music_name.setTextColor(context.getResources().getColor(R.color.second_page_textcolor2));
			holder.music_singer.setTextColor(context.getResources().getColor(R.color.second_page_textcolor2));
			holder.music_time.setTextColor(context.getResources().getColor(R.color.second_page_textcolor2));
		}
		
		return arg1;
	}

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
