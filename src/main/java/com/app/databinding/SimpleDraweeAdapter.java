/*
 * Supplies data binding adapters that load images into Fresco drawee views, size those views from
 * the window width, and set an asset font on a TextView. The static adapters reach the private
 * helpers through the stateless INSTANCE object. Both three-attribute setImageUrl overloads first
 * prepare the view's drawee hierarchy and then hand off to the single URL version, which does the
 * loading.
 */
package com.app.databinding;

import android.graphics.drawable.Drawable;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.app.R;
import kotlin.jvm.internal.Intrinsics;
import com.app.util.AppUtils;
import com.app.util.DimensionUtils;
import com.app.util.ResourceUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public final class SimpleDraweeAdapter {

    public static final SimpleDraweeAdapter INSTANCE = new SimpleDraweeAdapter();

    @BindingAdapter({"android:columns"})
    public static final void setColumns(SimpleDraweeView simpleDraweeView, int i) {
        Intrinsics.checkParameterIsNotNull(simpleDraweeView, "view");
        // Zero columns leaves the layout untouched and also keeps setLayoutParam from dividing by
        // zero.
        if (i == 0) {
            return;
        }

        INSTANCE.setLayoutParam(simpleDraweeView, i, ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.padding_list));
    }

    @BindingAdapter({"android:imageUrl"})
    public static final void setImageUrl(SimpleDraweeView simpleDraweeView, String str) {
        Intrinsics.checkParameterIsNotNull(simpleDraweeView, "view");
        // A null or empty URL builds no controller; the view is given an empty string through
        // setImageURI instead.
        if (str == null || str.length() == 0) {
            simpleDraweeView.setImageURI("");
            return;
        }

        simpleDraweeView.setController(Fresco.newDraweeControllerBuilder().setUri(Uri.parse(str)).setAutoPlayAnimations(true).build());
    }

    private final void setLayoutParam(View view, int i, int i2) {
        AppUtils appUtils = AppUtils.INSTANCE;
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
        int winWidth = appUtils.getWinWidth(context);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Splits the window width into i columns with i + 1 gaps of i2 pixels: width 1080, three
        // columns and 30 pixel gaps give (1080 - 120) / 3 = 320, and the three column branch then
        // makes height 320 * 7 / 5 = 448.
        layoutParams.width = (winWidth - ((i + 1) * i2)) / i;
        if (i == 2) {
            // Two columns ignore i2 and instead use page padding on both sides plus 8 dp between
            // the columns. Height becomes width * 4 / 7, so a width of 490 gives 280. Any other
            // column count keeps its current height.
            layoutParams.width = ((winWidth - (ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.page_padding2) * 2)) - DimensionUtils.INSTANCE.dip2px(8.0f)) / 2;
            layoutParams.height = (layoutParams.width * 4) / 7;
        } else if (i == 3) {
            layoutParams.height = (layoutParams.width * 7) / 5;
        }
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter({"android:scoreTypeFace"})
    public static final void setScoreTypeFace(TextView textView, String str) {
        Intrinsics.checkParameterIsNotNull(textView, "view");
        Context context = textView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
        AssetManager assets = context.getAssets();
        // The string is an asset path; null or empty keeps the current typeface.
        if (str == null || str.length() <= 0) {
            return;
        }

        textView.setTypeface(Typeface.createFromAsset(assets, str));
    }

    @BindingAdapter({"android:searchResultLayoutParam"})
    public static final void setSearchResultLayoutParam(SimpleDraweeView simpleDraweeView, boolean z) {
        Intrinsics.checkParameterIsNotNull(simpleDraweeView, "view");
        // True sets height to half the window width plus 50 pixels, so a width of 1080 gives 590;
        // false changes nothing.
        if (z) {
            ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
            AppUtils appUtils = AppUtils.INSTANCE;
            Context context = simpleDraweeView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
            layoutParams.height = (appUtils.getWinWidth(context) / 2) + 50;
            simpleDraweeView.setLayoutParams(layoutParams);
        }
    }

    private final void setSimpleDraweeViewNatures(Context context, SimpleDraweeView simpleDraweeView, int i, int i2) {
        // Replaces the whole hierarchy: resource ids i and i2 become center cropped placeholder
        // and failure images, corners get radius 6, and the loaded image is stretched to fill the
        // view.
        simpleDraweeView.setHierarchy(new GenericDraweeHierarchyBuilder(context.getResources()).setPlaceholderImage(i, ScalingUtils.ScaleType.CENTER_CROP).setFailureImage(i2, ScalingUtils.ScaleType.CENTER_CROP).setRoundingParams(RoundingParams.fromCornersRadius(6.0f)).setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).build());
    }

    @BindingAdapter({"android:imageUrl", "android:defaultImage", "android:errorImage"})
    public static final void setImageUrl(SimpleDraweeView simpleDraweeView, String str, int i, int i2) {
        Intrinsics.checkParameterIsNotNull(simpleDraweeView, "view");
        SimpleDraweeAdapter simpleDraweeAdapter = INSTANCE;
        Context context = simpleDraweeView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
        simpleDraweeAdapter.setSimpleDraweeViewNatures(context, simpleDraweeView, i, i2);
        setImageUrl(simpleDraweeView, str);
    }

    @BindingAdapter({"android:imageUrl", "android:placeholderImage", "android:failureImage"})
    public static final void setImageUrl(SimpleDraweeView simpleDraweeView, String str, Drawable placeholder, Drawable failure) {
        Intrinsics.checkParameterIsNotNull(simpleDraweeView, "view");
        // Unlike the resource id overload, this edits the existing hierarchy in place, so its
        // rounding and scale types are kept.
        simpleDraweeView.getHierarchy().setPlaceholderImage(placeholder);
        simpleDraweeView.getHierarchy().setFailureImage(failure);
        setImageUrl(simpleDraweeView, str);
    }
}
