/*
 * Turns one mall list entry into observable display values for a data-bound list cell, and routes
 * taps on that cell. bindChannel stores the entry through the base class and then renders it. A
 * GoodItem fills the title with a shop-type icon and sets price, sales, coupon and commission
 * text; any other non-null MallBaseItem only sets content and image and resets the ad and
 * recommendation fields. onItemClick later reads the same stored entry and acts on its runtime
 * type: it opens a web page, hands a URL to MallSchemeHandler, or opens the product detail screen.
 */
package com.app.mall.page.itemView;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.app.libuser.bean.UserInfoUtil;
import com.app.mall.custom.CenterAlignImageSpan;
import com.app.mall.custom.MallSchemeHandler;
import com.app.mall.data.GoodItem;
import com.app.mall.data.MallBaseItem;
import com.app.mall.data.MallPageItem;
import com.app.mall.data.MallWebItem;
import com.app.mall.data.Product;
import com.app.mall.detail.MallDetailActivity;
import kotlin.Metadata;
import com.app.util.AppUtils;
import com.app.util.ResourceUtil;
import com.app.util.ToastUtils;
import com.app.webview.WebViewActivity;

@Metadata
public final class MallChannelItemViewModel extends MallChannelBaseViewModel {
    public static final Companion Companion = new Companion(null);
    /**
     * Mutable static shared by every instance; Companion.getTAG reads it back.
     */
    public static String TAG = "ChannelItemViewModel";

    public ObservableField<String> peopleCount = new ObservableField<>();

    public ObservableField<CharSequence> recommendText = new ObservableField<>();

    public ObservableField<String> netPrice = new ObservableField<>("");

    public ObservableField<SpannableString> price = new ObservableField<>();

    public ObservableField<String> sold = new ObservableField<>("");

    public ObservableField<String> coupon = new ObservableField<>("");

    public ObservableField<Integer> columns = new ObservableField<>(2);

    public ObservableBoolean isAd = new ObservableBoolean(false);

    public ObservableBoolean isShowAdLogo = new ObservableBoolean(false);

    public ObservableBoolean isVideo = new ObservableBoolean(false);

    public ObservableField<Drawable> adLogo = new ObservableField<>();

    public ObservableField<Drawable> icon = new ObservableField<>();

    public ObservableField<SpannableString> commissionPrice = new ObservableField<>();

    public ObservableBoolean commissionPriceVisible = new ObservableBoolean(false);

    public ObservableField<String> dayVolume = new ObservableField<>("");

    /**
     * Starts true and becomes false only when renderItemView binds a GoodItem whose coupon price
     * is 0; a non-GoodItem bind leaves it unchanged.
     */
    public ObservableBoolean hasCoupon = new ObservableBoolean(true);

    public MallChannelItemViewModel(Activity activity) {
        super(activity);
    }

    /**
     * Divides by 100 as a float and prints with String.valueOf, so 1990 gives "19.9" and 100 gives
     * "1.0"; there is no fixed number of decimals.
     */
    private final String formatPrice(int price) {
        return String.valueOf(price / 100.f);
    }

    public final ObservableField<String> getPeopleCount() {
        return peopleCount;
    }

    /**
     * Like every ObservableField or ObservableBoolean setter here, this replaces the observable
     * object itself rather than its value, and the Intrinsics check throws on null.
     */
    public final void setPeopleCount(ObservableField<String> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");
        this.peopleCount = observableField;
    }

    /**
     * Used for any non-GoodItem entry: only content and image come from the data. Ad flags,
     * permission, recommendation text and people count are reset, while title, prices, sold,
     * coupon, icon and commission fields keep whatever an earlier bind left in them.
     */
    private final void renderItemBaseView(MallBaseItem data) {
        getContent().set(data.getContent());
        isAd.set(false);
        getImageUrl().set(data.getImage());
        adLogo.set(null);
        isShowAdLogo.set(false);
        getPermission().set(0);
        recommendText.set("");
        peopleCount.set(null);
    }

    public final void setRecommendType() {
        recommendText.set("");
        if (getChannel().get() == null) {
            return;
        }
    }

    /**
     * Maps shopType 1 and 2 to the same two drawables that renderItemView puts in front of the
     * title; any other value yields null, which clears icon.
     */
    private final Drawable getIcon(int shopType) {
        if (shopType != 1) {
            if (shopType != 2) {
                return null;
            }
            return ResourceUtil.INSTANCE.getDrawable(R.drawable.img_t);
        }
        return ResourceUtil.INSTANCE.getDrawable(R.drawable.img_mall);
    }

