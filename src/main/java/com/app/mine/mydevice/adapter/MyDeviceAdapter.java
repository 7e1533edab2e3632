/*
 * Adapts a mixed list of device rows and section title rows. Each item's own type decides the row
 * kind. Type 2 gets a data-bound device row whose view model renders the item. Any other type gets
 * a static title layout that is never bound to data.
 */
package com.app.mine.mydevice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.base.BaseSimpleAdapter;
import com.app.controller.client.bean.MyDeviceItem;
import com.app.databinding.ItemMyDeviceBinding;
import com.app.mine.mydevice.viewmodel.ItemMyDeviceViewModel;

public final class MyDeviceAdapter extends BaseSimpleAdapter<MyDeviceItem> {

    public MyDeviceAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // A null item falls back to the device row type, so it still gets a bound row whose view
        // model renders empty labels.
        MyDeviceItem deviceItem = getItem(position);
        // 2 is the device row type; any other type is a title row
        return deviceItem != null ? deviceItem.getItemType() : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Title rows carry no data, so only device holders are bound and title holders are
        // skipped.
        MyDeviceViewHolder deviceViewHolder = holder instanceof MyDeviceViewHolder ? (MyDeviceViewHolder) holder : null;
        if (deviceViewHolder != null) {
            deviceViewHolder.bindItem(getItem(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 2) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_related_device_title, parent, false);
            return new DeviceTitleViewHolder(view);
        }
        ItemMyDeviceBinding binding = (ItemMyDeviceBinding) DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.item_my_device,
                parent,
                false);
        return new MyDeviceViewHolder(binding);
    }

    public final class MyDeviceViewHolder extends RecyclerView.ViewHolder {
        public final ItemMyDeviceBinding mBinding;

        public MyDeviceViewHolder(ItemMyDeviceBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }

        /**
         * The view model is created once per holder and reused on recycle. executePendingBindings
         * pushes the new values into the views before the row is drawn.
         */
        public final void bindItem(MyDeviceItem deviceItem) {
            if (mBinding.getViewModel() == null) {
                mBinding.setViewModel(new ItemMyDeviceViewModel());
            }
            ItemMyDeviceViewModel viewModel = mBinding.getViewModel();
            if (viewModel != null) {
                viewModel.renderItemView(deviceItem);
            }
            mBinding.executePendingBindings();
        }
    }

    /**
     * Holds only the inflated title view; nothing in it changes per position.
     */
    public final class DeviceTitleViewHolder extends RecyclerView.ViewHolder {
        public DeviceTitleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
