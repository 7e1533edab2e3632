/*
 * Binds a VideoItem's cover image, tag badge, title, like count and reply count into a recycled
 * grid cell held through a ViewHolder tag. Binding is skipped while the linked grid reports
 * scrolling. A null grid means cells are always bound.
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
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.GridViewOnScrollView;

import java.util.ArrayList;

public class HomeNiceAdapter extends BaseAdapter {
	ArrayList<VideoItem> items;
	Context context;
	private GridViewOnScrollView gridView;

	public HomeNiceAdapter(Context context, ArrayList<VideoItem> items, GridViewOnScrollView gridView) {
		this.context = context;
		this.items = items;
		this.gridView = gridView;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// With a null root, the layout params declared on the XML root are dropped, and the
			// grid applies its own defaults.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.home_nice_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// While scrolling, a recycled cell keeps its previous item's content until it is bound
		// again.
		if (gridView == null || !gridView.isScrolling) {
			ImageLoader.displayCoverImage(context, items.get(position).image, holder.imageview);

			// The badge is set for every item, using whatever resource getTagResource returns for
			// its tag type.
			holder.tag.setBackgroundResource(CommonUtils.getTagResource(items.get(position).tagType));
			holder.title.setText(items.get(position).title);
			// Like and reply counts both go through CommonUtils.formatCount before display.
			holder.zan_num.setText(CommonUtils.formatCount(items.
					get(position).likeCount));
			holder.reply_num.setText(CommonUtils.formatCount(items.
					get(position).replyCount));
		}
		
		return convertView;
	}

	/**
	 * ButterKnife binds these fields once per inflated cell.
	 */
	class ViewHolder {
		@Bind(R.id.imageview)
		ImageView imageview;
		@Bind(R.id.tag)
		ImageView tag;
		@Bind(R.id.title)
		TextView title;
		@Bind(R.id.zan_num)
		TextView zan_num;
		@Bind(R.id.reply_num)
		TextView reply_num;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
