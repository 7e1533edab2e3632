/*
 * Horizontal strip of feed items. onCreateViewHolder inflates a data-bound cell, and
 * onBindViewHolder casts the holder and passes it the item at that position in the base class's
 * mList. bind sets the title, the thumbnail and the tap handling, which opens a route only for one
 * content type.
 */
package com.app.play.ondemandinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.app.R;
import com.app.base.BaseSimpleAdapter;
import com.app.databinding.ItemRecommendHorScrollBinding;
import com.app.route.RouterManager;
import com.app.service.response.RspVideoPerif;
import com.app.util.ImageChooseStrategy;

public final class RecommendHorScrollAdapter extends BaseSimpleAdapter<RspVideoPerif.DataBean.ItemBean.FeedsBean> {
    public final Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        RecommendHorScrollViewHolder vh = (RecommendHorScrollViewHolder) holder;
        // The item comes from the base class's mList, so a position past its size throws.
        Object item = this.mList.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "mList[position]");
        vh.bind((RspVideoPerif.DataBean.ItemBean.FeedsBean) item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        ItemRecommendHorScrollBinding binding = (ItemRecommendHorScrollBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recommend_hor_scroll, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        return (RecyclerView.ViewHolder) (new RecommendHorScrollAdapter.RecommendHorScrollViewHolder(binding));
    }

    public final Context getContext() {
        return this.context;
    }

    public RecommendHorScrollAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public final  class RecommendHorScrollViewHolder extends RecyclerView.ViewHolder {
        public final ItemRecommendHorScrollBinding binding;

        public final void bind(final RspVideoPerif.DataBean.ItemBean.FeedsBean feedsBean) {
            Intrinsics.checkParameterIsNotNull(feedsBean, "feedsBean");
            TextView textName = this.binding.textName;
            Intrinsics.checkExpressionValueIsNotNull(textName, "binding.textName");
            textName.setText((CharSequence) feedsBean.getTitle());
            // A null thumb_x is replaced by an empty string before the thumbnail URL is chosen.
            this.binding.image.setImageURI(ImageChooseStrategy.INSTANCE.chooseUrl(feedsBean.getThumb_x() != null ? feedsBean.getThumb_x() : "", ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
            // The listener is replaced on every bind, so a recycled cell acts on the current
            // feedsBean rather than on the one shown before.
            this.binding.cell1.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // 仅小视频类型可跳转播放
                    if (feedsBean.getContent_type() == 15) {
                        // The item's content id is appended to the route as its id parameter.
                        RouterManager.INSTANCE.handleScheme("hjsq://little_video_play?id=" + feedsBean.getContent_id());
                    }

                }
            }));
        }

        public final ItemRecommendHorScrollBinding getBinding() {
            return this.binding;
        }

        public RecommendHorScrollViewHolder(ItemRecommendHorScrollBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            this.binding = binding;
        }
    }
}
