/*
 * Fills a grid of live video cards from a shared list of VideoItem objects. Each inflated cell
 * keeps a ViewHolder as its tag, so later calls reuse the cell without looking its views up again.
 * While the linked scroll-aware grid reports that it is scrolling, getView hands back the cell
 * without binding it. Its content then waits for a later getView call. With a null grid, cells are
 * always bound.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.CountFormatUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.GridViewOnScrollView;

import java.util.ArrayList;

public class HomeLiveAdapter extends BaseAdapter {
	private ArrayList<VideoItem> mVideoItems;
	private Context mContext;
	
	/**
	 * May be null. Its isScrolling flag is read on every getView call to decide whether to bind.
	 */
	private GridViewOnScrollView mGvScrollView;

	public HomeLiveAdapter(Context context, ArrayList<VideoItem> videoItem, GridViewOnScrollView scrollView) {
		this.mContext = context;
		this.mVideoItems = videoItem;
		mGvScrollView = scrollView;
	}

	@Override
	public int getCount() {
		return mVideoItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mVideoItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		if (convertView == null) {
			// Passing the parent with attachToRoot false keeps the layout params from the XML
			// root, while the adapter view still does the attaching itself.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.home_live_item, parent, false);
			mHolder = new ViewHolder(convertView);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		
		VideoItem item = mVideoItems.get(position);
		
		// A recycled cell skipped here keeps whatever card it showed before until a later bind.
		if (mGvScrollView == null || !mGvScrollView.isScrolling) {
			if (item != null) {
				ImageLoader.displayImage(mContext, item.pic, mHolder.pic);
				mHolder.name.setText(item.name);
				// The raw watch count goes through toCount before formatCount turns it into
				// display text.
				String watchCount = CountFormatUtils.formatCount(CountFormatUtils.toCount(item.watchCount));
				mHolder.tvWatchCount.setText(watchCount);

				if (!TextUtils.isEmpty(item.tagType)) {
					// With live flag "1", the tag image is hidden and the text label strip is used
					// instead. Tag types "92" and "95" each set their own label text. Any other
					// tag type hides the strip too, leaving neither shown.
					if (TextUtils.equals(item.getLiveFlag(), "1")) {
						mHolder.tip.setVisibility(View.GONE);
						mHolder.liveTagLL.setVisibility(View.VISIBLE);
						if (TextUtils.equals(item.tagType, "92")) {
							mHolder.tvLivePlayText.setText("中字直播");
						} else if (TextUtils.equals(item.tagType, "95")) {
							mHolder.tvLivePlayText.setText("中字直播中");
						} else {
							mHolder.liveTagLL.setVisibility(View.GONE);
						}
					} else {
						mHolder.tip.setBackgroundResource(
								CommonUtils.getTagResource(item.tagType));
						mHolder.tip.setVisibility(View.VISIBLE);
						mHolder.liveTagLL.setVisibility(View.GONE);
					}
				} else {
					// Both views are hidden explicitly, so a recycled cell does not keep the
					// previous item's badge.
					mHolder.tip.setVisibility(View.GONE);
					mHolder.liveTagLL.setVisibility(View.GONE);
				}
			}
		}

		return convertView;
	}

	/**
	 * ButterKnife binds these fields once per inflated cell.
	 */
	class ViewHolder {
		@Bind(R.id.live_item_pic)
		ImageView pic;//节目图片
		@Bind(R.id.live_item_name)
		TextView name;//节目名
		@Bind(R.id.live_item_tip)
		ImageView tip;
		@Bind(R.id.ll_live_tag)
		LinearLayout liveTagLL;
		@Bind(R.id.tv_live_play_text)
		TextView tvLivePlayText;
		@Bind(R.id.tv_watch_count)
		TextView tvWatchCount;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
