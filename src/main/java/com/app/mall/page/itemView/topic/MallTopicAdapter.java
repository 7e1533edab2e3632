/*
 * Shows each MallNavIconBean through the mall_channel_topic_item data-binding layout. Each
 * NavViewHolder creates its MallChannelNavViewModel on its first bind and reuses it afterwards.
 * Every bind passes the adapter's current item count and then the item to that model, and flushes
 * the bindings at once.
 */
package com.app.mall.page.itemView.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.base.BaseSimpleAdapter;
import com.app.databinding.MallChannelTopicItemBinding;
import kotlin.jvm.internal.Intrinsics;
import com.app.mall.data.MallNavIconBean;
import com.app.mall.page.itemView.MallChannelNavViewModel;
import kotlin.Metadata;
import com.app.util.Log;

@Metadata
public final class MallTopicAdapter extends BaseSimpleAdapter<MallNavIconBean> {

    public MallTopicAdapter(Context ctx) {
        super(ctx);
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates NavViewHolder instances; a null
        // item from getItem is ignored inside bindNav.
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        ((NavViewHolder) holder).bindNav(getItem(position));
    }

    @Override
    public NavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The parent is passed so the root gets layout params from the RecyclerView, while
        // attachToRoot is false because the RecyclerView attaches the view itself.
        MallChannelTopicItemBinding channelNavItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext())
                , R.layout.mall_channel_topic_item, parent, false);

        Intrinsics.checkExpressionValueIsNotNull(channelNavItemBinding, "channelNavItemBinding");
        NavViewHolder navViewHolder = new NavViewHolder(channelNavItemBinding);
        return navViewHolder;
    }


    @Metadata
    public final class NavViewHolder extends RecyclerView.ViewHolder {
        public MallChannelTopicItemBinding mBinding;

        public NavViewHolder(MallChannelTopicItemBinding mBinding) {
            super(mBinding.getRoot());
            Intrinsics.checkParameterIsNotNull(mBinding, "mBinding");
            this.mBinding = mBinding;
        }

        public final MallChannelTopicItemBinding getMBinding$app__360sjzsRelease() {
            return mBinding;
        }

        public final void setMBinding$app__360sjzsRelease(MallChannelTopicItemBinding mBinding) {
            Intrinsics.checkParameterIsNotNull(mBinding, "<set-?>");
            this.mBinding = mBinding;
        }

        public final void bindNav(MallNavIconBean navIconBean) {
            if (navIconBean != null) {
                Log.INSTANCE.i("mira", "bindNav " + navIconBean.getTitle());
                // Created once per holder with the fixed first argument 1 and the adapter's
                // mContext; recycled holders keep and rebind the same model.
                if (mBinding.getChannelNavViewModel() == null) {
                    MallChannelNavViewModel model = new MallChannelNavViewModel(1, mContext);
                    mBinding.setChannelNavViewModel(model);
                }

                MallChannelNavViewModel channelNavViewModel = mBinding.getChannelNavViewModel();
                if (channelNavViewModel != null) {
                    // The item count is set before bindNavItem, so the model already has the
                    // current total when it handles the item.
                    channelNavViewModel.setItemCount(getItemCount());
                }

                channelNavViewModel = mBinding.getChannelNavViewModel();
                if (channelNavViewModel != null) {
                    channelNavViewModel.bindNavItem(navIconBean);
                }

                // Applies pending binding changes now instead of on the next frame, so a recycled
                // row is not drawn with the previous item's values.
                mBinding.executePendingBindings();
            }
        }
    }
}
