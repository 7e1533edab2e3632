/*
 * Fills a ListView with picture posts. Each row shows title, formatted time, reply count, praise
 * count and a nested grid. getView builds a new VideoPicAdapter for every row it binds, and that
 * inner adapter shows at most the first three images with a position label against the full image
 * count.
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
import com.evrovex.hmq.adapter.VideoItem;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.GridViewOnScrollView;

import java.util.List;

public class VideoPicListAdapter extends BaseAdapter {
    private Context context;
    private List<VideoItem> items;

    public VideoPicListAdapter(Context context, List<VideoItem> items) {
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.video_pic_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(items.get(position).title);
        holder.time.setText(CommonUtils.formatTime(items.get(position).time));
        // replyCount is passed to setText directly, while praiseCount is converted with
        // String.valueOf.
        holder.commentNum.setText(items.get(position).replyCount);
        holder.zannum.setText(String.valueOf(items.get(position).praiseCount));

        // Both strings are split on ';'. An empty string yields one empty element, so the grid
        // gets one cell.
        holder.gridView.setAdapter(new VideoPicAdapter(context, items.get(position).images.split(";"), items.get(position).imageList.split(";")));

        return convertView;
    }

    /**
     * Row views are bound by ButterKnife from video_pic_item. The holder is stored as the row's
     * tag for reuse.
     */
    class ViewHolder {
        @Bind(R.id.video_pic_title)
        TextView title;
        @Bind(R.id.video_pic_time)
        TextView time;
        @Bind(R.id.video_pic_zan_layout)
        View zanLayout;
        @Bind(R.id.video_pic_zan_num)
        TextView zannum;
        @Bind(R.id.video_pic_comment_layout)
        View commentLayout;
        @Bind(R.id.video_pic_comment_num)
        TextView commentNum;
        @Bind(R.id.video_pic_grid)
        GridViewOnScrollView gridView;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * An inner adapter that serves one post's images to its grid. It is recreated on each outer
     * getView, so it holds no state between binds.
     */
    public class VideoPicAdapter extends BaseAdapter {
        Context context;
        String[] imageUrls;
        String[] imageKeys;

        public VideoPicAdapter(Context context, String[] imageUrls, String[] imageKeys) {
            this.context = context;
            this.imageUrls = imageUrls;
            this.imageKeys = imageKeys;
        }

        // Shows at most three images.
        @Override
        public int getCount() {
            // Example: five URLs give three cells, and two URLs give two.
            return imageUrls.length <= 3 ?
                    imageUrls.length : 3;
        }

        @Override
        public Object getItem(int position) {
            // Positions come from getCount, so they stay within the first three URLs.
            return imageUrls[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inside this class, ViewHolder refers to the nested holder declared below, which
            // shadows the outer row holder.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.home_grid_image, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ImageLoader.loadImage(context, imageUrls[position], holder.imageView);
            // The tag view is hidden on every bind, including reused cells.
            holder.tag.setVisibility(View.GONE);
            // The label uses the full URL count. Example: five URLs label the three cells "1/5",
            // "2/5" and "3/5".
            holder.num.setText((position + 1) + "/" + imageUrls.length);
            return convertView;
        }

        /**
         * Cell views are bound by ButterKnife from home_grid_image.
         */
        class ViewHolder {
            @Bind(R.id.grid_image_item)
            ImageView imageView;
            @Bind(R.id.tag)
            TextView tag;
            @Bind(R.id.num)
            TextView num;

            public ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }
    }
}
