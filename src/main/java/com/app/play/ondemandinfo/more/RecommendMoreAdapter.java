/*
 * Lists the entries of a more page: onCreateViewHolder inflates item_recommend_more for each row,
 * and onBindViewHolder takes the entry at that position from the base adapter's mList and has the
 * row's holder render it. Rendering fills the title, a thumbnail URL picked through
 * ImageChooseStrategy and the view count, and sets a click that routes to the video by id.
 */
package com.app.play.ondemandinfo.more;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.app.R;
import com.app.base.BaseSimpleAdapter;
import com.app.databinding.ItemRecommendMoreBinding;
import com.app.route.RouterManager;
import com.app.service.response.RspPerifMore;
import com.app.util.ImageChooseStrategy;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RecommendMoreAdapter extends BaseSimpleAdapter<RspPerifMore.DataBean> {
    /**
     * Used to get a LayoutInflater when rows are created.
     */
    public final Context context;

    public RecommendMoreAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        // The cast holds because onCreateViewHolder only ever creates RecommendMoreViewHolder.
        RecommendMoreViewHolder recommendMoreViewHolder = (RecommendMoreViewHolder) viewHolder;
        RspPerifMore.DataBean item = this.mList.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "mList[position]");
        recommendMoreViewHolder.render(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        ItemRecommendMoreBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_recommend_more, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        return new RecommendMoreViewHolder(binding);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public final class RecommendMoreViewHolder extends RecyclerView.ViewHolder {
        public final ItemRecommendMoreBinding binding;

        public RecommendMoreViewHolder(ItemRecommendMoreBinding itemRecommendMoreBinding) {
            super(itemRecommendMoreBinding.getRoot());
            Intrinsics.checkParameterIsNotNull(itemRecommendMoreBinding, "binding");
            this.binding = itemRecommendMoreBinding;
        }

        public final ItemRecommendMoreBinding getBinding() {
            return this.binding;
        }

        public final void render(RspPerifMore.DataBean dataBean) {
            Intrinsics.checkParameterIsNotNull(dataBean, "dataBean");
            TextView nameView = this.binding.textName;
            Intrinsics.checkExpressionValueIsNotNull(nameView, "binding.textName");
            nameView.setText(dataBean.getTitle());
            SimpleDraweeView simpleDraweeView = this.binding.image;
            ImageChooseStrategy instance = ImageChooseStrategy.INSTANCE;
            String thumb_x = dataBean.getThumb_x();
            // A missing thumbnail becomes an empty string so chooseUrl always gets a non-null
            // value.
            if (thumb_x == null) {
                thumb_x = "";
            }
            // TYPE_TWO_IN_A_ROW tells chooseUrl which layout the image is picked for.
            simpleDraweeView.setImageURI(Uri.parse(instance.chooseUrl(thumb_x, ImageChooseStrategy.ImageType.TYPE_TWO_IN_A_ROW)), null);
            TextView introView = this.binding.textIntro;
            Intrinsics.checkExpressionValueIsNotNull(introView, "binding.textIntro");
            // The view count fills the intro line.
            introView.setText(dataBean.getViews());
            // Opens the selected video through the app's scheme router
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The listener is replaced on every render, so a recycled row always opens the
                    // entry it currently shows; the id is appended to the scheme in its string
                    // form.
                    RouterManager.INSTANCE.handleScheme("hjsq://little_video_play?id=" + dataBean.getId());
                }
            });
        }
    }
}
