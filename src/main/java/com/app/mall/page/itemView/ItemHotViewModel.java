/*
 * Supplies the display values for one hot-product row and opens that product's detail screen on
 * click. bindItem stores the product and turns its cent prices into currency strings: the list
 * price is struck through and the net price is left plain. It then sets the image and title fields
 * that the layout observes. onItemClick sends the stored product to MallDetailActivity, so a click
 * before any bind starts nothing.
 */
package com.app.mall.page.itemView;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;

import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;
import com.app.mall.data.Product;
import com.app.mall.detail.MallDetailActivity;
import kotlin.Metadata;

@Metadata
public final class ItemHotViewModel {
    public final Context context;

    public ItemHotViewModel(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        this.context = context;

        // netPrice and price start out with null values, while thumb and title start out as empty
        // strings, so an unbound row shows blank text.
        this.netPrice = new ObservableField<>();
        this.price = new ObservableField<>();
        this.thumb = new ObservableField<>("");
        this.title = new ObservableField<>("");
    }

    public final Context getContext() {
        return this.context;
    }

    public Product product;
    public ObservableField<SpannableString> netPrice;
    public ObservableField<SpannableString> price;
    public ObservableField<String> thumb;
    public ObservableField<String> title;

    public final Product getProduct() {
        return this.product;
    }

    public final ObservableField<SpannableString> getNetPrice() {
        return this.netPrice;
    }

    public final ObservableField<SpannableString> getPrice() {
        return this.price;
    }

    public final ObservableField<String> getThumb() {
        return this.thumb;
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

    public final void setProduct(Product product1) {
        product = product1;
    }

    public final void setNetPrice(ObservableField<SpannableString> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");

        netPrice = observableField;
    }

    public final void setPrice(ObservableField<SpannableString> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");

        price = observableField;
    }

    public final void setThumb(ObservableField<String> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");

        thumb = observableField;
    }

    public final void setTitle(ObservableField<String> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");

        title = observableField;
    }

    /**
     * Divides by 100 as a float and uses the float's default string form. For example, 1999 gives
     * "19.99", 1000 gives "10.0" and 5 gives "0.05".
     */
    public final String centToYuan(int num) {
        return String.valueOf((num / 100.0f));
    }

    public final void bindItem(Product product) {
        Intrinsics.checkParameterIsNotNull(product, "product");

        this.product = product;

        StrikethroughSpan priceSpan = new StrikethroughSpan();

        // The string is the currency sign and a space followed by the converted amount; for a
        // price of 1999 it reads as the sign followed by "19.99".
        SpannableString priceString = new SpannableString(
                "\u00A5 " + centToYuan(product.getPrice()));
        // The span runs from index 0 to the full length, so both the currency sign and the number
        // are struck through.
        priceString.setSpan(priceSpan, 0, priceString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        this.price.set(priceString);

        // The net price is built the same way but without a span, so it shows as normal text next
        // to the struck list price.
        this.netPrice.set(new SpannableString("\u00A5 " + centToYuan(product.getNet_price())));
        this.thumb.set(product.getThumb());
        this.title.set(product.getTitle());
    }


    /**
     * The intent is built first but started only once a product has been bound. The product goes
     * in the "good_item" extra, which requires Product to be Parcelable or Serializable.
     */
    public final void onItemClick() {
        Intent intent = new Intent(this.context, MallDetailActivity.class);

        if (this.product != null) {
            intent.putExtra("good_item", this.product);
            this.context.startActivity(intent);
        }
    }
}
