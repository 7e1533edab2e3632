/*
 * Fills a ListView with video entries: cover image, title, play count and a formatted comment
 * count. Rows are reused through the convertView and tag ViewHolder pattern, and no click handling
 * is attached here.
 */
package com.evrovex.hmq.video.videoRes;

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
import com.evrovex.hmq.video.videoList.VideoListItem;

import java.util.ArrayList;
import java.util.List;

public class PianhuaListAdapter extends BaseAdapter {
    private Context context;
    private List<VideoListItem> items = new ArrayList<>();

    public PianhuaListAdapter(Context context, List<VideoListItem> items) {
        this.context = context;
        // The caller's list is kept by reference, so the caller must call notifyDataSetChanged
        // after changing it.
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
        // Ids are row positions, so they are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A layout is inflated only when there is no recycled view. The holder is stored as the
        // tag so reused views skip the ButterKnife binding.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_video_pianhua_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageLoader.loadCoverImage(context, items.get(position).imageUrl, holder.image);
        holder.title.setText(items.get(position).title);

        // The play count is set as-is, while the comment count goes through
        // CommonUtils.formatCount.
        holder.playCount.setText(items.get(position).playCount);
        holder.commontCount.setText(CommonUtils.formatCount(items.get(position).commentCount));

        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.pianhua_item_pic)
        ImageView image;
        @Bind(R.id.pianhua_item_name)
        TextView title;
        @Bind(R.id.pianhua_item_play_count)
        TextView playCount;
        @Bind(R.id.pianhua_item_comment_count)
        TextView commontCount;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
