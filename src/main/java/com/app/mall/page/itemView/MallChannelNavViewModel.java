/*
 * Backs one quick-navigation icon cell: bindNavItem copies a MallNavIconBean's image and title
 * into observable fields and keeps the bean for tap handling. The image URL is used as given when
 * type is 1; otherwise ImageChooseStrategy's thumbnail choice replaces it. jump then acts on the
 * stored bean: contentType 1 opens the product detail screen, and anything else passes the bean's
 * URL to MallSchemeHandler. bindNavItem has to run before jump, since jump throws while no bean is
 * stored. itemCount is only set from outside, through setItemCount.
 */
package com.app.mall.page.itemView;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.app.mall.custom.MallSchemeHandler;
import com.app.mall.data.MallNavIconBean;
import com.app.mall.data.Product;
import com.app.mall.detail.MallDetailActivity;
import kotlin.Metadata;
import com.app.util.ImageChooseStrategy;

/**
 * Channel fast nav item Viewmodel
 */
@Metadata
public final class MallChannelNavViewModel {
    public final Context context;
    /**
     * Read at each bindNavItem call, so changing it with setType affects only the next bind, not
     * an image URL already set.
     */
    public int type;

    public ObservableField<String> imageUrl;

    public ObservableField<String> title;

    /**
     * Final and changed only through setItemCount; MallNavAdapter puts the adapter's total icon
     * count here on every bind.
     */
    public final ObservableInt itemCount;
    /**
     * Set by bindNavItem; jump throws an uninitialized-property exception while it is still null.
     */
    public MallNavIconBean mNavIconBean;

    public MallChannelNavViewModel(int type, Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.type = type;
        this.context = context;
        this.imageUrl = new ObservableField<>();
        this.title = new ObservableField<>();
        this.itemCount = new ObservableInt();
    }

    /**
     * A contentId of 0 does nothing: no screen opens and no message is shown. Otherwise the bean
     * is wrapped in a Product under "good_item", the key MallChannelItemViewModel also uses for
     * goods.
     */
    private final void openProduct(MallNavIconBean mNavIconBean) {
        if (mNavIconBean.getContentId() != 0L) {
            Intent intent = new Intent(this.context, MallDetailActivity.class);
            intent.putExtra("good_item", new Product(mNavIconBean));
            this.context.startActivity(intent);
        }
    }

    /**
     * Empty image or title values clear the field. A reused view model therefore does not keep
     * another icon's image or title.
     */
    public final void bindNavItem(MallNavIconBean mNavIconBean) {
        Intrinsics.checkParameterIsNotNull(mNavIconBean, "navIconBean");
        this.mNavIconBean = mNavIconBean;
        if (!TextUtils.isEmpty(mNavIconBean.getImage())) {
            // Only type 1 keeps the original URL; MallNavAdapter creates its view models with type
            // 0, so icons it binds get the thumbnail URL.
            if (this.type == 1) {
                this.imageUrl.set(mNavIconBean.getImage());
            } else {
                ImageChooseStrategy imageChooseStrategy = ImageChooseStrategy.INSTANCE;
                this.imageUrl.set(imageChooseStrategy.chooseUrl(mNavIconBean.getImage(), ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
            }
        } else {
            this.imageUrl.set(null);
        }
        if (!TextUtils.isEmpty(mNavIconBean.getTitle())) {
            this.title.set(mNavIconBean.getTitle());
        } else {
            this.title.set(null);
        }
    }

    public final Context getContext() {
        return this.context;
    }

    public final ObservableField<String> getImageUrl() {
        return this.imageUrl;
    }

    public final ObservableInt getItemCount() {
        return this.itemCount;
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Each read of mNavIconBean repeats the null check, and a failed check throws rather than
     * silently skipping the tap.
     */
    public final void jump() {
        MallNavIconBean mNavIconBean = this.mNavIconBean;
        if (mNavIconBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNavIconBean");
            throw null;
        }
        // Any contentType other than 1, including 0 or unknown values, is treated as a URL for
        // MallSchemeHandler.
        if (mNavIconBean.getContentType() != 1) {
            MallSchemeHandler mallSchemeHandler = MallSchemeHandler.INSTANCE;
            MallNavIconBean mNavIconBean2 = this.mNavIconBean;
            if (mNavIconBean2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mNavIconBean");
                throw null;
            }
            mallSchemeHandler.handleScheme(mNavIconBean2.getUrl(), this.context);
        } else {
            MallNavIconBean mNavIconBean3 = this.mNavIconBean;
            if (mNavIconBean3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mNavIconBean");
                throw null;
            }
            openProduct(mNavIconBean3);
        }
    }

    public final void setImageUrl(ObservableField<String> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");
        this.imageUrl = observableField;
    }

    public final void setItemCount(int count) {
        this.itemCount.set(count);
    }

    public final void setTitle(ObservableField<String> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");
        this.title = observableField;
    }

    public final void setType(int type) {
        this.type = type;
    }

    // Default-argument constructor: type falls back to 0 when bit 0 of the mask is set
    public MallChannelNavViewModel(int type, Context context, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : type, context);
    }
}
