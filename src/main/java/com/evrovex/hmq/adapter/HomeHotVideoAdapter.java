/*
 * A ListView-style adapter for a grid of hot videos. It exposes only the largest multiple of three
 * items, and it reuses each row's view and holder through convertView tags. getView fills the
 * cover, the name, the description, and either a tag badge or a live label. This content binding
 * is skipped while the attached grid is scrolling.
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
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.GridViewOnScrollView;

import java.util.ArrayList;

public class HomeHotVideoAdapter extends BaseAdapter {
    private Context context;

    private ArrayList<VideoItem> items;

    private GridViewOnScrollView gridView;

    public HomeHotVideoAdapter(Context context, ArrayList<VideoItem> items, GridViewOnScrollView gridView){
        this.context = context;
        this.items = items;
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        int size = items.size();

        // Integer division drops the remainder. For example, 8 items give 6 rows and 2 items give
        // 0.
        return size/3*3;
    }

    @Override
    public Object getItem(int position) {
        return  items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        VideoItem item = items.get(position);
        // A new view is inflated only when there is none to reuse; otherwise the holder stored in
        // its tag is reused.
        if(convertView == null){
           convertView = LayoutInflater.from(context).inflate(R.layout.home_hot_item, parent, false);
           holder = new ViewHolder(convertView);
           convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // skip binding while the grid is scrolling
        if (gridView == null || !gridView.isScrolling) {
            ImageLoader.loadCover(context, item.pic, holder.moreItemPic);

            holder.moreItemname.setText(item.name);
            holder.moreItemdec.setText(item.desc);

            // An empty tagId hides both the badge and the live label. A live status of "1" shows
            // the live label instead of the badge, and its text depends on whether tagId equals
            // "95".
            if (!TextUtils.isEmpty(item.tagId)) {
                if (TextUtils.equals(item.getLiveStatus(), "1")) {
                    //直播标签
                    holder.tag.setVisibility(View.GONE);
                    holder.liveTagLL.setVisibility(View.VISIBLE);

                    if (TextUtils.equals(item.tagId, "95")) {
                        holder.tvLivePlayText.setText("中字直播中");
                    } else {
                        holder.tvLivePlayText.setText("中字直播");
                    }

                } else {
                    // Here the badge drawable is set as the background.
                    holder.tag.setBackgroundResource(CommonUtils.getTagResource(item.tagId));
                    holder.tag.setVisibility(View.VISIBLE);
                    holder.liveTagLL.setVisibility(View.GONE);
                }
            } else {
                holder.tag.setVisibility(View.GONE);
                holder.liveTagLL.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Holds the row's views, bound once by ButterKnife when the row is inflated, and is stored in
     * the row's tag for reuse.
     */
    class ViewHolder {
        @Bind(R.id.More_item_pic)
        ImageView moreItemPic;
        @Bind(R.id.More_item_name)
        TextView moreItemname;
        @Bind(R.id.More_item_dec)
        TextView moreItemdec;
        @Bind(R.id.tag)
        ImageView tag;
        @Bind(R.id.shadow)
        ImageView shadow;
        @Bind(R.id.ll_live_tag)
        LinearLayout liveTagLL;
        @Bind(R.id.tv_live_play_text)
        TextView tvLivePlayText;
        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
