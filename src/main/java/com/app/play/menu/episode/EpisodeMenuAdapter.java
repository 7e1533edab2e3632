/*
 * Adapter for the episode picker. Each row shows the episode alias, takes the theme colour when
 * its video id equals mVideoId, and carries a preview or new tag. A click may record the episode's
 * status in the database, then posts two EventBus messages with the item, so the actual switch is
 * left to subscribers. mIsShowBackRect and mVideoId are adapter-wide and read by every holder
 * during bind, so they must be set before rows are bound or rebound.
 */
package com.app.play.menu.episode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.base.BaseSimpleAdapter;
import com.app.data.entity.ChannelVod;
import com.app.data.entity.Episode;
import com.app.databinding.ItemEpisodeSelectionBinding;
import com.app.db.DbBizService;
import com.app.event.EventMessage;
import com.app.util.ResourceUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 选集适配器
 */
public final class EpisodeMenuAdapter extends BaseSimpleAdapter<ChannelVod> {
    public long mVideoId;

    public boolean mIsShowBackRect = false;

    public EpisodeMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        ItemEpisodeSelectionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_episode_selection, parent, false);
        EpisodeMenuViewHolder holder = new EpisodeMenuViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates EpisodeMenuViewHolder.
        EpisodeMenuViewHolder holder1 = (EpisodeMenuViewHolder) holder;
        ChannelVod item = mList.get(position);
        holder1.bind(item);
    }

    public final void setIsShowBackRect(final boolean showBackground) {
        mIsShowBackRect = showBackground;
    }

    public final void setVideoId(final long videoId) {
        mVideoId = videoId;
    }


    /**
     * Inner, non-static class so bind can read the adapter's mIsShowBackRect and mVideoId.
     */
    public final class EpisodeMenuViewHolder extends RecyclerView.ViewHolder {
        public ItemEpisodeSelectionBinding mBinding;


        public EpisodeMenuViewHolder(final ItemEpisodeSelectionBinding binding) {
            super(binding.getRoot());

            mBinding = binding;

        }

        public final ItemEpisodeSelectionBinding getMBinding() {
            return mBinding;
        }

        public final void setMBinding(final ItemEpisodeSelectionBinding itemEpisodeSelectionBinding) {
            mBinding = itemEpisodeSelectionBinding;
        }

        public final void bind(final ChannelVod item) {
            // A new listener is set on every bind, so a recycled row acts on the item it currently
            // shows.
            mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Episode episode = item.getMEpisode();
                    // Taken together with the inner check, the database write happens only when
                    // the episode exists, has a non-zero video id and is not a preview.
                    if (episode == null || episode.getVideoId() != 0) {
                        Episode tem= item.getMEpisode();
                        if (tem != null && !tem.getPreview()) {
                            DbBizService.Companion.get().insertEpisodeStatus(item.getMEpisode() == null ? 0 : item.getMEpisode().getSort(), item, null);
                        }
                    }

                    // Both messages are posted on every click, even when nothing was recorded;
                    // only the first carries the "剧集" tag.
                    EventMessage eventMessage = new EventMessage(5242883, item);
                    eventMessage.mTag = "剧集";
                    EventBus.getDefault().post(eventMessage);
                    EventBus.getDefault().post(new EventMessage(393271, item));
                }
            });

            TextView seriesName = mBinding.seriesName;

            // Passing null clears a background left over from an earlier bind of a recycled view.
            seriesName.setBackground(mIsShowBackRect ? ResourceUtil.INSTANCE.getDrawable(R.drawable.rect_black_item) : null);

            seriesName.setText(item.getMEpisode() == null ? "" : item.getMEpisode().getAlias());
            // The current episode gets the theme colour. Every other row, including one without an
            // episode, gets the white text colour.
            seriesName.setTextColor(item.getMEpisode() != null && mVideoId == item.getMEpisode().getVideoId() ? ResourceUtil.INSTANCE.getColor(R.color.theme_color) : ResourceUtil.INSTANCE.getColor(R.color.play_text_white));
            String tag = "";
            // Preview takes precedence, so an episode flagged both preview and new shows "预".
            if ((item.getMEpisode() == null ? false : item.getMEpisode().getPreview())) {
                tag = "预";

            } else if ((item.getMEpisode() == null ? false : item.getMEpisode().getNew())) {
                tag = "新";

            }
            TextView tvTag = mBinding.tvTag;

            tvTag.setText(tag);
            // An empty tag hides the label instead of showing a blank badge.
            tvTag.setVisibility(tag.length() == 0 ? View.GONE : View.VISIBLE);

        }
    }
}
