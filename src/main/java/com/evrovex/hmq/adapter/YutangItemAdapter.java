/*
 * Lists VideoListItem entries in a RecyclerView with cover, tag, title, play count and reply
 * count, and routes taps by each item's own dataType. Type "11" opens HotVideoActivity with the
 * item's lekuId, the adapter-wide dataType and the position; other types become a VideoItem opened
 * through VideoItem.openDetail, but only when the context is an Activity. The play and look icons
 * switch between a video style and an article style by dataType. Creation and binding delegate to
 * public helpers, so every row uses one layout.
 */
package com.evrovex.hmq.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.shortvideo.HotVideoActivity;
import com.evrovex.hmq.video.videoList.VideoListItem;

import java.util.ArrayList;

public class YutangItemAdapter extends RecyclerView.Adapter {


    private Context context;
    /**
     * Adapter-wide value set at construction, distinct from each item's dataType; it is only sent
     * as the "datatype" extra.
     */
    private String dataType;
    private ArrayList<VideoListItem> items = new ArrayList<>();

    public YutangItemAdapter(Context context, ArrayList<VideoListItem> items, String dataType) {
        this.context = context;
        this.items = items;
        this.dataType = dataType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindVideoHolder((VideoHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVideoHolder(parent, viewType);
    }

    public VideoHolder createVideoHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.yutang_item, parent, false);
        VideoHolder holder = new VideoHolder(layout);
        return holder;
    }

    public void bindVideoHolder(VideoHolder holder, final int position) {
        ImageLoader.loadVideoImage(context, items.get(position).image, holder.imageview);

        // The tag background comes from CommonUtils.getVideoTagResource for the item's tagType on
        // every bind.
        holder.tag.setBackgroundResource(CommonUtils.getVideoTagResource(items.get(position).tagType));
        holder.title.setText(items.get(position).title);
        // playCount goes to setText as it is, while replyCount is formatted by formatReplyCount
        // first.
        holder.playNum.setText(items.get(position).playCount);
        holder.replyNum.setText(CommonUtils.formatReplyCount(items.get(position).replyCount));

        final VideoListItem item = items.get(position);
        if (item != null) {
            // "1" to "4" and "11" get the play icon and the look icon; any other value hides the
            // play icon and shows the article icon. Both branches set both views, so a recycled
            // row never keeps the other style.
            switch (item.dataType) {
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

            // The listener captures the final item and the position from this bind.
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context != null) {
                        // The VideoItem is built before the branch, so the type "11" path also
                        // builds it, only to read its dataType.
                        VideoItem videoItem = new VideoItem("", item.id, item.category, item.dataType, item.subTitle, item.playCount, item.description, item.lekuId, item.image, item.verticalImage,
                                item.score, item.updateInfo, item.time, item.replyCount, item.tagText, item.tagType, item.url, item.title, item.source, item.extra, false);
                        // TextUtils.equals compares the two strings, and only an exact "11" opens
                        // HotVideoActivity.
                        if (TextUtils.equals("11", videoItem.dataType)) {
                            Intent intent = new Intent(context, HotVideoActivity.class);
                            intent.putExtra("lekuid", items.get(position).lekuId);
                            intent.putExtra("datatype", dataType);
                            intent.putExtra("position", position);
                            // A fixed label sent with every launch from this adapter.
                            intent.putExtra("statistics", "片花更多");
                            context.startActivity(intent);
                        } else if (context instanceof Activity) {
                            VideoItem.openDetail((Activity) context, videoItem, "");
                        }

                    }

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ButterKnife fills each annotated field with the view of that id inside the row.
     */
    static class VideoHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imageview)
        ImageView imageview;
        @Bind(R.id.tag)
        ImageView tag;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.reply_num)
        TextView replyNum;
        @Bind(R.id.root_layout)
        View rootLayout;
        @Bind(R.id.play_num)
        TextView playNum;
        @Bind(R.id.iv_play_icon)
        ImageView ivPlayIcon;
        @Bind(R.id.iv_look_icon)
        ImageView ivLookIcon;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