    public final ObservableField<Drawable> getAdLogo() {
        return adLogo;
    }

    public final void setAdLogo(ObservableField<Drawable> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");
        this.adLogo = observableField;
    }

    public final ObservableField<Drawable> getIcon() {
        return icon;
    }

    public final void setIcon(ObservableField<Drawable> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");
        this.icon = observableField;
    }

    /**
     * Overwrites the title, ad, price, sales, coupon, icon, video and commission fields from the
     * entry, so rebinding to another GoodItem replaces them; recommendText and peopleCount are not
     * touched here.
     */
    private final void renderItemView(GoodItem channel) {
        if (channel.getShopType() == 1) {
            CenterAlignImageSpan centerAlignImageSpan = new CenterAlignImageSpan(getMActivity(), R.drawable.img_mall);
            // Two leading spaces: the image span covers index 0 to 1, so the first space is drawn
            // as the shop icon and the second keeps a gap. For title "Tea" the text is "  Tea"
            // with the icon on character 0.
            SpannableString spannableString = new SpannableString("  " + channel.getTitle());
            spannableString.setSpan(centerAlignImageSpan, 0, 1, 17);
            getTitle().set(spannableString);
        } else if (channel.getShopType() == 2) {
            CenterAlignImageSpan centerAlignImageSpan2 = new CenterAlignImageSpan(getMActivity(), R.drawable.img_t);
            SpannableString spannableString2 = new SpannableString("  " + channel.getTitle());
            spannableString2.setSpan(centerAlignImageSpan2, 0, 1, 17);
            getTitle().set(spannableString2);
        } else {
            // Other shop types get the plain title with no icon slot.
            SpannableString spannableString3 = new SpannableString(channel.getTitle());
            getTitle().set(spannableString3);
        }
        isAd.set(false);
        getImageUrl().set(channel.getImage());
        adLogo.set(null);
        isShowAdLogo.set(false);
        getPermission().set(0);
        // Net price uses the local float formatter, so a net price of 1990 becomes "¥ 19.9".
        netPrice.set("¥ " + formatPrice(channel.getNetPrice()));
        this.sold.set("月销：" + channel.getSouldQuality());
        this.dayVolume.set(channel.getDayVolume());
        // The coupon label is built even when the coupon price is 0; hasCoupon at the end is what
        // carries that case.
        this.coupon.set(AppUtils.INSTANCE.formatPrice(channel.getCouponPrice()) + "元券");
        this.icon.set(getIcon(channel.getShopType()));
        this.isVideo.set(channel.isVideo());
        // Original price goes through AppUtils.centToYuan and is struck through over its full
        // length, from 0 to length().
        SpannableString spannableString4 = new SpannableString("¥ " + AppUtils.INSTANCE.centToYuan(channel.getPrice()));
        spannableString4.setSpan(new StrikethroughSpan(), 0, spannableString4.length(), 17);
        this.price.set(spannableString4);
        // Commission text is always set; whether it is visible is decided separately from
        // UserInfoUtil.getRate() just below.
        SpannableString spannableString5 = new SpannableString("预估佣金 ¥" + UserInfoUtil.INSTANCE.getRateCommission(channel.getCommission()));
        this.getCommissionPrice().set(spannableString5);
        // A rate of exactly 0 hides the commission; any other value, negative included, makes it
        // visible.
        if (UserInfoUtil.INSTANCE.getRate() == 0) {
            this.commissionPriceVisible.set(false);
        } else {
            this.commissionPriceVisible.set(true);
        }
        // A coupon price of 0 gives false; any other value, including a negative one, gives true.
        this.hasCoupon.set(channel.getCouponPrice() == 0 ? false : true);
    }

    /**
     * Dispatches on runtime type: GoodItem takes the full render, other non-null items take the
     * base render, and null renders nothing, leaving every field as it was.
     */
    private final void renderView(MallBaseItem data) {
        if (data instanceof GoodItem) {
            renderItemView((GoodItem)data);
        } else {
            if (data != null) {
                renderItemBaseView(data);
            }
        }
    }

    public final ObservableField<CharSequence> getRecommendText() {
        return recommendText;
    }

    public final void setRecommendText(ObservableField<CharSequence> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");
        this.recommendText = observableField;
    }

    public final ObservableField<String> getNetPrice() {
        return netPrice;
    }

    public final ObservableField<SpannableString> getPrice() {
        return price;
    }

    public final ObservableField<String> getSold() {
        return sold;
    }

    public final ObservableField<String> getCoupon() {
        return coupon;
    }

    public final void setNetPrice(ObservableField<String> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");
        this.netPrice = observableField;
    }

