/*
 * Lists the ChannelDwn entries that belong to one DownloadItem. Each row's
 * PlayDownloadItemViewModel receives the shared DownloadItem, the row position, its entry, the
 * type fixed at construction and the current level. setLevel only stores the value and does not
 * refresh the list, so rows pick up a new level when they are next bound.
 */
package com.app.play.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.base.BaseSimpleAdapter;
import com.app.data.entity.ChannelDwn;
import com.app.data.entity.DownloadItem;
import com.app.databinding.PlayDownloadItemBinding;

public final class DownloadAdapter extends BaseSimpleAdapter<ChannelDwn> {
   public final DownloadItem mItem;
   /**
    * Stays 0 until setLevel is called.
    */
   public int mLevel;
   public final int type;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      DownloadAdapter.DownloadAdapterViewHolder viewHolder = (DownloadAdapter.DownloadAdapterViewHolder)holder;
      // Reads mList directly, so the position must lie within the list, and the element is passed
      // on even if it is null.
      Object item = this.mList.get(position);
      viewHolder.bindItem((ChannelDwn)item, position);
   }

   public final void setLevel(int level) {
      this.mLevel = level;
   }

   @Override
   public DownloadAdapter.DownloadAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      PlayDownloadItemBinding binding = (PlayDownloadItemBinding)DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.play_download_item, parent, false);
      return new DownloadAdapter.DownloadAdapterViewHolder(binding);
   }

   public DownloadAdapter(Context context, DownloadItem mItem, int type) {
      super(context);
      this.mItem = mItem;
      this.type = type;
   }

   public final class DownloadAdapterViewHolder extends RecyclerView.ViewHolder {
      public PlayDownloadItemBinding playDownloadItemBinding;

      /**
       * The item, then the position, are set before the view model's bindItem runs, so both are
       * already in place when it uses the entry, type and level.
       */
      public final void bindItem(ChannelDwn channelDwn, int position) {
         if (this.playDownloadItemBinding.getViewModel() == null) {
            PlayDownloadItemBinding binding = this.playDownloadItemBinding;
            Context context = DownloadAdapter.this.mContext;
            // Created only when the holder has no view model yet, so recycled rows reuse the same
            // instance and context.
            binding.setViewModel(new PlayDownloadItemViewModel(context));
         }

         PlayDownloadItemViewModel viewModel = this.playDownloadItemBinding.getViewModel();
         if (viewModel != null) {
            ObservableField<DownloadItem> channel = viewModel.getChannel();
            // The view model's channel field is checked because it may be null; in that case the
            // shared DownloadItem is not passed on.
            if (channel != null) {
               channel.set(DownloadAdapter.this.mItem);
            }
         }

         viewModel = this.playDownloadItemBinding.getViewModel();
         if (viewModel != null) {
            viewModel.setPosition(position);
         }

         viewModel = this.playDownloadItemBinding.getViewModel();
         if (viewModel != null) {
            viewModel.bindItem(channelDwn, DownloadAdapter.this.type, DownloadAdapter.this.mLevel);
         }

         // Applies the binding changes now rather than on the next frame, so a recycled row does
         // not show stale values.
         this.playDownloadItemBinding.executePendingBindings();
      }

      public final PlayDownloadItemBinding getPlayDownloadItemBinding() {
         return this.playDownloadItemBinding;
      }

      /**
       * The holder's itemView stays the root of the binding passed to the constructor, even after
       * this setter replaces the binding.
       */
      public final void setPlayDownloadItemBinding(PlayDownloadItemBinding playDownloadItemBinding) {
         this.playDownloadItemBinding = playDownloadItemBinding;
      }

      public DownloadAdapterViewHolder(PlayDownloadItemBinding playDownloadItemBinding) {
         super(playDownloadItemBinding.getRoot());
         this.playDownloadItemBinding = playDownloadItemBinding;
      }
   }
}
