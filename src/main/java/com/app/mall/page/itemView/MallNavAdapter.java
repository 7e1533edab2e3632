/*
 * Lists quick-navigation icons in a RecyclerView, inflating each cell from mall_channel_nav_item
 * with data binding. setData must be called before the RecyclerView asks for the item count,
 * because getItemCount, getData and onBindViewHolder all throw while mData is unset. Each holder
 * creates one MallChannelNavViewModel for its binding on first bind and reuses it afterwards. On
 * every bind it rebinds that view model to the icon at the current position.
 */
package com.app.mall.page.itemView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.databinding.MallChannelNavItemBinding;
import kotlin.jvm.internal.Intrinsics;
import com.app.mall.data.MallNavIconBean;
import kotlin.Metadata;

import java.util.List;

@Metadata
public final class MallNavAdapter extends RecyclerView.Adapter<MallNavAdapter.NavViewHolder> {
    /**
     * Holds the caller's list itself, not a copy; later edits the caller makes to it reach the
     * screen only after another notify call.
     */
    public List<MallNavIconBean> mData;
    public final Context mContext;

    public MallNavAdapter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "mContext");
        this.mContext = context;
    }

    public final List<MallNavIconBean> getData() {
        List<MallNavIconBean> list = this.mData;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mData");
            throw null;
        }
        return list;
    }

    @Override
    public int getItemCount() {
        List<MallNavIconBean> list = this.mData;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mData");
            throw null;
        }
        return list.size();
    }

    public final void setData(List<MallNavIconBean> list) {
        Intrinsics.checkParameterIsNotNull(list, "data");
        this.mData = list;
        // Always a full refresh, so every visible cell rebinds even when only one icon changed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(NavViewHolder navViewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(navViewHolder, "holder");
        List<MallNavIconBean> list = this.mData;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mData");
            throw null;
        }
        navViewHolder.bindNav(list.get(position));
    }

    @Override
    public NavViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        MallChannelNavItemBinding channelNavItemBinding = (MallChannelNavItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.mall_channel_nav_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(channelNavItemBinding, "channelNavItemBinding");
        return new NavViewHolder(channelNavItemBinding);
    }

    @Metadata
    public final class NavViewHolder extends RecyclerView.ViewHolder {
        public MallChannelNavItemBinding mMallChannelNavItemBinding;

        public NavViewHolder(MallChannelNavItemBinding mallChannelNavItemBinding) {
            super(mallChannelNavItemBinding.getRoot());
            this.mMallChannelNavItemBinding = mallChannelNavItemBinding;
        }

        /**
         * The view model is created once per binding, with type 0 and the adapter's context, so it
         * survives recycling; bindNavItem overwrites its image and title each time.
         */
        public final void bindNav(MallNavIconBean navIconBean) {
            Intrinsics.checkParameterIsNotNull(navIconBean, "navIconBean");
            if (this.mMallChannelNavItemBinding.getChannelNavViewModel() == null) {
                MallChannelNavViewModel mallChannelNavViewModel = new MallChannelNavViewModel(0, MallNavAdapter.this.mContext);
                this.mMallChannelNavItemBinding.setChannelNavViewModel(mallChannelNavViewModel);
            }
            MallChannelNavViewModel channelNavViewModel = this.mMallChannelNavItemBinding.getChannelNavViewModel();
            if (channelNavViewModel != null) {
                // Every cell receives the total count, for example 5 in a five-icon list,
                // recomputed on each bind.
                channelNavViewModel.setItemCount(MallNavAdapter.this.getItemCount());
            }
            MallChannelNavViewModel channelNavViewModel2 = this.mMallChannelNavItemBinding.getChannelNavViewModel();
            if (channelNavViewModel2 != null) {
                channelNavViewModel2.bindNavItem(navIconBean);
            }
            // Pushes the new values into the views now, before the RecyclerView lays out this
            // cell, rather than on the next frame.
            this.mMallChannelNavItemBinding.executePendingBindings();
        }

        public final MallChannelNavItemBinding getMMallChannelNavItemBinding$app__360sjzsRelease() {
            return this.mMallChannelNavItemBinding;
        }

        public final void setMMallChannelNavItemBinding$app__360sjzsRelease(MallChannelNavItemBinding mallChannelNavItemBinding) {
            Intrinsics.checkParameterIsNotNull(mallChannelNavItemBinding, "<set-?>");
            this.mMallChannelNavItemBinding = mallChannelNavItemBinding;
        }
    }
}
