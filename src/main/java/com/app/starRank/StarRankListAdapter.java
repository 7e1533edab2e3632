/*
 * Binds ranked persons to rows of a RecyclerView whose header handling comes from
 * BaseHeaderAdapter. Each row is inflated through data binding into an ItemStarRankViewHolder,
 * whose bindItem writes the rank, name and popularity text, wires a button that passes a scheme
 * URI with the person's id to RouterManager, and sizes the avatar by position.
 */
package com.app.starRank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.base.BaseHeaderAdapter;
import com.app.databinding.ItemStarRankBinding;
import com.app.route.RouterManager;
import com.app.service.response.RspPersonRank.DataBean.PersonsBean;
import com.app.util.AppUtils;

public final class StarRankListAdapter extends BaseHeaderAdapter<PersonsBean> {
    public StarRankListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public RecyclerView.ViewHolder initViewHolder(ViewGroup viewGroup) {
        ItemStarRankBinding binding = (ItemStarRankBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_star_rank, viewGroup, false);

        return new StarRankListAdapter.ItemStarRankViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PersonsBean item = this.getItem(position);
        // A null item skips binding, so a recycled holder keeps whatever it showed before.
        if (item != null)
            ((StarRankListAdapter.ItemStarRankViewHolder) holder).bindItem(item, position);

    }

    public final class ItemStarRankViewHolder extends RecyclerView.ViewHolder {
        public ItemStarRankBinding binding;

        // The first three ranks get a larger avatar.
        private final void renderAvatar(String img, int position) {
            ImageView avatar = this.binding.avatar;
            android.view.ViewGroup.LayoutParams params = avatar.getLayoutParams();
            // Positions 0 to 3 get the 70dp size and all others 50dp, converted to pixels by
            // dp2px.
            if (position <= 3) {
                params.width = AppUtils.INSTANCE.dp2px(70.0F);
                params.height = AppUtils.INSTANCE.dp2px(70.0F);
            } else {
                params.width = AppUtils.INSTANCE.dp2px(50.0F);
                params.height = AppUtils.INSTANCE.dp2px(50.0F);
            }

            ImageView avatarView = this.binding.avatar;
            // Params are set back on every bind because a recycled holder may still carry the size
            // used at another position.
            avatarView.setLayoutParams(params);
            this.binding.avatar.setImageURI(img);
        }

        public final void bindItem(final PersonsBean item, int position) {
            TextView textView = this.binding.sort;
            textView.setText(String.valueOf(item.getSort()));
            textView = this.binding.name;
            textView.setText(item.getName());
            textView = this.binding.popularity;
            String popularity = item.getPopularity_s();
            // A null popularity is shown as empty text.
            if (popularity == null) {
                popularity = "";
            }

            textView.setText(popularity);
            // The listener captures this item, so it is replaced on each bind and always routes to
            // the id of the row's current person.
            this.binding.button.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    RouterManager.INSTANCE.handleScheme("hjsq://actor?id=" + item.getId());
                }
            });
            this.renderAvatar(item.getFigure(), position);
        }

        public final ItemStarRankBinding getBinding() {
            return this.binding;
        }

        public final void setBinding(ItemStarRankBinding binding) {
            this.binding = binding;
        }

        public ItemStarRankViewHolder(ItemStarRankBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
