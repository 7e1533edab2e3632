/*
 * Renders ContentAdData items in a ListView; each is either a native media ad or an information
 * entry. getView records each bound item in the caller's adsByPosition map, reuses a ViewHolder
 * from the view tag and fills one of two layouts. AD rows show description, title, download count
 * and a single image, and report an exposure on every bind. INFORMATION rows show title, source,
 * post time and an image grid. Row clicks go back to the item's own SDK click callbacks.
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
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.GridViewOnScrollView;
import com.qq.e.ads.ContentAdType;
import com.qq.e.ads.contentad.ContentAdData;
import com.qq.e.ads.contentad.ContentData;
import com.qq.e.ads.nativ.NativeMediaADData;

import java.util.List;
import java.util.Map;

/**
 * 广点通广告Adapter
 *
 */
public class ContentAdInfoAdapter extends BaseAdapter {
	
	private List<ContentAdData> ads;
	private Context context;
	/**
	 * Supplied and owned by the caller; each bind puts position → item, so rebinding a position
	 * overwrites its entry, and this class never removes one.
	 */
	private Map<Integer, ContentAdData> adsByPosition;

	public ContentAdInfoAdapter(Context context, List<ContentAdData> ads, Map<Integer, ContentAdData> adsByPosition) {
		this.context = context;
		this.ads = ads;
		this.adsByPosition = adsByPosition;
	}

	@Override
	public int getCount() {
		return ads.size();
	}

	@Override
	public Object getItem(int i) {
		return ads.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final ContentAdData adData = ads.get(position);
		adsByPosition.put(position,adData);

		ViewHolder holder;
		// A view without a holder tag is treated like a missing one and inflated fresh.
		if(view == null || view.getTag() == null) {
			view = LayoutInflater.from(context).inflate(R.layout.circle_ad_item, parent, false);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		if (adData.getType() == ContentAdType.AD) {
			NativeMediaADData data = (NativeMediaADData) adData;
			// Exposure is reported each time an AD row is bound, with the title view as the
			// anchor.
			data.onExposured(holder.title);
			holder.title.setText(data.getDesc());
			holder.from.setText(data.getTitle());
			// With a positive count the row shows "N人正在使用" (N people using) and the divider;
			// otherwise both are cleared so a recycled row keeps neither.
			if(data.getDownloadCount()>0) {
				holder.time.setText(CommonUtils.formatDownloadCount(data.getDownloadCount())+"人正在使用");
				holder.divider.setVisibility(View.VISIBLE);
			} else {
				holder.time.setText("");
				holder.divider.setVisibility(View.GONE);
			}
			// AD rows use the single image area, so the grid is hidden and the ad image and "look
			// ad" marker are shown.
			holder.gridView.setVisibility(View.GONE);
			holder.lookAd.setVisibility(View.VISIBLE);
			holder.adLayout.setVisibility(View.VISIBLE);
			ImageLoader.displayAdImage(HMSQApplication.getAppContext(), data.getImgUrl(), holder.adImage);
		}else if(adData.getType() == ContentAdType.INFORMATION){
			ContentData data = (ContentData) adData;
			holder.title.setText(data.getTitle());
			holder.from.setText(data.getFrom());
			holder.adLayout.setVisibility(View.GONE);
			holder.gridView.setVisibility(View.VISIBLE);
			// Each bind builds a fresh AdImageAdapter over the item's images.
			holder.gridView.setAdapter(new AdImageAdapter(context, data.getImages(),holder.gridView));
			// postTime is in seconds; multiplying by 1000L gives milliseconds in long arithmetic,
			// e.g. 1,000 seconds becomes 1,000,000 ms, with no int overflow for large timestamps.
			holder.time.setText(CommonUtils.formatDate(data.getPostTime()*1000L));
			holder.lookAd.setVisibility(View.GONE);
		}

		// A final copy of the holder, so the click listener can pass its title view to the SDK.
		final ViewHolder clickHolder = holder;
		holder.rootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// INFORMATION clicks report an exposure and then the click, while AD clicks report
				// only the click, because AD exposure was already sent during binding.
				if (adData.getType() == ContentAdType.INFORMATION) {
					ContentData data = (ContentData) adData;
					data.onExpouse(clickHolder.title);
					data.onClick(clickHolder.title);
				} else if (adData.getType() == ContentAdType.AD) {
					((NativeMediaADData) adData).onClicked(clickHolder.title);
				}
			}
		});
		return view;
	}

	/**
	 * Views of circle_ad_item bound by ButterKnife; an instance is stored as each row's tag.
	 */
	static class ViewHolder {
		@Bind(R.id.root_layout)
		View rootLayout;
		@Bind(R.id.ad_img)
		ImageView adImage;
		@Bind(R.id.ad_title)
		TextView title;
		@Bind(R.id.ad_from)
		TextView from;
		@Bind(R.id.ad_time)
		TextView time;
		@Bind(R.id.ad_gridView)
		GridViewOnScrollView gridView;
		@Bind(R.id.ad_layout)
		View adLayout;
		@Bind(R.id.ad_divider)
		View divider;
		@Bind(R.id.look_ad)
		ImageView lookAd;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
