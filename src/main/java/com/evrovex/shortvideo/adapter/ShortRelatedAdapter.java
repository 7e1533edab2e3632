package com.evrovex.shortvideo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrovex.hmq.R;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.shortvideo.network.entity.RelaVideoListEntity;

import java.util.List;

/** Rows of the related short videos under a short video: cover and title. The list is the caller's, by reference. */
public class ShortRelatedAdapter extends BaseAdapter {
    private final List<RelaVideoListEntity.DataBean> videos;

    public ShortRelatedAdapter(List<RelaVideoListEntity.DataBean> videos) {
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_short_related, parent, false);
        }
        RelaVideoListEntity.DataBean video = videos.get(position);
        ((TextView) convertView.findViewById(R.id.title)).setText(video.title);
        ImageLoader.loadVideoImage(parent.getContext(), video.hpic, (ImageView) convertView.findViewById(R.id.imageview));
        return convertView;
    }
}
