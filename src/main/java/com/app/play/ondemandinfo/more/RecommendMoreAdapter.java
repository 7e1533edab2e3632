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
    public final Context context;

    public RecommendMoreAdapter(Context context2) {
        super(context2);
        Intrinsics.checkParameterIsNotNull(context2, "context");
        this.context = context2;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        // This cast holds only because onCreateViewHolder returns nothing but
        // RecommendMoreViewHolder.
        RecommendMoreViewHolder recommendMoreViewHolder = (RecommendMoreViewHolder) viewHolder;
        Object obj = this.mList.get(i);
        Intrinsics.checkExpressionValueIsNotNull(obj, "mList[position]");
        recommendMoreViewHolder.render((RspPerifMore.DataBean) obj);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToParent is false because the RecyclerView attaches the row itself.
        Object inflate = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_recommend_more, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "binding");
        return new RecommendMoreViewHolder((ItemRecommendMoreBinding) inflate);
    }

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
            TextView textView = this.binding.textName;
            Intrinsics.checkExpressionValueIsNotNull(textView, "binding.textName");
            textView.setText(dataBean.getTitle());
            SimpleDraweeView simpleDraweeView = this.binding.image;
            ImageChooseStrategy instance = ImageChooseStrategy.INSTANCE;
            String thumb_x = dataBean.getThumb_x();
            // A missing thumbnail becomes an empty string before URL selection, so chooseUrl never
            // gets null.
            if (thumb_x == null) {
                thumb_x = "";
            }
            // The two-in-a-row image type selects the URL variant for this grid cell. Null is
            // passed as the caller context.
            simpleDraweeView.setImageURI(Uri.parse(instance.chooseUrl(thumb_x, ImageChooseStrategy.ImageType.TYPE_TWO_IN_A_ROW)), (Object) null);
            TextView textView2 = this.binding.textIntro;
            Intrinsics.checkExpressionValueIsNotNull(textView2, "binding.textIntro");
            textView2.setText(dataBean.getViews());
            // Opens the selected video through the app's scheme router
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The item id is appended unchanged as the scheme's id query value.
                    RouterManager.INSTANCE.handleScheme("hjsq://little_video_play?id=" + dataBean.getId());
                }
            });
        }
    }
}
