/*
 * Lists a channel's ChannelUrl entries as definition choices and highlights the one the current
 * channel is playing. Each bind compares the item's urlId with the urlId of mChannel.channelUrl,
 * sets the row's selected state and passes the flag and item to a DefinitionItemViewModel kept on
 * the row's binding. setChannel only stores the channel, so rows must be rebound before the
 * highlight moves.
 */
package com.app.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.base.BaseSimpleAdapter;
import com.app.controller.viewmodel.DefinitionItemViewModel;
import com.app.data.entity.Channel;
import com.app.databinding.ItemControlDefinitionBinding;
import com.app.types.ChannelUrl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

public final class DefinitionAdapter extends BaseSimpleAdapter<ChannelUrl> {
    public Channel mChannel;

    public DefinitionAdapter(@NotNull Context mContext) {
        super(mContext);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        ChannelUrl channelUrl = getItem(position);
        // The ids are boxed so that a missing item, channel or channel url becomes null rather
        // than a default number.
        Integer channelId = channelUrl != null ? Integer.valueOf(channelUrl.urlId) : null;
        ChannelUrl urlBean;
        Integer currentProgramId = (mChannel == null || (urlBean = mChannel.channelUrl) == null) ? null : Integer.valueOf(urlBean.urlId);
        // Objects.equals also treats two nulls as equal; for example, urlId 5 against current 5
        // selects the row, and 5 against null does not.
        boolean select = Objects.equals(channelId, currentProgramId);
        holder.itemView.setSelected(select);
        ((DefinitionViewHolder)holder).bind(select, getItem(position));
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ItemControlDefinitionBinding binding = (ItemControlDefinitionBinding) DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.item_control_definition, parent, false);
        return new DefinitionViewHolder(binding);
    }

    public final void setChannel(Channel channel) {
        this.mChannel = channel;
    }

    public final class DefinitionViewHolder extends RecyclerView.ViewHolder {
        public final ItemControlDefinitionBinding mBinding;

        public DefinitionViewHolder(@NotNull final ItemControlDefinitionBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }

        public final void bind(boolean b, @Nullable ChannelUrl item) {
            // Created only on the first bind, so a recycled holder reuses its view model.
            if (mBinding.getViewModel() == null) {
                DefinitionItemViewModel viewModel = new DefinitionItemViewModel();
                mBinding.setViewModel(viewModel);
            }
            DefinitionItemViewModel viewModel = mBinding.getViewModel();
            if ((viewModel != null) == true) {
                viewModel.bind(b,item);
            }
            // Applies the binding changes at once, so a recycled row does not briefly show the
            // previous item.
            mBinding.executePendingBindings();
        }
    }


}
