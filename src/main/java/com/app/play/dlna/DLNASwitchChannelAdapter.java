/*
 * Shows a RecyclerView list of ChannelLive items with at most one selected row. Each row's
 * ItemDLNASwitchChannel view model holds the adapter's shared listener. When a row calls
 * switchChannel, the adapter stores that position and redraws every row, and each row's view model
 * compares its own position with mSelectedPosition.
 */
package com.app.play.dlna;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.base.BaseSimpleAdapter;
import com.app.data.entity.ChannelLive;
import com.app.databinding.ItemDlnaSwitchChannelBinding;

public final class DLNASwitchChannelAdapter extends BaseSimpleAdapter<ChannelLive> {
   /**
    * -1 means no selection, because no row index ever equals it.
    */
   public int mSelectedPosition = -1;
   public DLNASwitchChannelAdapter.SwitchChannelListener mSwitchChannelListener = new DLNASwitchChannelAdapter.SwitchChannelListener() {
      @Override
      public void switchChannel(int position) {
         DLNASwitchChannelAdapter.this.mSelectedPosition = position;
         // A full refresh is needed because the row that was selected before must redraw as well
         // as the new one.
         DLNASwitchChannelAdapter.this.notifyDataSetChanged();
      }
   };

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ChannelLive item = this.getItem(position);
      // A null item skips binding, so the recycled row keeps what it last showed.
      if (item != null) {
         DLNASwitchChannelAdapter.SwitchChannelViewHolder viewHolder = (DLNASwitchChannelAdapter.SwitchChannelViewHolder)holder;
         viewHolder.bindItem(position, item);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ItemDlnaSwitchChannelBinding binding = (ItemDlnaSwitchChannelBinding)DataBindingUtil.inflate(LayoutInflater.from(this.mContext), R.layout.item_dlna_switch_channel, parent, false);
      return new DLNASwitchChannelAdapter.SwitchChannelViewHolder(binding);
   }

   /**
    * Unlike the listener path, this does not refresh the list, so rows show the new selection only
    * when they are next bound.
    */
   public final void updateSelectedPosition(int position) {
      this.mSelectedPosition = position;
   }

   public DLNASwitchChannelAdapter(Context context) {
      super(context);
   }

   public interface SwitchChannelListener {
      void switchChannel(int position);
   }

   public final class SwitchChannelViewHolder extends RecyclerView.ViewHolder {
      public ItemDlnaSwitchChannelBinding mBinding;

      public final void bindItem(int position, ChannelLive channel) {
         // The view model is created once per holder and reused when the row is recycled; later
         // binds only pass in new data.
         if (this.mBinding.getViewModel() == null) {
            this.mBinding.setViewModel(new ItemDLNASwitchChannel(DLNASwitchChannelAdapter.this.mSwitchChannelListener));
         }

         ItemDLNASwitchChannel viewModel = this.mBinding.getViewModel();
         if (viewModel != null) {
            viewModel.bindItem(DLNASwitchChannelAdapter.this.mSelectedPosition, position, channel);
         }

         // Applies the binding changes immediately, so a recycled row does not briefly show the
         // previous item's values.
         this.mBinding.executePendingBindings();
      }

      public SwitchChannelViewHolder(ItemDlnaSwitchChannelBinding mBinding) {
         super(mBinding.getRoot());
         this.mBinding = mBinding;
      }
   }
}
