/*
 * Shows a list of Device items as item_device rows. Each holder keeps a DeviceItemViewModel on its
 * binding, which is created on the first bind and reused when RecyclerView recycles the holder. On
 * every bind, renderItemView refreshes that view model with the item at the bound position.
 */
package com.app.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.base.BaseSimpleAdapter;
import com.app.controller.client.bean.Device;
import com.app.controller.viewmodel.DeviceItemViewModel;
import com.app.databinding.ItemDeviceBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeviceAdapter extends BaseSimpleAdapter<Device> {
    public DeviceAdapter(@NotNull Context mContext) {
        super(mContext);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        ((DeviceVieHolder)holder).bind(getItem(position));
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The parent is passed for layout params, but the row is not attached because RecyclerView
        // attaches rows itself.
        ItemDeviceBinding binding = (ItemDeviceBinding) DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.item_device, parent, false);
        return new DeviceVieHolder(binding);
    }

    public final class DeviceVieHolder extends RecyclerView.ViewHolder {
        public final ItemDeviceBinding mBinding;

        public DeviceVieHolder(@NotNull final ItemDeviceBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }

        public final void bind(@Nullable Device item) {
            // Created only when absent, so repeated binds on a recycled holder reuse one view
            // model instead of allocating another.
            if (mBinding.getViewModel() == null) {
                DeviceItemViewModel viewModel = new DeviceItemViewModel();
                mBinding.setViewModel(viewModel);
            }
            DeviceItemViewModel viewModel = mBinding.getViewModel();
            if (viewModel != null)
                viewModel.renderItemView(item);
            // Flushes the binding synchronously so the row shows the new device before it is laid
            // out, with no frame of stale content from the recycled holder.
            mBinding.executePendingBindings();
        }
    }
}
