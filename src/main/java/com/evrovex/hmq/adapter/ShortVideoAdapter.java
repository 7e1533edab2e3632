/*
 * Shows short-video items in a RecyclerView, each row holding a cover image, a title and a
 * duration, and opens HotVideoActivity when a row is tapped. onCreateViewHolder and
 * onBindViewHolder delegate to the public createVideoHolder and bindVideoHolder, so every row uses
 * one layout and viewType is ignored. The source and from strings set at construction are passed
 * unchanged to every launch.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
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
import com.evrovex.shortvideo.network.entity.VideoListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表adapter
 */
public class ShortVideoAdapter extends RecyclerView.Adapter {

    private List<VideoListEntity.VideoListBean> videos = new ArrayList<>();
    private Context context;
    private String source;
    private String from;

    public ShortVideoAdapter(Context context, List<VideoListEntity.VideoListBean> videos, String source, String from) {
        this.context = context;
        this.videos = videos;
        this.source = source;
        this.from = from;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createVideoHolder only ever returns a VideoHolder.
        bindVideoHolder((VideoHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVideoHolder(parent, viewType);
    }

    public VideoHolder createVideoHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_short_video_item, parent, false);
        return new VideoHolder(layout);
    }

    public void bindVideoHolder(VideoHolder holder, int position) {
        final VideoListEntity.VideoListBean video = videos.get(position);
        ImageLoader.loadVideoImage(context, video.hpic, holder.imageview);
        holder.title.setText(video.title);
        // times is taken as seconds and scaled to milliseconds before the cast, e.g. 12.5 becomes
        // 12500 for formatDuration.
        holder.time.setText(CommonUtils.formatDuration((long) (video.times * 1000)));
        // The listener captures the final video, so each bind gives a recycled holder a fresh
        // listener tied to its current item.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last argument is a fixed label sent with every launch from this adapter.
                HotVideoActivity.launch(context, video.vid, source, from, "发现二级页面");
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    static class VideoHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imageview)
        ImageView imageview;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.reply_num)
        TextView replyNum;
        @Bind(R.id.root_layout)
        View rootLayout;
        @Bind(R.id.video_time)
        TextView time;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
