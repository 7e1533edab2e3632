/*
 * Builds the horizontal episode strip. Each entry of the episode list gets a data-bound item view,
 * and that view's view model is filled with the shared channel, the column style, the row index,
 * whether it is the selected row and the two event ids. bindItem reads mSelectedPosition and the
 * event fields only when a row binds. So the owner calls setSelectedPosition and then
 * notifyDataSetChanged, as EpisodeViewHolder does, to move the highlight. The event setters
 * likewise reach only rows bound after they are called.
 */
package com.app.play.ondemandinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.app.R;
import com.app.data.entity.Channel;
import com.app.data.entity.Episode;
import com.app.databinding.PlayEpisodeItemBinding;

import java.util.List;

public final class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeAdapterViewHolder>  {

    public final Context mContext;
    /**
     * Index of the highlighted episode. It starts at 0, so the first row shows as selected until
     * it is set, and a value outside 0..size-1 highlights no row.
     */
    public int mSelectedPosition;
    public final List<Episode> mEpisodes;
    public final Channel mChannel;
    /**
     * Style value handed to every row's view model; EpisodeViewHolder passes 2 for the two-column
     * style and 3 otherwise.
     */
    public final int type;

    // 默认的切换剧集事件与切换频道事件
    public int mChangeEpisodePositionEvent = 6291492;
    public int mSwitchChannelEvent = 393271;

    /**
     * Keeps the given list object itself, not a copy, so later changes to it show up in
     * getItemCount and onBindViewHolder. A null context, list or channel throws; type is not
     * checked.
     */
    public EpisodeAdapter(Context context, List<Episode> episodes, Channel channel, int type) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "mContext");
        Intrinsics.checkParameterIsNotNull(episodes, "mEpisodes");
        Intrinsics.checkParameterIsNotNull(channel, "mChannel");
        this.mContext = context;
        mEpisodes = episodes;
        mChannel = channel;
        this.type = type;
    }


    @Override
    public EpisodeAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself.
        PlayEpisodeItemBinding playEpisodeItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.play_episode_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(playEpisodeItemBinding, "playEpisodeItemBinding");
        return new EpisodeAdapterViewHolder(playEpisodeItemBinding);
    }


    @Override
    public int getItemCount() {
        return mEpisodes.size();
    }


    public final class EpisodeAdapterViewHolder extends RecyclerView.ViewHolder {

        public PlayEpisodeItemBinding playEpisodeItemBinding;

        public EpisodeAdapterViewHolder(PlayEpisodeItemBinding playEpisodeItemBinding) {
            super(playEpisodeItemBinding.getRoot());
            Intrinsics.checkParameterIsNotNull(playEpisodeItemBinding, "playEpisodeItemBinding");
            this.playEpisodeItemBinding = playEpisodeItemBinding;
        }

        /**
         * The view model is created once per holder and then reused when the holder is recycled,
         * so every setter below runs on each bind to overwrite the values of the row shown before.
         */
        public void bindItem(Episode episode, int index) {
            Intrinsics.checkParameterIsNotNull(episode, "episode");
            //尚未设置ViewModel时创建一个
            if (playEpisodeItemBinding.getViewModel() == null) {
                playEpisodeItemBinding.setViewModel(new PlayEpisodeItemViewModel(mContext));
            }
            if (playEpisodeItemBinding.getViewModel() != null) {
                playEpisodeItemBinding.getViewModel().setChannel(mChannel);
            }


            if (playEpisodeItemBinding.getViewModel() != null) {
                playEpisodeItemBinding.getViewModel().setEpisodeType(type);
            }
            //设置position id
            if (playEpisodeItemBinding.getViewModel() != null) {
                playEpisodeItemBinding.getViewModel().setPosition(index);
            }
            //设置是否选中了
            if (playEpisodeItemBinding.getViewModel() != null) {
                // For example, with mSelectedPosition 4 only the row at index 4 gets true and all
                // others get false.
                playEpisodeItemBinding.getViewModel().setIsSelected(index == mSelectedPosition);
            }

            //注入切换剧集所需的事件
            if (playEpisodeItemBinding.getViewModel() != null) {
                playEpisodeItemBinding.getViewModel().setChangeEpisodePositionEvent(mChangeEpisodePositionEvent);
            }
            if (playEpisodeItemBinding.getViewModel() != null) {
                playEpisodeItemBinding.getViewModel().setSwitchChannelEvent(mSwitchChannelEvent);
            }

            if (playEpisodeItemBinding.getViewModel() != null) {
                playEpisodeItemBinding.getViewModel().bindEpisode(episode);
            }
            // Applies the bindings now instead of on the next frame, so a recycled row does not
            // briefly show the previous episode.
            playEpisodeItemBinding.executePendingBindings();
        }

        public final PlayEpisodeItemBinding getPlayEpisodeItemBinding$app_xiaomiRelease() {
            return playEpisodeItemBinding;
        }

        public final void setPlayEpisodeItemBinding$app_xiaomiRelease(PlayEpisodeItemBinding playEpisodeItemBinding) {
            Intrinsics.checkParameterIsNotNull(playEpisodeItemBinding, "<set-?>");
            this.playEpisodeItemBinding = playEpisodeItemBinding;
        }

    }

    @Override
    public void onBindViewHolder(EpisodeAdapterViewHolder viewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        // The position comes straight from RecyclerView, so the list must not change size without
        // a matching notify call, or get throws IndexOutOfBoundsException.
        Episode episode = mEpisodes.get(position);
        viewHolder.bindItem(episode, position);
    }


    //设置当前选中的集数
    public void setSelectedPosition(int mChangeEpisodePosition) {
        this.mSelectedPosition = mChangeEpisodePosition;
    }


    //切换剧集所需的事件
    public void setChangeEpisodePositionEvent(int change_episode_position_event) {
        this.mChangeEpisodePositionEvent=change_episode_position_event;
    }


    //切换频道所需的事件
    public void setSwitchChannelEvent(int switch_channel_event) {
        this.mSwitchChannelEvent=switch_channel_event;
    }
}