    public final void setPrice(ObservableField<SpannableString> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");
        this.price = observableField;
    }

    public final void setSold(ObservableField<String> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");
        this.sold = observableField;
    }

    public final void setCoupon(ObservableField<String> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");
        this.coupon = observableField;
    }

    public final ObservableField<Integer> getColumns() {
        return columns;
    }

    public final void setColumns(ObservableField<Integer> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");
        this.columns = observableField;
    }

    public final ObservableBoolean isAd() {
        return isAd;
    }

    public final ObservableBoolean isShowAdLogo() {
        return isShowAdLogo;
    }

    public final ObservableBoolean isVideo() {
        return isVideo;
    }

    public final void setAd(ObservableBoolean observableBoolean) {
        Intrinsics.checkParameterIsNotNull(observableBoolean, "<set-?>");
        this.isAd = observableBoolean;
    }

    public final void setShowAdLogo(ObservableBoolean observableBoolean) {
        Intrinsics.checkParameterIsNotNull(observableBoolean, "<set-?>");
        this.isShowAdLogo = observableBoolean;
    }

    public final void setVideo(ObservableBoolean observableBoolean) {
        Intrinsics.checkParameterIsNotNull(observableBoolean, "<set-?>");
        this.isVideo = observableBoolean;
    }

    /**
     * Reads the entry stored by bindChannel, so it does nothing before the first bind or after
     * binding null. Types are tested in the order web, page, good; an entry of none of these types
     * is ignored.
     */
    public final void onItemClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        MallBaseItem item = getChannel().get();
        if (item != null) {
            if (item instanceof MallWebItem) {
                MallWebItem webItem = (MallWebItem)item;
                String url = webItem.getUrl();
                // An empty web URL shows the illegal-params toast instead of starting
                // WebViewActivity.
                if (!(url.length() == 0)) {
                    Intent intent = new Intent(getMActivity(), WebViewActivity.class);
                    intent.addFlags(268435456);
                    intent.putExtra("WebViewActivity", url);
                    intent.putExtra("title", webItem.getTitle());
                    getMActivity().startActivity(intent);
                } else {
                    ToastUtils.INSTANCE.show(R.string.illegal_params);
                }
            } else {
                if (item instanceof MallPageItem) {
                    // Page entries get no empty-URL check here; MallSchemeHandler receives the
                    // value as is.
                    MallSchemeHandler.INSTANCE.handleScheme(((MallPageItem)item).getUrl(), getMActivity());
                } else {
                    if (item instanceof GoodItem) {
                        Intent intent = new Intent(getMActivity(), MallDetailActivity.class);
                        // The good is wrapped in a Product under the key "good_item", the same key
                        // MallChannelNavViewModel.openProduct uses for nav icons.
                        intent.putExtra("good_item", new Product((GoodItem)item));
                        getMActivity().startActivity(intent);
                    }
                }
            }
        }
    }

    public final ObservableField<SpannableString> getCommissionPrice() {
        return commissionPrice;
    }

    public final void setCommissionPrice(ObservableField<SpannableString> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");
        this.commissionPrice = observableField;
    }

    public final ObservableBoolean getCommissionPriceVisible() {
        return commissionPriceVisible;
    }

    public final void setCommissionPriceVisible(ObservableBoolean observableBoolean) {
        Intrinsics.checkParameterIsNotNull(observableBoolean, "<set-?>");
        this.commissionPriceVisible = observableBoolean;
    }

    public final ObservableField<String> getDayVolume() {
        return dayVolume;
    }

    public final void setDayVolume(ObservableField<String> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");
        this.dayVolume = observableField;
    }

    public final ObservableBoolean getHasCoupon() {
        return hasCoupon;
    }

    public final void setHasCoupon(ObservableBoolean observableBoolean) {
        Intrinsics.checkParameterIsNotNull(observableBoolean, "<set-?>");
        this.hasCoupon = observableBoolean;
    }

    /**
     * Sets the value inside the existing columns field, unlike setColumns(ObservableField), which
     * swaps the field object.
     */
    public final void setColumns(int columns) {
        this.columns.set(Integer.valueOf(columns));
    }

    @Override
    public void bindChannel(MallBaseItem channel) {
        // The entry is stored before rendering so that onItemClick and setRecommendType read the
        // item just bound; it is stored even when it is null.
        setChannel(channel);
        renderView(channel);
    }

    /**
     * Holds getTAG, which returns the shared mutable TAG field rather than a fixed value.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public final String getTAG() {
            return MallChannelItemViewModel.TAG;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
