/*
 * Drives a list of four preset device names. Tapping a row makes its view model post a selection
 * event, and this adapter, subscribed on the main thread, copies the chosen name into an optional
 * EditText. The adapter registers itself with the event bus in its constructor, so its owner must
 * call unregister when done. Otherwise the bus keeps a reference to the adapter and keeps
 * delivering events to it.
 */
package com.app.mine.mydevice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.base.BaseSimpleAdapter;
import com.app.databinding.ItemDeviceNameBinding;
import com.app.event.EventMessage;
import com.app.mine.mydevice.viewmodel.ItemDeviceNameViewModel;
import com.app.util.EventBusUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class DeviceNameAdapter extends BaseSimpleAdapter<String> {
    /**
     * Target for selected names. It is null when built with the one-argument constructor, and then
     * selection events change nothing.
     */
    public EditText mEditText;

    public DeviceNameAdapter(Context context) {
        super(context);
        ArrayList<String> list = new ArrayList<>();
        list.add("客厅中的电视");
        list.add("主卧中的电视");
        list.add("次卧中的电视");
        list.add("书房中的电视");
        setDatas(list);
        // Registration happens for every instance, including those made through the two-argument
        // constructor, which runs this constructor first.
        EventBusUtils.INSTANCE.register(this);
    }

    public DeviceNameAdapter(Context context, EditText editText) {
        this(context);
        mEditText = editText;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DeviceNameViewHolder) holder).bindItem(getItem(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDeviceNameBinding binding = (ItemDeviceNameBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_device_name,
                parent,
                false);
        return new DeviceNameViewHolder(binding);
    }

    public final class DeviceNameViewHolder extends RecyclerView.ViewHolder {
        public final ItemDeviceNameBinding mBinding;

        public DeviceNameViewHolder(ItemDeviceNameBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }

        /**
         * The view model is created only on the first bind and is then reused as the holder is
         * recycled, with its name overwritten. executePendingBindings applies the new name at
         * once, so a recycled row does not briefly show the previous name.
         */
        public final void bindItem(String itemName) {
            if (mBinding.getViewModel() == null) {
                mBinding.setViewModel(new ItemDeviceNameViewModel());
            }
            ItemDeviceNameViewModel viewModel = mBinding.getViewModel();
            if (viewModel != null) {
                viewModel.renderItemView(itemName);
            }
            mBinding.executePendingBindings();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventFromItem(EventMessage<String> message) {
        // Messages with a null or empty tag are dropped before the comparison, which also avoids
        // calling equals on a null tag.
        if (TextUtils.isEmpty(message.mTag)) {
            return;
        }
        if (message.mTag.equals(ItemDeviceNameViewModel.Companion.getItem_device_name_selected())) {
            EditText editText = mEditText;
            if (editText != null) {
                editText.setText(message.mObj);
            }
        }
    }

    public final void unregister() {
        EventBusUtils.INSTANCE.unRegister(this);
    }
}
