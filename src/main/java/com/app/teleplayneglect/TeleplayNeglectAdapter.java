/*
 * Binds RspTeleplayNeglect.DataBean items to rows that are sized to the full window width at a
 * fixed aspect ratio. Each row shows a wide thumbnail, a name and a description. It attaches a
 * TeleplayNeglectItemClickListener holding that item. BaseSimpleAdapter supplies the context and
 * item lookup by position.
 */
package com.app.teleplayneglect;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.app.R;
import com.app.base.BaseSimpleAdapter;
import com.app.databinding.ItemTeleplayNeglectBinding;
import com.app.service.response.RspTeleplayNeglect;
import com.app.util.AppUtils;
import com.app.util.ImageChooseStrategy;
import com.facebook.drawee.view.SimpleDraweeView;

public final class TeleplayNeglectAdapter extends BaseSimpleAdapter<RspTeleplayNeglect.DataBean> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        ((TeleplayNeglectAdapter.TeleplayNeglectViewHolder) holder).bind(this.getItem(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflated with a null parent, so the root gets no layout params from the RecyclerView;
        // bind sets explicit params for that reason.
        ItemTeleplayNeglectBinding binding = (ItemTeleplayNeglectBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_teleplay_neglect, null, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        return new TeleplayNeglectAdapter.TeleplayNeglectViewHolder(binding);
    }

    public TeleplayNeglectAdapter(Context mContext) {
        super(mContext);
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
    }


    /**
     * An inner, non-static class so that bind can read the adapter's mContext to measure the
     * window.
     */
    public final class TeleplayNeglectViewHolder extends RecyclerView.ViewHolder {

        public final ItemTeleplayNeglectBinding binding;

        public final void bind(RspTeleplayNeglect.DataBean item) {
            AppUtils appUtils = AppUtils.INSTANCE;
            Context context = TeleplayNeglectAdapter.this.mContext;
            Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
            int winWidth = appUtils.getWinWidth(context);
            // full window width at a 16:9 aspect ratio
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(winWidth, winWidth * 9 / 16);
            View root = this.binding.getRoot();
            Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
            // The params are rebuilt on every bind, so a recycled row picks up the current window
            // width.
            root.setLayoutParams((ViewGroup.LayoutParams) params);
            SimpleDraweeView imageView = this.binding.iv;
            ImageChooseStrategy.ImageType imageType = ImageChooseStrategy.ImageType.TYPE_SCREEN_WIDE;
            String thumbUrl = item != null ? item.getThumb_x() : null;
            // A null item or a missing thumbnail becomes an empty string so that chooseUrl and
            // Uri.parse always get a non-null argument.
            if (thumbUrl == null) {
                thumbUrl = "";
            }
            imageView.setImageURI(Uri.parse(ImageChooseStrategy.INSTANCE.chooseUrl(thumbUrl, imageType)), null);
            TextView textView = this.binding.title;
            Intrinsics.checkExpressionValueIsNotNull(textView, "binding.title");
            String text = item != null ? item.getName() : null;
            // A null item leaves both texts empty, because setText(null) clears the TextView.
            textView.setText(text);
            textView = this.binding.des;
            Intrinsics.checkExpressionValueIsNotNull(textView, "binding.des");
            text = item != null ? item.getDesc() : null;
            textView.setText(text);
            // A fresh listener is set on every bind, so a recycled row never keeps the previous
            // item's listener.
            this.binding.getRoot().setOnClickListener(
     new TeleplayNeglectItemClickListener(item));
        }

        public final ItemTeleplayNeglectBinding getBinding() {
            return this.binding;
        }

        public TeleplayNeglectViewHolder(ItemTeleplayNeglectBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            this.binding = binding;
        }
    }
}
