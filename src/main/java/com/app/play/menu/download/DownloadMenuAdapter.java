/*
 * Binds ChannelVod items to download-episode rows. Each row is inflated from item_episode_download
 * and wrapped in a DownloadMenuItemViewHolder, which receives the item and the adapter's shared
 * settings: the download status map, the current video id, the background flag and the level.
 * These settings are read again on every bind, and the setters do not refresh the list, so callers
 * must trigger a rebind to show a change.
 */
package com.app.play.menu.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.base.BaseSimpleAdapter;
import com.app.data.entity.ChannelVod;
import com.app.databinding.ItemEpisodeDownloadBinding;

import java.util.HashMap;

public final class DownloadMenuAdapter extends BaseSimpleAdapter<ChannelVod> {
    public long mVideoId;
    /**
     * Every bound row gets this same map object; setDownloadStatus swaps the whole map rather than
     * merging entries.
     */
    public HashMap<Integer, Integer> mDownloadStatus = new HashMap<>();

    public boolean mIsShowBackRect = false;
    /**
     * Starts at 4 until setDownloadLevel is called; the holder's bind decides how the value is
     * used.
     */
    public int mLevel = 4;


    public DownloadMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        ItemEpisodeDownloadBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_episode_download, parent, false);
        DownloadMenuItemViewHolder holder = new DownloadMenuItemViewHolder(binding);

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns DownloadMenuItemViewHolder.
        DownloadMenuItemViewHolder holder1 = (DownloadMenuItemViewHolder) holder;
        ChannelVod item = mList.get(position);
        HashMap<Integer, Integer> status = mDownloadStatus;
        long videoId = mVideoId;
        boolean isShowBackground = mIsShowBackRect;
        int level = mLevel;
        Context context = mContext;
        holder1.bind(item, status, videoId, isShowBackground, level, context);
    }

    public final boolean getMIsShowBackRect() {
        return mIsShowBackRect;
    }

    public final void setMIsShowBackRect(final boolean showBackground) {
        mIsShowBackRect = showBackground;
    }

    /**
     * Writes the same flag as setMIsShowBackRect.
     */
    public final void setIsShowBackRect(final boolean showBackground) {
        mIsShowBackRect = showBackground;
    }

    public final void setDownloadStatus(HashMap<Integer, Integer> downloadStatus) {
        mDownloadStatus = downloadStatus;
    }

    public final void setVideoId(final long videoId) {
        mVideoId = videoId;
    }

    public final void setDownloadLevel(final int level) {
        mLevel = level;
    }
}
