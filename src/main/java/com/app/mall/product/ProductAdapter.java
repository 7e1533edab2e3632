/*
 * Binds Product items into a grid of cards with square images through the item_product
 * data-binding layout. onCreateViewHolder inflates one ProductViewHolder per row, and
 * onBindViewHolder hands it the item at that position. bind sizes the image from the window width,
 * decorates the title by shop type, and fills the price, net price, commission, coupon and sales
 * texts. It then sets visibility from the coupon amount and the user's rate, and adds a click that
 * opens MallDetailActivity with the product.
 */
package com.app.mall.product;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.base.BaseSimpleAdapter;
import com.app.databinding.ItemProductBinding;
import kotlin.jvm.internal.Intrinsics;
import com.app.libuser.bean.UserInfoUtil;
import com.app.mall.custom.CenterAlignImageSpan;
import com.app.mall.data.Product;
import com.app.mall.detail.MallDetailActivity;
import kotlin.Metadata;
import com.app.util.AppUtils;
import com.app.util.ResourceUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import android.content.Intent;

@Metadata
public final class ProductAdapter extends BaseSimpleAdapter<Product> {
    public final Context context;


    // Makes the view a square that fits two columns separated by three gaps.
    private final void setLayoutParam(View view, int spanSpace) {
        // Example: winWidth 1080 and spanSpace 12 give (1080 - 36) / 2 = 522 pixels for both width
        // and height; integer division drops any odd pixel.
        int winWidth = AppUtils.INSTANCE.getWinWidth(view.getContext());
        // Changes the params already on the view and sets them back so a new layout pass is
        // requested; the view must already have layout params.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (winWidth - 3 * spanSpace) / 2;
        layoutParams.width = (winWidth - 3 * spanSpace) / 2;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // A null item leaves the holder as it was.
        Product product = getItem(position);
        if (product != null) {
            // The cast holds because onCreateViewHolder only returns ProductViewHolder.
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            Intrinsics.checkExpressionValueIsNotNull(product, "it");
            productViewHolder.bind(product);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflated with the adapter's context and no parent, so the root is not attached here and
        // RecyclerView attaches it itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_product, null, false);
        ItemProductBinding itemProductBinding = (ItemProductBinding) binding;
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");

        return new ProductViewHolder(itemProductBinding);
    }

    public ProductAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }


    public final Context getContext() {
        return context;
    }


    @Metadata
    public final class ProductViewHolder extends RecyclerView.ViewHolder {

        public final ItemProductBinding binding;

        public final ItemProductBinding getBinding() {
            return binding;
        }

        public final void bind(final Product item) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            SimpleDraweeView simpleDraweeView = binding.image;
            Intrinsics.checkExpressionValueIsNotNull(simpleDraweeView, "binding.image");
            simpleDraweeView.setImageURI(item.getThumb());
            // Recomputed on every bind, so the image stays square at the current window width.
            setLayoutParam(simpleDraweeView, ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.mall_padding_list));
            TextView textView = binding.textName;
            Intrinsics.checkExpressionValueIsNotNull(textView, "binding.textName");
            // Shop types 1 and 2 each put a different drawable before the title; any other value
            // shows the plain title.
            if (item.getShop_type() == 1) {
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(mContext, R.drawable.img_mall);
                // The two leading spaces give the span a character to replace: the image covers
                // index 0, and the second space remains as a gap before the title.
                SpannableString spannableString = new SpannableString("  " + item.getTitle());
                spannableString.setSpan(imageSpan, 0, 1, ImageSpan.ALIGN_BOTTOM | Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            } else if (item.getShop_type() == 2) {
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(mContext, R.drawable.img_t);
                SpannableString spannableString = new SpannableString("  " + item.getTitle());
                spannableString.setSpan(imageSpan, 0, 1, ImageSpan.ALIGN_BOTTOM | Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            } else {
                textView.setText(item.getTitle());
            }
            // The strike-through covers the whole string, currency symbol included.
            SpannableString spannableString = new SpannableString("¥ " + AppUtils.INSTANCE.centToYuan(item.getPrice()));
            spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), ImageSpan.ALIGN_BOTTOM | Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            TextView alias = binding.price;
            Intrinsics.checkExpressionValueIsNotNull(alias, "binding.price");
            alias.setText(spannableString);
            // The commission amount comes from UserInfoUtil.getRateCommission applied to the
            // item's commission, behind a fixed label.
            SpannableString commissionPriceText = new SpannableString("预估佣金 ¥" + UserInfoUtil.INSTANCE.getRateCommission(item.getCommission()));
            TextView commissionPrice = binding.commissionPrice;
            Intrinsics.checkExpressionValueIsNotNull(commissionPrice, "binding.commissionPrice");
            commissionPrice.setText(commissionPriceText);
            // A zero rate hides the commission line; both branches set visibility because holders
            // are recycled and would otherwise keep the last item's state.
            if (UserInfoUtil.INSTANCE.getRate() == 0) {
                commissionPrice.setVisibility(View.GONE);
            } else {
                commissionPrice.setVisibility(View.VISIBLE);
            }

            TextView priceView = binding.netPrice;
            Intrinsics.checkExpressionValueIsNotNull(priceView, "binding.netPrice");
            priceView.setText("¥ " + AppUtils.INSTANCE.centToYuan(item.getNet_price()));
            TextView coupon = binding.coupon;
            Intrinsics.checkExpressionValueIsNotNull(coupon, "binding.coupon");
            coupon.setText(AppUtils.INSTANCE.formatPrice(item.getCoupon_price()) + "元券");
            TextView sold = binding.sold;
            Intrinsics.checkExpressionValueIsNotNull(sold, "binding.sold");
            sold.setText("月销：" + item.getVolume());
            // A zero coupon amount hides both the coupon label and the struck-through price,
            // leaving the net price; any other amount shows both again.
            if (item.getCoupon_price() == 0) {
                coupon = binding.coupon;
                Intrinsics.checkExpressionValueIsNotNull(coupon, "binding.coupon");
                coupon.setVisibility(View.GONE);
                priceView = binding.price;
                Intrinsics.checkExpressionValueIsNotNull(priceView, "binding.price");
                priceView.setVisibility(View.GONE);
            } else {
                coupon = binding.coupon;
                Intrinsics.checkExpressionValueIsNotNull(coupon, "binding.coupon");
                coupon.setVisibility(View.VISIBLE);
                priceView = binding.price;
                Intrinsics.checkExpressionValueIsNotNull(priceView, "binding.price");
                priceView.setVisibility(View.VISIBLE);
            }
            // A new listener replaces the old one on each bind, so a click always carries the item
            // currently bound.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Intent intent = new Intent(ProductAdapter.this.getContext(), MallDetailActivity.class);
                    // The product travels under the extra key good_item.
                    intent.putExtra("good_item", item);
                    ProductAdapter.this.getContext().startActivity(intent);
                }
            });
        }


        public ProductViewHolder(ItemProductBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            this.binding = binding;
        }
    }
}
