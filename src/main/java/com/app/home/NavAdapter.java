/*
 * Shows NavIconBean entries in a RecyclerView, one channel_nav_item row each. setData stores the
 * list and refreshes all rows. onCreateViewHolder inflates a row through data binding, and
 * NavViewHolder.bindNav gives each row a ChannelNavViewModel that is kept while the holder is
 * recycled. setData must come before the adapter is used, since getData and getItemCount throw
 * while no list is set.
 */
package com.app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.app.R;
import com.app.databinding.ChannelNavItemBinding;
import com.app.home.databinding.ChannelNavViewModel;
import com.app.home.lehoo.NavIconBean;

import java.util.List;

public final class NavAdapter extends RecyclerView.Adapter<NavAdapter.NavViewHolder> {

    public final Context mContext;
    /**
     * Null until setData, and in that state getItemCount and getData throw
     * UninitializedPropertyAccessException.
     */
    public List<NavIconBean> mData;

    public NavAdapter(Context context) {
        mContext = context;
    }

    public final List<NavIconBean> getData() {
        List<NavIconBean> list = mData;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mData");
            throw null;
        } else {
            return list;
        }
    }

    public final void setData(List<NavIconBean> data) {

        mData = data;

        // Rebinds every row, with no per-item change tracking.
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        List<NavIconBean> list = mData;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mData");
            throw null;
        } else {
            return list.size();
        }
    }

    @Override
    public void onBindViewHolder(NavViewHolder holder, int position) {

        // Reads mData directly; getItemCount has already required it to be set for any position
        // the RecyclerView asks for.
        NavIconBean navIconBean = mData.get(position);
        holder.bindNav(navIconBean);
    }

    @Override
    public NavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.channel_nav_item,
                parent,
                false
        );

        // The cast holds because channel_nav_item is a data-binding layout whose generated class
        // is ChannelNavItemBinding.
        ChannelNavItemBinding channelNavItemBinding = (ChannelNavItemBinding) viewDataBinding;
        Intrinsics.checkNotNullExpressionValue(channelNavItemBinding, "channelNavItemBinding");
        return new NavViewHolder(channelNavItemBinding);
    }

    public final class NavViewHolder extends RecyclerView.ViewHolder {
        public ChannelNavItemBinding mChannelNavItemBinding;

        public NavViewHolder(ChannelNavItemBinding channelNavItemBinding) {

            super(channelNavItemBinding.getRoot());
            mChannelNavItemBinding = channelNavItemBinding;
        }


        public final void bindNav(NavIconBean navIconBean) {
            Intrinsics.checkNotNullParameter(navIconBean, "navIconBean");

            // The view model is created once per holder and stored in the binding, so a recycled
            // row reuses it and bindNavItem overwrites its fields.
            if (this.mChannelNavItemBinding.getChannelNavViewModel() == null) {
                ChannelNavViewModel channelNavViewModel = new ChannelNavViewModel();
                this.mChannelNavItemBinding.setChannelNavViewModel(channelNavViewModel);
            }
            ChannelNavViewModel channelNavViewModelx = this.mChannelNavItemBinding.getChannelNavViewModel();
            if (channelNavViewModelx != null) {
                // Every row gets the total list size, for example 5 for a five-icon list, which
                // the layout can read through the view model's itemCount.
                channelNavViewModelx.setItemCount(NavAdapter.this.getItemCount());
            }

            ChannelNavViewModel channelNavViewModel1 = this.mChannelNavItemBinding.getChannelNavViewModel();
            if (channelNavViewModel1 != null) {
                channelNavViewModel1.bindNavItem(navIconBean);
            }

            // Applies the new values at once instead of on the next frame, so a recycled row does
            // not briefly show the previous icon's image or title.
            this.mChannelNavItemBinding.executePendingBindings();
        }

        public final ChannelNavItemBinding getMChannelNavItemBinding$app_xiaomiRelease() {
            return this.mChannelNavItemBinding;
        }

        public final void setMChannelNavItemBinding$app_xiaomiRelease(ChannelNavItemBinding channelNavItemBinding) {

            mChannelNavItemBinding = channelNavItemBinding;
        }
    }
}
