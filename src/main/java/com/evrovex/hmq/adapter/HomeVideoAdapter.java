/*
 * Shows a grid of cards, each with a thumbnail, tag icon, title, hotness text and reply count. A
 * card's type decides both its icons and what a tap does: type "11" opens HotVideoActivity, and
 * other types go through VideoItem.openDetail. Binding is skipped while the grid is scrolling.
 */
package com.evrovex.hmq.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.evrovex.shortvideo.HotVideoActivity;
import com.evrovex.hmq.video.videoList.VideoListItem;
import com.evrovex.hmq.widget.GridViewOnScrollView;

import java.util.ArrayList;

public class HomeVideoAdapter extends BaseAdapter {

    Context context;
    ArrayList<VideoItem> items;
    private ArrayList<VideoListItem> videoItems = new ArrayList<>();
    /**
     * May be null, in which case every bind loads content.
     */
    private GridViewOnScrollView gridView;

    public HomeVideoAdapter(Context context, ArrayList<VideoItem> items, GridViewOnScrollView gridView) {
        this.context = context;
        this.items = items;
        this.gridView = gridView;
        // A VideoListItem is built for each post once, at construction, so posts added to items
        // later have no counterpart here.
        for (VideoItem item : items) {
            videoItems.add(new VideoListItem(item.addTime, item.circleId, item.clickType, item.dec, item.hotness,item.html,
                    item.id,item.imageList,item.isZan,item.lekuId,item.lShowImg, item.picType, item.plNum, item.subjectId,item.tag, item.themeId,item.title, item.type,
                    item.zanNum, "", true, false));
        }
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
            convertView = LayoutInflater.from(context).inflate(R.layout.home_video_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled cell returned from this branch keeps its previous image, text and click
        // target.
        if (gridView != null && gridView.isScrolling) {
            //滑动中不加载内容
        } else {
            //如果非滑动界面，加载图片等.
            ImageLoader.displayThumbnail(context, items.get(position).images, holder.imageview);
            holder.tag.setBackgroundResource(CommonUtils.getTagIcon(items.get(position).tag));
            holder.title.setText(items.get(position).title);
            holder.play_num.setText(items.get(position).hotness);
            holder.reply_num.setText(CommonUtils.formatCount(items.get(position).replyCount));

            //资讯的显示与图文，视频样式不同，图文和视频右侧显示"看"和播放按钮
            //资讯则无
            VideoItem item = items.get(position);
            // Types "1" to "4" and "11" get the play icon and the look icon; any other type hides
            // the play icon and uses the article icon.
            switch (item.type) {
                case "1":
                case "2":
                case "3":
                case "4":
                case "11":
                    holder.ivPlayIcon.setVisibility(View.VISIBLE);
                    holder.ivLookIcon.setImageResource(R.drawable.home_look);
                    break;
                default:
                    holder.ivPlayIcon.setVisibility(View.GONE);
                    holder.ivLookIcon.setImageResource(R.drawable.ic_home_article);
                    break;
            }
            // item is the post at this position when the cell is bound, and the listener opens
            // that post.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type "11" needs only a Context, but openDetail needs an Activity, so other
                    // types do nothing when the adapter holds a context that is not an Activity.
                    if (context != null) {
                        switch (item.type) {
                            case "11":
                                startNewVideo(position);
                                break;
                            default:
                                if (context instanceof Activity) {
                                    VideoItem.openDetail((Activity) context, item, "");
                                }
                                break;
                        }
                    }

                }
            });

        }
        return convertView;
    }

    /**
     * 打开短视频页
     */
    private void startNewVideo(int position) {
        // Sends the post id under lekuid along with fixed datatype and statistics extras; these
        // are the only data this adapter passes to the activity.
        Intent intent = new Intent(context, HotVideoActivity.class);
        intent.putExtra("lekuid", items.get(position).id);
        intent.putExtra("datatype", "36");
        intent.putExtra("statistics", "首页");
        context.startActivity(intent);
    }

    /**
     * ButterKnife binds these fields to view ids in the card layout; the holder is kept as the
     * view's tag.
     */
    class ViewHolder {
        @Bind(R.id.root_layout)
        View rootView;
        @Bind(R.id.imageview)
        ImageView imageview;
        @Bind(R.id.iv_play_icon)
        ImageView ivPlayIcon;
        @Bind(R.id.tag)
        ImageView tag;
        @Bind(R.id.iv_look_icon)
        ImageView ivLookIcon;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.play_num)
        TextView play_num;
        @Bind(R.id.reply_num)
        TextView reply_num;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
